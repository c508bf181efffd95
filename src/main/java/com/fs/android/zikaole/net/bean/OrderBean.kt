package com.fs.android.zikaole.net.bean

/**
 * 订单: prices are strings, as in Goods.
 */
data class OrderBean(
    var goodsTitle: String? = null,
    var id: Int? = null,
    var num: Int? = null,
    var orderSn: String? = null,
    var totalPrice: String? = null
)
