package com.fs.android.zikaole.net.bean

/**
 * Credential response: nested Credentials and every time field may be null.
 */
data class CredentialResult(
        var Credentials: Credentials?,
        var Expiration: String?,
        var ExpiredTime: Long?,
        var RequestId: String?,
        var StartTime: Long?
)
