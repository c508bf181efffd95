package com.fs.android.zikaole.ui.study.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.TabEntity
import com.fs.android.zikaole.ui.TitleActivity
import com.fs.android.zikaole.ui.study.adapter.UnitAdapter
import com.fs.android.zikaole.utils.onCallback
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hpb.common.ccc.utils.SPUtils
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_study_list.*

/**
 * The student's courses as tabs; the chosen course's units in UnitAdapter, which loads a unit's
 * sections when it opens and starts StudyActivity or DoExerciseActivity.
 */
class StudyListActivity : TitleActivity("课程学习", R.layout.activity_study_list) {
    private val adapter by lazy { UnitAdapter(false, this) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initData() {
        apiService().getCourseList(true, SPUtils.getInt("student_class_id")).onCallback(this) {
            val courses = it.data ?: listOf()
            // The tab layout refuses an empty tab list: with no courses it is hidden and the
            // empty view shows.
            if (courses.isEmpty()) {
                tab.visibility = View.GONE
                return@onCallback
            }
            tab.setTabData(courses.mapTo(ArrayList<CustomTabEntity>()) { c -> TabEntity(c.title ?: "") })
            tab.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    getUnits(courses[position].id)
                }

                override fun onTabReselect(position: Int) {
                }
            })
            getUnits(courses[0].id)
        }
    }

    private fun getUnits(courseId: Int?) {
        apiService().getUnitList(courseId).onCallback(this) {
            adapter.setList(it.data)
        }
    }
}
