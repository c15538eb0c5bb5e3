/*
 * Shares Game's five fields, yet as a distinct type never equals a Game.
 */
package com.example.a55clubclone.dataclass

data class GameX(
    val created_at: String,
    val id: Int,
    val result_color: String,
    val result_number: Int,
    val result_size: String
)
