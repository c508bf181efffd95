package com.fs.android.zikaole.net.bean

/**
 * 班委信息: studentRole 1 班长, 2 学习委员; id and studentClass identify the student as in
 * MyClassStudent.
 */
data class CadreBean(
    var avatar: String? = null,
    var id: Int? = null,
    var realName: String? = null,
    var studentClass: StudentClass? = null,
    var studentRole: Int? = null
)
