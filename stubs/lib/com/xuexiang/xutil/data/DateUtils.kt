// Stand-in for XUtil (com.xuexiang.xutil): does the work with Android's own classes.
package com.xuexiang.xutil.data

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** One formatter per thread, as SimpleDateFormat is not thread-safe. */
    @JvmField
    val yyyyMMdd: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }

    @JvmStatic
    fun millis2String(millis: Long, format: DateFormat): String = format.format(Date(millis))
}
