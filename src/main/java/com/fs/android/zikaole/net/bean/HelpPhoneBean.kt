package com.fs.android.zikaole.net.bean

/**
 * 客服电话-bean
 */
data class HelpPhoneBean(
    var Desc //描述
            : String?,
    var phone //电话
            : String?
)
