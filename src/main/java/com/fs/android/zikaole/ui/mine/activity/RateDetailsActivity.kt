package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_rate_details.*

/**
 * 评价详情, opened from a goods_comments message with isMessage and the comment's id as ownerId:
 * the comment, its stars and the reply.
 */
class RateDetailsActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_rate_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "评价详情")
    }

    override fun initData() {
        if (!intent.getBooleanExtra("isMessage", false)) return
        apiService().getRateDetailsFromMessage(intent.getIntExtra("ownerId", 0)).onCallback(this, loadingDialog) {
            tv_content.text = it.data?.content
            rating_star.rating = it.data?.star ?: 0f
            tv_reply.text = it.data?.replyContent
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
