package com.fs.android.zikaole.net.bean

/**
 * Every field, including IsSale and Cycle, may be null, so callers must check each before use.
 */
data class GoodsDetailsBean(
    var Content: String?,
    var CreatedAt: String?,
    var Desc: String?,
    var ExtraData: ExtraData?,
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
    var IsSale: Int?,
    var Cycle: Int?,
    var CycleDesc: String?
)
