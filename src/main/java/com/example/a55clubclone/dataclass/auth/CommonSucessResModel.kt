/*
 * Immutable value holder for a message, status text and integer statusCode.
 */
package com.example.a55clubclone.dataclass.auth

data class CommonSucessResModel(
    val message: String,
    val status: String,
    val statusCode: Int
)
