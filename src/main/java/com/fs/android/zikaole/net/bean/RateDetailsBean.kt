/*
 * Holds one rating record: text, nullable Float star score, reply text and attachment, timestamps
 * and a nested Goods value.
 */
package com.fs.android.zikaole.net.bean

data class RateDetailsBean(
        var content: String?,
        var CreatedAt: String?,
        var Id: String?,
        var ReplyAt: String?,
        var ReplyAttachment: String?,
        var replyContent: String?,
        var star: Float?,
        var UpdatedAt: String?,
        var Goods: Goods?
)
