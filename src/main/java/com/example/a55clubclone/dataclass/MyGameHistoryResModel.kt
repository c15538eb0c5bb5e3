/*
 * Holds one page of game-history entries with paging counters; next_page and prev_page are
 * nullable, so either may be missing.
 */
package com.example.a55clubclone.dataclass

data class MyGameHistoryResModel(
    val current_page: Int,
    val `data`: List<MyGameHistoryData>,
    val message: String,
    val next_page: Int?,
    val prev_page: Int?,
    val status: String,
    val statusCode: Int,
    val total_count: Int,
    val total_page: Int
)
