/*
 * Builds the handout list from the course list. initView sets up the toolbar through
 * super.initView and attaches HandOutAdapter with an empty view. initData then calls getCourseList
 * with isCourseware set and turns each course that has courseware into a HandoutBean.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.HandoutBean
import com.fs.android.zikaole.ui.study.adapter.HandOutAdapter
import com.fs.android.zikaole.utils.onCallback
import com.fs.android.zikaole.ui.TitleActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_course_extra.*

/**
 * One handout row per course that has courseware; 查看 (HandOutAdapter) opens its url.
 */
class CourseExtraActivity : TitleActivity("课程讲义", R.layout.activity_course_extra) {
    private val adapter by lazy { HandOutAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Called first because it sets the toolbar and title from the shared layout views.
        super.initView(savedInstanceState)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initData() {
        apiService().getCourseList(isCourseware = true).onCallback(this) {
            // Courses with a null or empty courseware are dropped; a null data passes null to
            // setList.
            adapter.setList(it.data?.filter { c -> !c.courseware.isNullOrEmpty() }
                ?.map { c -> HandoutBean(c.title, c.courseware) })
        }
    }
}
