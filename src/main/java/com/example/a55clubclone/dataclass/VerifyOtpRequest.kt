/*
 * Pairs an OTP with a username; otp_type defaults to "voice" unless given.
 */
package com.example.a55clubclone.dataclass

data class VerifyOtpRequest(
    val otp: Int,
    val username: String,
    val otp_type : String = "voice"
)
