/*
 * Boolean flags kept in the private SharedPreferences file mmkv, reached through
 * LPApplication.instance.
 */
package com.gm.camera.happypatty.util

import android.content.Context
import android.content.SharedPreferences
import com.gm.camera.happypatty.LPApplication

/**
 * Key-value flags kept across restarts, in the app's SharedPreferences.
 */
object LPMmkvUtil {

    private val preferences: SharedPreferences
        get() = LPApplication.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /**
     * A key that was never set reads false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun set(key: String, value: Boolean) {
        // apply updates memory at once and disk later, so the next read already sees the value.
        preferences.edit().putBoolean(key, value).apply()
    }
}
