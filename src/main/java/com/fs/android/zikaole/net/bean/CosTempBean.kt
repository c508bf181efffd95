package com.fs.android.zikaole.net.bean

/**
 *  @Describe CosTemp
 */
data class CosTempBean(
    var cfg: Cfg?,
    var credentialResult: CredentialResult?
)
