/*
 * Groups a nullable list of CreateOrderGoodBean items with a nullable SaId integer.
 */
package com.fs.android.zikaole.net.bean

data class CreateOrderBean(
        var Goods: List<CreateOrderGoodBean>?,
        var SaId: Int?
)
