/*
 * One game-history entry; win_coin_value is nullable, so it can be absent.
 */
package com.example.a55clubclone.dataclass

data class MyGameHistoryData(
    val created_at: String,
    val game: Game,
    val game_id: Int,
    val win_coin_value: Int?
)
