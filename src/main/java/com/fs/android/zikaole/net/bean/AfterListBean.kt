/*
 * Holds an after-sale record with its order, refund price, status and timestamps; every field is
 * nullable.
 */
package com.fs.android.zikaole.net.bean

data class AfterListBean (
        var AfterSaleSn: String?,
        var CreatedAt: String?,
        var Id: Int?,
        var Order: Order?,
        var OrderItemId: Int?,
        var OrderSn: String?,
        var RefundPrice: String?,
        var Status: Int?,
        var StudentId: Int?,
        var UpdatedAt:String?,
        var CompleteTime:String?
)
