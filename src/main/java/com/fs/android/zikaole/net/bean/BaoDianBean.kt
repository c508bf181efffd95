/*
 * Mutable, all-nullable holder for a record's title, description, content, read count, category,
 * type and timestamps.
 */
package com.fs.android.zikaole.net.bean

data class BaoDianBean(
    var Category: Int?,
    var CreatedAt: String?,
    var Desc: String?,
    var Id: Int?,
    var ReadNum: Int?,
    var Title: String?,
    var Type: String?,
    var UpdatedAt: String?,
    var Content: String?
)
