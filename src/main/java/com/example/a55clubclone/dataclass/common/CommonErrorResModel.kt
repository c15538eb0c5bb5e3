/*
 * Immutable wrapper around one detail string, with value-based equals, hashCode and copy.
 */
package com.example.a55clubclone.dataclass.common

data class CommonErrorResModel(
    val detail: String
)
