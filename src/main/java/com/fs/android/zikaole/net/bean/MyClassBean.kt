package com.fs.android.zikaole.net.bean

/**
 * Counts, rate and duration arrive as nullable strings; parse them before doing arithmetic.
 */
data class MyClassBean(
    var QuestionCountFinish: String?,
    var QuestionScoreRate: String?,
    var Student: MyClassStudent?,
    var TotalLong: String?
)
