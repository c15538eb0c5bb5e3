package com.example.a55clubclone.dataclass

/**
 * Every field is nullable, so any mix, even all null, builds.
 */
data class WithdrawRequest(
    val account_holder_name: String?,
    val account_number: String?,
    val amount: Int?,
    val ifsc_code: String?,
    val upi_id: String?
)
