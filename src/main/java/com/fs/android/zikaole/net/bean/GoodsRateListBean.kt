package com.fs.android.zikaole.net.bean

/**
 * 商品评论
 */
data class GoodsRateListBean(
    var content: String? = null,
    var createdAt: String? = null,
    var star: Float? = null
)
