package com.fs.android.zikaole.net.bean

/**
 * 消息: id is a non-null String, as the read and delete calls take it; status 0 is unread;
 * ownerType and ownerId name the record a message is about. isSelect is local only.
 */
data class MessageBean(
    var content: String? = null,
    var id: String = "",
    var ownerId: Int? = null,
    var ownerType: String? = null,
    var releaseAt: String? = null,
    var status: Int? = null,
    var title: String? = null,
    var isSelect: Boolean = false
)
