/*
 * Stores and reads simple settings in one private preferences file named "sp", reached through the
 * application instance.
 */
package com.hpb.common.ccc.utils

import android.content.Context
import android.content.SharedPreferences
import com.hpb.common.ccc.base.BaseApplication

/** The app's key-value settings, kept in one SharedPreferences file. */
object SPUtils {
    /**
     * A getter, so each access asks the application context for the file again.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("sp", Context.MODE_PRIVATE)

    /**
     * Ints, Booleans and Longs keep their type and anything else is stored as its toString text,
     * so such a value must be read back with getString; apply() writes asynchronously.
     */
    fun put(key: String, value: Any) {
        sp.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default
}
