package com.fs.android.zikaole.net.bean

/**
 * The storage that a CosTempBean's key is for; host, when set, replaces the bucket and region host.
 */
data class Cfg(
    var bucket: String? = null,
    var host: String? = null,
    var region: String? = null
)
