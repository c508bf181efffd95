/*
 * Loads one order by its int id extra, which falls back to 0, and fills in the order number, goods
 * title, quantity and price while the loading dialog shows.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.fs.android.zikaole.ui.TitleActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_order_details.*

/** 订单详情, opened with the order's id: its number, goods title, number and price. */
class OrderDetailsActivity : TitleActivity("订单详情", R.layout.activity_order_details) {

    override fun initData() {
        apiService().getOrderDetails(intent.getIntExtra("id", 0)).onCallback(this, loadingDialog) {
            // Kotlin string templates render a null field as "null", so an empty answer shows
            // 订单编号：null.
            tv_order_sn.text = "订单编号：${it.data?.orderSn}"
            tv_goods_title.text = it.data?.goodsTitle
            tv_num.text = "数量：${it.data?.num}"
            tv_price.text = "￥${it.data?.totalPrice}"
        }
    }
}
