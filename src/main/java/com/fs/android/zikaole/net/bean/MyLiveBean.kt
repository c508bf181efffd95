package com.fs.android.zikaole.net.bean

/**
 * CreatedAt is an Int here, while MyAddressBean carries CreatedAt as a String.
 */
data class MyLiveBean(
    var CreatedAt: Int?,
    var Live: LiveListBean?,
    var Student: LiveStudent?
)
