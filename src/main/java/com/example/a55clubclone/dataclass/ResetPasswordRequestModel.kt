/*
 * Carries a new password together with an integer OTP and a phone number.
 */
package com.example.a55clubclone.dataclass

data class ResetPasswordRequestModel(
    val new_password: String,
    val otp: Int,
    val phone_number: String
)
