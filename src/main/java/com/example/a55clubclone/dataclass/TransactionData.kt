/*
 * Records one transaction: its amount, creation time, three Boolean status flags, receiver and
 * payment details, and a nested User.
 */
package com.example.a55clubclone.dataclass

data class TransactionData(
    val amount: Int,
    val created_at: String,
    val id: Int,
    val is_added: Boolean,
    val is_rejected: Boolean,
    val is_verified: Boolean,
    val receiver_details: String,
    val screenshot_url: String,
    val transaction_medium: String,
    val transction_id: String,
    val user: User,
    val user_id: Int
)
