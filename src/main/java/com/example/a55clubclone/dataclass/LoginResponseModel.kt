/*
 * Holds a login reply: a token string plus two boolean user flags.
 */
package com.example.a55clubclone.dataclass

data class LoginResponseModel(
    val token: String,
    val existing_user: Boolean,
    val login_flow_completed: Boolean
)
