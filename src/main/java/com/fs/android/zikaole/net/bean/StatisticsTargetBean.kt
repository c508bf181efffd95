package com.fs.android.zikaole.net.bean

/**
 * 学习目标完成值: strings, as in MyClassBean; totalLong is in seconds.
 */
data class StatisticsTargetBean(
    var questionCountFinish: String? = null,
    var questionScoreRate: String? = null,
    var totalLong: String? = null
)
