/*
 * Pairs a student with study figures, each nullable and held as strings.
 */
package com.fs.android.zikaole.net.bean

data class MyClassBean(
    var questionCountFinish: String?,
    var questionScoreRate: String?,
    var student: MyClassStudent?,
    var totalLong: String?
)
