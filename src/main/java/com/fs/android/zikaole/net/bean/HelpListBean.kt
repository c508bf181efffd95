/*
 * Holds one help-list entry's id, title and timestamps, all nullable strings.
 */
package com.fs.android.zikaole.net.bean

data class HelpListBean(
    var CreatedAt: String?,
    var Id: String?,
    var Title: String?,
    var UpdatedAt: String?
)
