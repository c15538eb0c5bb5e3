/*
 * Immutable value holder pairing a uid with a refferal string, compared by value.
 */
package com.example.a55clubclone.dataclass.auth

data class AuthRequestModel(
    val uid : String,
    val refferal : String
)
