/*
 * Wraps one SharedPreferences object in a lazily created singleton and exposes a login token and a
 * logged-in flag as properties that read from and write to it.
 */
package com.example.a55clubclone.utils

import android.content.SharedPreferences

class StorageUtil private constructor() {
    /**
     * Must be set before use; while it is null, getters return null and setters do nothing.
     */
    var sharedPref: SharedPreferences? = null


    var token: String?
        get() = sharedPref?.getString("token", "")
        set(value) {
            sharedPref?.edit()?.putString("token", value)?.apply()
        }

    var isLoggedIn: Boolean?
        get() = sharedPref?.getBoolean("isLoggedIn", false)
        set(value) {value?.let{ sharedPref?.edit()?.putBoolean("isLoggedIn", it)?.apply() }
        }



    companion object {
        private var instance: StorageUtil? = null
        fun getInstance(): StorageUtil {
            if (instance == null)
                instance = StorageUtil()
            return instance as StorageUtil
        }
    }
}
