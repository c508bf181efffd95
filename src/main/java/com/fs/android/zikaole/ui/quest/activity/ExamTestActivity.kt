package com.fs.android.zikaole.ui.quest.activity

import android.os.Bundle
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_exam_test.*

class ExamTestActivity : BaseActivity() {

    override fun getLayoutRes() = R.layout.activity_exam_test

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "考试测试")
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }
}
