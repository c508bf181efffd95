package com.fs.android.zikaole.net.bean

/**
 * Every field is nullable, so readers must handle each value being absent.
 */
data class UserClassListBean(
    var Code: String?,
    var CreatedAt: String?,
    var Desc: String?,
    var Et: String?,
    var Id: Int?,
    var IsDefault: Boolean?,
    var St: String?,
    var StudentId: Int?,
    var Thumb: String?,
    var TimeStatus: String?,
    var Title: String?,
    var Type: Int?
)
