package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.TitleActivity
import com.fs.android.zikaole.ui.mine.adapter.MyCollectionAdapter
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.utils.SPUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_my_collection.*

/**
 * 我的收藏: the collected questions (Type 1) of the stored class's course, the first course that
 * getCourseList gives for that class; with type 2 the notes, where a row's 删除笔记 deletes its note.
 */
open class MyCollectionActivity(private val type: Int = 1, title: String = "我的收藏") :
    TitleActivity(title, R.layout.activity_my_collection), OnRefreshLoadMoreListener {
    private val adapter = MyCollectionAdapter(isNote = type == 2)
    private var page = 1
    private var courseId = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        smartRefreshlayout.setOnRefreshLoadMoreListener(this)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        if (!adapter.isNote) return
        adapter.addChildClickViewIds(R.id.note)
        adapter.setOnItemChildClickListener { _, _, position ->
            val note = adapter.data[position]
            // The row goes only once the server has deleted the note.
            apiService().deleteCollect(note.id.toString()).onCallback(this) {
                adapter.remove(note)
            }
        }
    }

    override fun initData() {
        apiService().getCourseList(true, SPUtils.getInt("student_class_id"), true).onCallback(this) {
            // With no course there is nothing to list.
            courseId = it.data?.firstOrNull()?.id ?: return@onCallback
            getDataList()
        }
    }

    private fun getDataList() {
        apiService().collectNoteList(page, type, courseId).onCallback(this) {
            // Page 1 replaces the list, a later page appends to it.
            if (page == 1) {
                smartRefreshlayout.finishRefresh()
                adapter.setList(it.data?.content)
            } else {
                smartRefreshlayout.finishLoadMore()
                adapter.addData(it.data?.content ?: arrayListOf())
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getDataList()
    }
}
