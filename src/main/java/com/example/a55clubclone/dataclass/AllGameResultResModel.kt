/*
 * Holds one page of game results with paging counts and status fields.
 */
package com.example.a55clubclone.dataclass

/**
 * Only next_page and prev_page can be null.
 */
data class AllGameResultResModel(
    val current_page: Int,
    val data: List<GameResultData>,
    val message: String,
    val next_page: Int?,
    val prev_page: Int?,
    val status: String,
    val statusCode: Int,
    val total_count: Int,
    val total_page: Int
)
