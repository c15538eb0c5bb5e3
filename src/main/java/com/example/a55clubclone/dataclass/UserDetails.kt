/*
 * Repeats the User fields and adds a refferal string with an enable flag.
 */
package com.example.a55clubclone.dataclass

data class UserDetails(
    val id: Int, val name: String, val phone_no: String, val email: String, val created_at: String,val refferal: String,val is_refferal_enabled: Boolean
)
