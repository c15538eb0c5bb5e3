/*
 * Immutable deposit record: Int amount, screenshot URL, medium and transction_id.
 */
package com.example.a55clubclone.dataclass

data class DepositRequest(
    val amount: Int,
    val screenshot_url: String,
    val transaction_medium: String,
    val transction_id: String
)
