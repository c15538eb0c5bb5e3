/*
 * Holds the same fields as the auth CommonSucessResModel, yet the two types are distinct and not
 * interchangeable.
 */
package com.example.a55clubclone.dataclass.common

data class CommonSuccessResModel(
    val message: String,
    val status: String,
    val statusCode: Int
)
