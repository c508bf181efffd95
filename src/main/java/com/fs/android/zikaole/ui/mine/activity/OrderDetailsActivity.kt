package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_order_details.*

/** 订单详情, opened with the order's id: its number, goods title, number and price. */
class OrderDetailsActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_order_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "订单详情")
    }

    override fun initData() {
        apiService().getOrderDetails(intent.getIntExtra("id", 0)).onCallback(this, loadingDialog) {
            tv_order_sn.text = "订单编号：${it.data?.orderSn}"
            tv_goods_title.text = it.data?.goodsTitle
            tv_num.text = "数量：${it.data?.num}"
            tv_price.text = "￥${it.data?.totalPrice}"
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
