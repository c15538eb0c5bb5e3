/*
 * Same five result fields as Game, kept as a separate type.
 */
package com.example.a55clubclone.dataclass

data class GameResultData(
    val created_at: String,
    val id: Int,
    val result_color: String,
    val result_number: Int,
    val result_size: String
)
