/*
 * Pairs a coin type code with a count of coins, both integers.
 */
package com.example.a55clubclone.dataclass

data class CoinBalanceResModel(
    val coin_type:Int,
    val num_of_coins:Int
)
