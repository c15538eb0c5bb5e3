/*
 * Records one past bid; number, color, size and win amount may be null.
 */
package com.example.a55clubclone.dataclass

data class BidHistory(
    val bid_color: String?,
    val bid_number: Int?,
    val bid_size: String?,
    val created_at: String,
    val game_coin_price: Int,
    val game_id: Int,
    val win_amount: Int?
)
