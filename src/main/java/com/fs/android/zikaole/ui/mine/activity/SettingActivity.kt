package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_title_only.*

/** 设置 (Mine's 设置): only the toolbar and its title. */
class SettingActivity : BaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_title_only
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "设置")
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
