/*
 * Reads the platform's status_bar_height dimension in pixels, returning 0 when that resource is
 * not found.
 */
package com.fs.android.zikaole.utils

import android.content.Context

object UIUtils {
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
