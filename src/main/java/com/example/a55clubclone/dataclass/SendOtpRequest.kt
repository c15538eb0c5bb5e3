/*
 * Carries only a user name string, the sole field of this request.
 */
package com.example.a55clubclone.dataclass

data class SendOtpRequest(
    val user_name: String
)
