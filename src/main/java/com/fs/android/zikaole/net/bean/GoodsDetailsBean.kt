package com.fs.android.zikaole.net.bean

/**
 * Every field, including isSale and Cycle, may be null, so callers must check each before use.
 */
data class GoodsDetailsBean(
    var content: String?,
    var CreatedAt: String?,
    var Desc: String?,
    var ExtraData: ExtraData?,
    var id: Int?,
    var OriginalPrice: String?,
    var OwnerID: Int?,
    var OwnerType: String?,
    var Recommend: Int?,
    var salePrice: String?,
    var sales: Int?,
    var tag: String?,
    var thumb: String?,
    var title: String?,
    var UpdatedAt: String?,
    var isSale: Int?,
    var Cycle: Int?,
    var cycleDesc: String?
)
