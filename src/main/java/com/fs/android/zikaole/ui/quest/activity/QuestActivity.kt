package com.fs.android.zikaole.ui.quest.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_quest.*

class QuestActivity : BaseActivity() {

    override fun getLayoutRes() = R.layout.activity_quest

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "我的题库")
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }
}
