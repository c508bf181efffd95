/*
 * Loads one message by its id extra and shows its title and content, with the loading dialog up
 * while the request runs.
 */
package com.fs.android.zikaole.ui.mine.activity

import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.fs.android.zikaole.ui.TitleActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_message_details.*

/** 消息详情, opened with the message's id: its title and content. */
class MessageDetailsActivity : TitleActivity("消息详情", R.layout.activity_message_details) {

    override fun initData() {
        apiService().getMessageDetails(intent.getStringExtra("id").toString()).onCallback(this, loadingDialog) {
            // A null data leaves both views with null text instead of failing.
            tv_title.text = it.data?.title
            tv_content.text = it.data?.content
        }
    }
}
