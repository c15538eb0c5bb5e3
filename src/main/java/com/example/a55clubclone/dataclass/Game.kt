/*
 * One round's outcome: id, created_at, result number, color and size.
 */
package com.example.a55clubclone.dataclass

data class Game(
    val created_at: String,
    val id: Int,
    val result_color: String,
    val result_number: Int,
    val result_size: String
)
