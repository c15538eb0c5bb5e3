/*
 * Wraps an AppDetails record with message, status and status code fields.
 */
package com.example.a55clubclone.dataclass

data class AppVersionResponseModel(
    val data: AppDetails,
    val message: String,
    val status: String,
    val statusCode: Int
)
