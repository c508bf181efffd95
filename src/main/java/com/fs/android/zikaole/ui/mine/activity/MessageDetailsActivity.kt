package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_message_details.*

/** 消息详情, opened with the message's id: its title and content. */
class MessageDetailsActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_message_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "消息详情")
    }

    override fun initData() {
        apiService().getMessageDetails(intent.getStringExtra("id").toString()).onCallback(this, loadingDialog) {
            tv_title.text = it.data?.title
            tv_content.text = it.data?.content
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
