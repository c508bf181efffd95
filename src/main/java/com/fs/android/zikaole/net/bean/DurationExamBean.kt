package com.fs.android.zikaole.net.bean

/**
 * 考试倒计时: the days left, shown as received.
 */
data class DurationExamBean(
    var examDuration: String? = null
)
