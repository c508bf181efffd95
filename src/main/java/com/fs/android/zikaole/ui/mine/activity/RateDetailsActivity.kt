package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.fs.android.zikaole.ui.TitleActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_rate_details.*

/**
 * 评价详情, opened from a goods_comments message with isMessage and the comment's id as ownerId:
 * the comment, its stars and the reply.
 */
class RateDetailsActivity : TitleActivity("评价详情", R.layout.activity_rate_details) {

    override fun initData() {
        if (!intent.getBooleanExtra("isMessage", false)) return
        apiService().getRateDetailsFromMessage(intent.getIntExtra("ownerId", 0)).onCallback(this, loadingDialog) {
            tv_content.text = it.data?.content
            rating_star.rating = it.data?.star ?: 0f
            tv_reply.text = it.data?.replyContent
        }
    }
}
