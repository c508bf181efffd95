package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_title_only.*

/** 帮助中心 (Mine's 帮助中心): only the toolbar and its title. */
class HelpActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_title_only
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "帮助中心")
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
