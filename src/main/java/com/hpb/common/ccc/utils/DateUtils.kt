package com.hpb.common.ccc.utils

object DateUtils {
    /** Seconds as m:ss, or h:mm:ss from an hour up: 125 shows as 2:05. */
    fun second2Time(seconds: Number): String {
        val s = seconds.toLong()
        val h = s / 3600
        val m = s % 3600 / 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s % 60) else String.format("%d:%02d", m, s % 60)
    }
}
