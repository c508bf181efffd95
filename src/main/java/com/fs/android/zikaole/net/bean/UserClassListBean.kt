/*
 * Holds one class entry as twelve nullable, mutable properties; as a data class, its equality and
 * copy cover all of them.
 */
package com.fs.android.zikaole.net.bean

data class UserClassListBean(
    var Code: String?,
    var CreatedAt: String?,
    var desc: String?,
    var Et: String?,
    var id: Int?,
    var isDefault: Boolean?,
    var St: String?,
    var StudentId: Int?,
    var thumb: String?,
    var timeStatus: String?,
    var title: String?,
    var Type: Int?
)
