/*
 * Wraps the app's private SharedPreferences file, named after the package, behind one shared
 * instance. init must run first, as WNApplication does, or getInstance throws because the lateinit
 * field is unset. Writes use apply, so later reads see them at once while the disk write happens
 * in the background.
 */
package com.cytaria.powersave.steward.util

import android.content.Context
import android.content.SharedPreferences

class SPUtils private constructor(private val sp: SharedPreferences) {

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    fun getString(key: String, defValue: String): String? = sp.getString(key, defValue)

    /**
     * A missing key reads as 0.
     */
    fun getLong(key: String): Long = sp.getLong(key, 0L)

    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    companion object {
        private lateinit var instance: SPUtils

        fun init(context: Context) {
            instance = SPUtils(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE))
        }

        fun getInstance(): SPUtils = instance
    }
}
