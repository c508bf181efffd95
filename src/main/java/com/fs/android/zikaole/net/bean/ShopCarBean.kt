/*
 * Carries one cart entry: a Goods item, its count and the owning student.
 */
package com.fs.android.zikaole.net.bean

/**
 * Only IsSelect has a default (false), so every other argument must be passed, even as null.
 */
data class ShopCarBean(var IsSelect: Boolean? = false, var CreatedAt: String?,
                       var Goods: Goods?, var Id: Int?, var Num: Int?,
                       var StudentId: Int?, var UpdatedAt: String?,
                       var AdditionalGid: Int?) {

}
