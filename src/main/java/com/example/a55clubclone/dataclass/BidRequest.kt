/*
 * Describes one bid on a game; number, color and size are nullable.
 */
package com.example.a55clubclone.dataclass

data class BidRequest(
    val game_id: Int,
    val bid_number: Int?,
    val bid_color: String?,
    val bid_size: String?,
    val bid_amount: Int
)
