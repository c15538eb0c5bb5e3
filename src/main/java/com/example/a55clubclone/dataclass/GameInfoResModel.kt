/*
 * Current game_id, time remaining as Float, and count of players online.
 */
package com.example.a55clubclone.dataclass

data class GameInfoResModel(
    val game_id: Int,
    val time_remaining: Float,
    val players_online: Int
)
