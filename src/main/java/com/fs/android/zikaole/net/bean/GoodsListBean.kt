package com.fs.android.zikaole.net.bean

/**
 * 商品列表: id is an Int, which CourseDetailsActivity reads with getIntExtra.
 */
data class GoodsListBean(
    var id: Int? = null,
    var salePrice: String? = null,
    var thumb: String? = null,
    var title: String? = null
)
