/*
 * Holds a nullable Id and Num integer pair; both may be null.
 */
package com.fs.android.zikaole.net.bean

data class CreateOrderGoodBean(
        var Id: Int?,
        var Num: Int?
)
