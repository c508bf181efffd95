/*
 * Holds a teacher's profile and contact fields as nullable, mutable properties of a data class.
 */
package com.fs.android.zikaole.net.bean

data class TeacherInfoBean(
    var Avatar: String?,
    var Desc: String?,
    var Id: Int?,
    var Phone: String?,
    var Professional: Int?,
    var QQ: String?,
    var RealName: String?,
    var Sex: Int?,
    var Type: Int?,
    var Wx: String?
)
