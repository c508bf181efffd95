package com.fs.android.zikaole.net.bean

/**
 *  @Describe CosTemp
 */
data class CosTempBean(
    var Cfg: Cfg?,
    var CredentialResult: CredentialResult?
)
