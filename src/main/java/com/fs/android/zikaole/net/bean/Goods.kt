/*
 * Holds one goods record as a data class with nullable, mutable fields; equality and copy cover
 * every field, including the nested AdditionalGoods.
 */
package com.fs.android.zikaole.net.bean

data class Goods(
    var CreatedAt: String?,
    var Id: Int?,
    var OriginalPrice: String?,
    var OwnerID: Int?,
    var OwnerType: String?,
    var Recommend: Int?,
    var SalePrice: String?,
    var Sales: Int?,
    var Tag: String?,
    var Thumb: String?,
    var Title: String?,
    var UpdatedAt: String?,
    var AdditionalGoods: AdditionalGoods?,
    var AdditionalGid: Int?,
    var OwnerCategory: String?
)
