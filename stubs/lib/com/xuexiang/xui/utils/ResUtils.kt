// Stand-in for XUI (com.xuexiang.xui): does the work with Android's own views.
package com.xuexiang.xui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResUtils {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!
}
