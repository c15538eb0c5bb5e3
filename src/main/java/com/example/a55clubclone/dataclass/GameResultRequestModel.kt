/*
 * Result fields are nullable, so any may be absent; bid, coins and game_id stay required Int
 * values.
 */
package com.example.a55clubclone.dataclass

data class GameResultRequestModel(
    val result_number: Int?,
    val result_color: String?,
    val result_size: String?,
    val total_bid:Int,
    val win_coins:Int,
    val game_id:Int
)
