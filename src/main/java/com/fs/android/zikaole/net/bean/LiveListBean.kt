package com.fs.android.zikaole.net.bean

/**
 * id is a String here, unlike the Int ids elsewhere; every property is nullable.
 */
data class LiveListBean(
    var createdAt: String?,
    var Et: String?,
    var id: String?,
    var link: String?,
    var st: String?,
    var status: Int?,
    var studentSubscribe: Boolean?,
    var SubscribeNum: Int?,
    var title: String?,
    var UpdatedAt: String?
)
