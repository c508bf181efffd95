/*
 * initView wires the listeners and both lists, and initData loads the courses. The course list
 * fills the tab row and the filter popup, and its first course is preselected. A course pick,
 * refresh or deletion resets page to 1 before calling getDataList, while load-more raises page.
 * getDataList reads the shared courseId and page fields. Edit mode only changes what taps do: a
 * row tap toggles isSelect, 全选 marks all loaded rows, and delete sends the selected ids.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.dialog.CourseDialog
import com.fs.android.zikaole.ui.mine.adapter.MakeRecordAdapter
import com.fs.android.zikaole.ui.mine.adapter.TabAdapter
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.SPUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_make_record.*

/**
 * 做题记录: the practice records of one course at a time, picked from the course tabs or the
 * course dialog; edit mode selects records and deletes them.
 */
class MakeRecordActivity : BaseActivity(), OnSingleClickListener, OnRefreshLoadMoreListener {
    // Built in getCourse once the courses arrive; until then it is null, so the filter tap does
    // nothing.
    private var courseDialog: BasePopupView? = null
    // Row taps toggle selection only while this is true.
    private var isEdit = false
    private val tabAdapter = TabAdapter()
    private val adapter = MakeRecordAdapter()
    // Page to fetch next; 1 means the response replaces the list instead of appending.
    private var page = 1
    // Stays 0 until a course is picked, and is 0 for a course with no id.
    private var courseId = 0

    override fun getLayoutRes(): Int {
        return R.layout.activity_make_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        smartRefreshlayout.setOnRefreshLoadMoreListener(this)
        initTitle()
        initTab()
        initRv()
        filter.setOnSingleClickListener(this)
        delete.setOnSingleClickListener(this)
        all.setOnSingleClickListener(this)
    }

    override fun initData() {
        getCourse()
    }

    private fun initTitle() {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "做题记录", toolbar_edit, "编辑")
        toolbar_edit.setOnSingleClickListener {
            isEdit = !isEdit
            toolbar_edit.text = if (isEdit) "完成" else "编辑"
            toolbar_edit.setTextColor(resources.getColor(if (isEdit) R.color.base else R.color.black))
            option.visibility = if (isEdit) View.VISIBLE else View.GONE
            // The adapter is told the mode before the full rebind, so rows draw with the new
            // state.
            adapter.setShowSelect(isEdit)
            // Every row rebinds so the selection marks show or hide.
            adapter.notifyDataSetChanged()
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }

    private fun initTab() {
        tab.adapter = tabAdapter
        // Horizontal, so the course tabs form one scrolling row.
        tab.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        tabAdapter.setOnItemClickListener { _, _, position ->
            selectCourse(position)
        }
    }

    private fun initRv() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener { _, _, position ->
            if (isEdit) {
                // Selection lives on the beans. It survives rebinding but is lost when page 1
                // replaces the list with new beans.
                adapter.data[position].isSelect = !adapter.data[position].isSelect
                adapter.notifyItemChanged(position)
            }
        }
    }

    /** Marks only the picked course and loads its records from page 1. */
    private fun selectCourse(position: Int) {
        courseId = tabAdapter.data[position].id ?: 0
        // Brings the pick into view, which matters when it came from the dialog and the tab was
        // off screen.
        tab.smoothScrollToPosition(position)
        tabAdapter.data.forEachIndexed { index, bean ->
            bean.select = index == position
        }
        // Rebinds every tab so the previous pick loses its mark.
        tabAdapter.notifyDataSetChanged()
        page = 1
        getDataList()
    }

    private fun getCourse() {
        // Asks for the courses of the class that MarjorDialog stored under student_class_id.
        apiService().getCourseList(true, SPUtils.getInt("student_class_id"), true).onCallback(this) {
            val list = it.data ?: arrayListOf()
            tabAdapter.setList(list)
            // The first course is preselected; with no courses no records are asked for.
            if (list.isNotEmpty()) {
                selectCourse(0)
            }
            // Built from the same list as the tabs, so a dialog position is also a tab position
            // for selectCourse.
            courseDialog = XPopup.Builder(this).atView(tab).asCustom(CourseDialog(this, list) { position ->
                selectCourse(position)
            })
        }
    }

    private fun getDataList() {
        apiService().getMakeRecordList(courseId, page).onCallback(this) {
            // Page 1 replaces the list, a later page appends to it.
            if (page == 1) {
                // Also reached from a course pick or a deletion, where no pull is running.
                smartRefreshlayout.finishRefresh()
                adapter.setList(it.data?.content)
            } else {
                smartRefreshlayout.finishLoadMore()
                adapter.addData(it.data?.content ?: arrayListOf())
            }
        }
    }

    override fun onSingleClick(v: View) {
        if (v == filter) {
            courseDialog?.show()
        } else if (v == delete) {
            // The selected ids go as one comma-separated string, e.g. "3,7".
            val ids = adapter.data.filter { it.isSelect }.joinToString(",") { it.id.toString() }
            // With nothing selected, no request is sent.
            if (ids.isNotEmpty()) {
                apiService().deleteMakeRecord(ids).onCallback(this) {
                    // Reloads from page 1, so deleted rows drop out and the remaining rows come
                    // back unselected.
                    page = 1
                    getDataList()
                }
            }
        } else if (v == all) {
            // Marks only rows already loaded; records on later pages are not selected.
            adapter.data.forEach { it.isSelect = true }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull restarts at page 1 for the current courseId and replaces the list.
        page = 1
        getDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request: after page 1, this fetches page 2 and appends it.
        page++
        getDataList()
    }
}
