package com.fs.android.zikaole.net.bean

/**
 * 教材
 */
data class BookBean(
    var thumb: String? = null,
    var title: String? = null
)
