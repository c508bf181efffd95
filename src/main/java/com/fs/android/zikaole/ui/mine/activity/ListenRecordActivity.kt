/*
 * Shows a course-filtered, paged list of listen records, with an edit mode for selecting and
 * deleting them. initData loads the course list first. Its response fills the horizontal tab
 * strip, preselects the first course, loads page 1 of that course's records and builds the filter
 * popup. Tab taps, popup picks, pull-to-refresh and deletion all set page to 1 and call
 * getDataList, while load-more increments page. courseId and page are the shared state that
 * getDataList reads to choose what to fetch and whether to replace or append.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.dialog.CourseDialog
import com.fs.android.zikaole.ui.mine.adapter.ListenRecordAdapter
import com.fs.android.zikaole.ui.mine.adapter.TabAdapter
import com.fs.android.zikaole.ui.study.activity.StudyActivity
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

class ListenRecordActivity :BaseActivity(),OnSingleClickListener, OnRefreshLoadMoreListener {
    // Stays null until the course list response arrives, so a filter tap before then shows
    // nothing.
    private var courseDialog: BasePopupView? = null
    // Flipped only after the toolbar handler has updated the UI, so the handler's branch sees the
    // mode being left.
    private var isEdit = false
    var tabAdapter=TabAdapter()
    private val adapter=ListenRecordAdapter()
    // 1-based; page 1 replaces the list and any higher page appends to it.
    var page=1
    // A course with a null id is stored as 0.
    var courseId=0
    override fun onLastClick(v: View?) {
        super.onLastClick(v)

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_make_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        smartRefreshlayout.setOnRefreshLoadMoreListener(this)
        initTitle()
        initBottomTab()
        initRv()
        filter.setOnSingleClickListener(this)
        delete.setOnSingleClickListener(this)
        all.setOnSingleClickListener(this)


    }

    override fun initData() {
        getData()

    }

    private fun getData() {
       getCourse()
    }


    private fun initBottomTab() {
        tab.adapter=tabAdapter
        tab.layoutManager=LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // Only the tapped entry stays selected. For example, tapping position 2 of 4 leaves select
        // true on index 2 alone, then page 1 of that course is reloaded.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
             courseId = tabAdapter.data[position].id?:0
            tabAdapter.data.forEachIndexed { index, dataBean ->
                dataBean.select=index==position
            }
            tabAdapter.notifyDataSetChanged()
            page=1
            getDataList()
        }

    }


    private fun initTitle() {
        setToolbar(toolbar,R.color.white)
        setTitle(toolbar_title,"听课记录",toolbar_edit,"编辑")
        toolbar_edit.setOnSingleClickListener {
            // Entering edit mode shows the option bar and the row selection marks, and leaving
            // hides them. Records' isSelect flags are kept when leaving.
            if (!isEdit){

                toolbar_edit.text="完成"
                toolbar_edit.setTextColor(resources.getColor(R.color.base))
                option.visibility= View.VISIBLE
                adapter.setShowSelect(true)

            }else{
                toolbar_edit.text="编辑"
                toolbar_edit.setTextColor(resources.getColor(R.color.black))
                option.visibility= View.GONE
                adapter.setShowSelect(false)
            }

            isEdit=!isEdit
            // A full redraw is needed because every row's selection control changes visibility.
            adapter.notifyDataSetChanged()

        }
    }

    override fun immersionBar(immersionBar: ImmersionBar) {
        super.immersionBar(immersionBar)
        immersionBar.titleBarMarginTop(toolbar)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.navigationBarColor(R.color.white)
    }


    private fun initRv() {
        rv.layoutManager=LinearLayoutManager(this)
        rv.adapter=adapter
        adapter.setEmptyView(R.layout.layout_empty)
        // Only the go_on view fires the child-click listener, which opens the study screen for
        // that row's section.
        adapter.addChildClickViewIds(R.id.go_on)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            getSectionDetails(this.adapter.data[position].sectionId?:0,this.adapter.data[position].courseId,this.adapter.data[position].courseSectionParent?.id)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isEdit){
                this.adapter.data[position].isSelect=!this.adapter.data[position].isSelect
                this.adapter.notifyItemChanged(position)
            }
        }
    }

    // The section details are fetched first. Only in the response callback is the section id saved
    // under "studying_section_id" and StudyActivity started, with the course id, parent unit id
    // and returned section data.
    private fun getSectionDetails(courseSectionId: Int,courseId: Int?,courseSectionParentId: Int?) {
        apiService().getSectionDetails(courseSectionId).onCallback(this){
            SPUtils.put("studying_section_id",courseSectionId)
            startActivity(Intent(this,StudyActivity::class.java).putExtra("id",courseId).putExtra("unitId",courseSectionParentId).putExtra("sectionBean",it.data))
        }
    }

    private fun getCourse() {
        // The tab list is set even when the response is empty. Only a non-empty list triggers a
        // record request; an empty or null one still builds a popup with no entries.
        apiService().getCourseList(true, SPUtils.getInt("student_class_id"), true).onCallback(this){
           tabAdapter.setList(it.data)
            if (it.data!=null&&it.data!!.size>0){
                it.data!![0].select=true
            courseId= it.data!![0].id?:0
            getDataList()

         }
            // The popup is anchored under the tab strip. Its callback position indexes
            // tabAdapter.data, the same list the popup was built from.
            courseDialog=XPopup.Builder(this).atView(tab).asCustom(CourseDialog(this,it.data.orEmpty()){position->
                courseId=tabAdapter.data[position].id?:0
                tab.smoothScrollToPosition(position)
                tabAdapter.data.forEachIndexed { index, dataBean ->
                    dataBean.select=index==position
                }

                tabAdapter.notifyDataSetChanged()
                page=1
                getDataList()
            })

        }
    }

    fun getDataList(){
        // On page 1, the refresh indicator is closed and the list is replaced. On later pages,
        // load-more is closed and the content is appended, with null content treated as an empty
        // list.
        apiService().getListenRecord(courseId,page).onCallback(this){
            if (page==1){
                smartRefreshlayout.finishRefresh()
                adapter.setList(it.data?.content)
            }else{
                smartRefreshlayout.finishLoadMore()
                adapter.addData(it.data?.content?: arrayListOf())
            }
        }
    }

    // After the server deletes, page 1 is reloaded so the removed rows disappear.
    private fun delete(ids:String){
        apiService().deleteListenRecord(ids).onCallback(this){
            page=1
            getDataList()
        }
    }

    override fun onSingleClick(v: View) {
        if (v==filter){
            courseDialog?.show()

        }else if (v==delete){
            val selectList=adapter.data.filter {
                it.isSelect
            }
            // Selected record ids are sent as one comma-separated string, for example ids 3 and 7
            // give "3,7". With nothing selected, no delete request is sent.
            if (selectList.isNotEmpty()) delete(selectList.joinToString(",") { it.id.toString() });
        }else if (v==all){
            // Only records already loaded into the adapter are marked.
            adapter.data.forEach {
                it.isSelect=true
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        getDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request. For example, from page 2 the next call asks for page 3.
        page++
        getDataList()
    }
}
