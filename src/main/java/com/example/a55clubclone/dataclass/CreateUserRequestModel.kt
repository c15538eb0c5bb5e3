/*
 * Holds name, phone_no, password, email and refferal strings for creating a user.
 */
package com.example.a55clubclone.dataclass

data class CreateUserRequestModel(
    val name: String,
    val phone_no: String,
    val password: String,
    val email: String,
    val refferal: String
)
