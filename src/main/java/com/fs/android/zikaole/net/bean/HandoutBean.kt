package com.fs.android.zikaole.net.bean

/**
 * 课程讲义: a course's title and its courseware url.
 */
data class HandoutBean(
    var title: String? = null,
    var url: String? = null
)
