package com.fs.android.zikaole.net.bean

/**
 * 我购买的课程; expired is shown as received.
 */
data class BuyCourseBean(
    var desc: String? = null,
    var expired: String? = null,
    var thumb: String? = null,
    var title: String? = null
)
