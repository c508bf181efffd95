package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.fs.android.zikaole.ui.TitleActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_feed_back.*

/**
 * 反馈详情, opened from a complaints message with the feedback's id as ownerId: its content and
 * its status (0 待处理, 1 已处理).
 */
class FeedBackActivity : TitleActivity("反馈详情", R.layout.activity_feed_back) {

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
}
