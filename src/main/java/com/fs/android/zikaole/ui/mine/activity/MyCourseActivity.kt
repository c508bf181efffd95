package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.mine.adapter.MyCourseAdapter
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_my_course.*

/** 我的课程: the courses the student has bought. */
class MyCourseActivity : BaseActivity() {
    private val adapter = MyCourseAdapter()

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_course
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "我的课程")
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initData() {
        apiService().getBuyCourse().onCallback(this) {
            adapter.setList(it.data)
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }
}
