package com.fs.android.zikaole.net.bean

/**
 * Data class toString prints all three fields, secret key and Token included.
 */
data class Credentials(
        var TmpSecretId: String?,
        var TmpSecretKey: String?,
        var Token: String?
)
