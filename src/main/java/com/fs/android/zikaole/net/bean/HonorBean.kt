package com.fs.android.zikaole.net.bean

/**
 * 获取等级勋章bean
 */
data class HonorBean(
     var copperNum: Int?,

    var goldNum: Int?,

    var silverNum: Int?,

    var StudentId: String?
)
