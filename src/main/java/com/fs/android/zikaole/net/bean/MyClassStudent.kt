package com.fs.android.zikaole.net.bean

/**
 * Every field, including the nested StudentClass, may be null, so check before reading.
 */
data class MyClassStudent(
    var Avatar: String?,
    var Id: Int?,
    var RealName: String?,
    var StudentClass: StudentClass?
)
