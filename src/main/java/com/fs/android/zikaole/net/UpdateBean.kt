package com.fs.android.zikaole.net

/**
 * 版本更新: force 1 means the update can't be dismissed.
 */
data class UpdateBean(
    var desc: String? = null,
    var force: Int? = null,
    var pkg: String? = null,
    var versionNumber: Int? = null
)
