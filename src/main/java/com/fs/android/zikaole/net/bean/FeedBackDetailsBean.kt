/*
 * Nullable record of one feedback entry; content and status are lowercase while other fields start
 * uppercase, and all times are strings.
 */
package com.fs.android.zikaole.net.bean

data class FeedBackDetailsBean(
    var Attachment: String?,
    var ContactWay: String?,
    var content: String?,
    var CreatedAt: String?,
    var HandleTime: String?,
    var Id: Int?,
    var SeeTime: String?,
    var status: Int?,
    var UpdatedAt: String?
)
