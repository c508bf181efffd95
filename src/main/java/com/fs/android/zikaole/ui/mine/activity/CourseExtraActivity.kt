package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.HandoutBean
import com.fs.android.zikaole.ui.study.adapter.HandOutAdapter
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_course_extra.*

/**
 * One handout row per course that has courseware; 查看 (HandOutAdapter) opens its url.
 */
class CourseExtraActivity : BaseActivity() {
    private val adapter by lazy { HandOutAdapter() }

    override fun getLayoutRes() = R.layout.activity_course_extra

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "课程讲义")
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initData() {
        apiService().getCourseList(isCourseware = true).onCallback(this) {
            adapter.setList(it.data?.filter { c -> !c.courseware.isNullOrEmpty() }
                ?.map { c -> HandoutBean(c.title, c.courseware) })
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }
}
