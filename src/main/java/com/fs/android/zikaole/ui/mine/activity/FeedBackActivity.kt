package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_feed_back.*

/**
 * 反馈详情, opened from a complaints message with the feedback's id as ownerId: its content and
 * its status (0 待处理, 1 已处理).
 */
class FeedBackActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_feed_back
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "反馈详情")
    }

    override fun initData() {
        apiService().getFeedBackDetails(intent.getIntExtra("ownerId", 0)).onCallback(this, loadingDialog) {
            tv_content.text = it.data?.content
            tv_status.text = when (it.data?.status) {
                0 -> "待处理"
                1 -> "已处理"
                else -> ""
            }
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
