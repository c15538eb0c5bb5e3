/*
 * Holds one page of transactions; next_page and prev_page are declared non-null Int, unlike the
 * game-history page models.
 */
package com.example.a55clubclone.dataclass

data class MyTransactionResModel(
    val current_page: Int,
    val data: List<TransactionData>,
    val message: String,
    val next_page: Int,
    val prev_page: Int,
    val status: String,
    val statusCode: Int,
    val total_count: Int,
    val total_page: Int
)
