package com.fs.android.zikaole.net.bean

/**
 * Credential response: nested credentials and every time field may be null.
 */
data class CredentialResult(
        var credentials: Credentials?,
        var Expiration: String?,
        var ExpiredTime: Long?,
        var RequestId: String?,
        var StartTime: Long?
)
