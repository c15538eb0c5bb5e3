/*
 * Bundles a feedback concern with the sender's mobile number and name.
 */
package com.example.a55clubclone.dataclass

data class FeedbackRequestModel(
    val concern: String,
    val mobile_number: String,
    val name: String
)
