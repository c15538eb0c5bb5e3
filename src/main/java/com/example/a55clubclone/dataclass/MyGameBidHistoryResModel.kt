package com.example.a55clubclone.dataclass

/**
 * next_page and prev_page are null on the last and first page, as in MyGameHistoryResModel.
 */
data class MyGameBidHistoryResModel(
    val current_page: Int,
    val data: List<BidHistory>,
    val message: String,
    val next_page: Int?,
    val prev_page: Int?,
    val status: String,
    val statusCode: Int,
    val total_count: Int,
    val total_page: Int
)
