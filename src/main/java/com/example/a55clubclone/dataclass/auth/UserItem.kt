package com.example.a55clubclone.dataclass.auth

/**
 * The user document stored in Firestore under "users", keyed by uid.
 */
data class UserItem(
    val uid: String,
    val name: String?,
    val email: String?
)
