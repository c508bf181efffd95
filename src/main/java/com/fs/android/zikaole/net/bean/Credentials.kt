package com.fs.android.zikaole.net.bean

/**
 * Data class toString prints all three fields, secret key and token included.
 */
data class Credentials(
        var TmpSecretId: String?,
        var TmpSecretKey: String?,
        var token: String?
)
