/*
 * Carries version numbers as integers beside a text form of the version.
 */
package com.example.a55clubclone.dataclass

data class AppDetails(
    val latest_version: Int,
    val min_supported_version: Int,
    val version_str: String
)
