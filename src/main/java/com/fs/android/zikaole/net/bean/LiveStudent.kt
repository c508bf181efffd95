/*
 * Holds a student's avatar, id and real name, all nullable.
 */
package com.fs.android.zikaole.net.bean

data class LiveStudent(
    var Avatar: String?,
    var Id: Int?,
    var RealName: String?
)
