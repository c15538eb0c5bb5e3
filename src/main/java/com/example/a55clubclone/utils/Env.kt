/*
 * Holds two compile-time string constants, a secret key and an IV.
 */
package com.example.a55clubclone.utils

object Env {
    const val secret_key: String = "YOUR_SECRET_KEY"
    const val iv: String = "YOUR_IV"

}
