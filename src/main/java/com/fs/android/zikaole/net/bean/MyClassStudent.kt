/*
 * Describes one student and their class, and every field may be null.
 */
package com.fs.android.zikaole.net.bean

data class MyClassStudent(
    var avatar: String?,
    var id: Int?,
    var realName: String?,
    var studentClass: StudentClass?
)
