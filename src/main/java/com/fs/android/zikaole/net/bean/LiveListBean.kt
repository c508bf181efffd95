package com.fs.android.zikaole.net.bean

/**
 * Id is a String here, unlike the Int ids elsewhere; every property is nullable.
 */
data class LiveListBean(
    var CreatedAt: String?,
    var Et: String?,
    var Id: String?,
    var Link: String?,
    var St: String?,
    var Status: Int?,
    var StudentSubscribe: Boolean?,
    var SubscribeNum: Int?,
    var Title: String?,
    var UpdatedAt: String?
)
