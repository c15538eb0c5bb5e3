/*
 * Holds a user's identity and contact fields; TransactionData nests one per transaction.
 */
package com.example.a55clubclone.dataclass

data class User(
    val created_at: String,
    val email: String,
    val id: Int,
    val name: String,
    val phone_no: String
)
