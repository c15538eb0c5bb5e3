/*
 * All fields are nullable, so bank or UPI details may be left out.
 */
package com.example.a55clubclone.dataclass

data class WithdrawRequest(
    val bank_account_holder_name: String?,
    val bank_account_number: String?,
    val withdraw_coins: Int?,
    val bank_ifsc_code: String?,
    val upi_id: String?
)
