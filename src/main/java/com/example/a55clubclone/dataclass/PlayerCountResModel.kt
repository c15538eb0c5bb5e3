/*
 * Carries a single Int in data alongside message, status and statusCode.
 */
package com.example.a55clubclone.dataclass

data class PlayerCountResModel(
    val `data`: Int,
    val message: String,
    val status: String,
    val statusCode: Int
)
