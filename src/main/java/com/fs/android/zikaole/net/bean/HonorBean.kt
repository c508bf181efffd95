package com.fs.android.zikaole.net.bean

/**
 * 获取等级勋章bean
 */
data class HonorBean(
     var CopperNum: Int?,

    var GoldNum: Int?,

    var SilverNum: Int?,

    var StudentId: String?
)
