/*
 * Links a student to a live entry, and here CreatedAt is an Int.
 */
package com.fs.android.zikaole.net.bean

data class MyLiveBean(
    var CreatedAt: Int?,
    var live: LiveListBean?,
    var Student: LiveStudent?
)
