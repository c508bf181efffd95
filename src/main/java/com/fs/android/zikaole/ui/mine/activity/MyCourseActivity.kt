/*
 * SimpleListActivity is a reusable one-list screen: a subclass passes a title, an adapter and a
 * loader. It wires the adapter into the RecyclerView and then replaces the rows with whatever the
 * loader returns. MyCourseActivity uses it for the bought courses, loaded through getBuyCourse.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.BuyCourseBean
import com.fs.android.zikaole.ui.TitleActivity
import com.fs.android.zikaole.ui.mine.adapter.MyCourseAdapter
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.net.BaseBean
import com.calderix.dev.ruina.net.apiService
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_my_course.*

/** A screen with its title and one list, which [load] fills. */
abstract class SimpleListActivity<T>(
    title: String,
    private val adapter: BaseQuickAdapter<T, BaseViewHolder>,
    private val load: () -> Observable<BaseBean<List<T>>>
) : TitleActivity(title, R.layout.activity_my_course) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // The empty layout shows until the loader fills the list, and it stays when the answer
        // holds no rows.
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initData() {
        load().onCallback(this) {
            // setList replaces every row at once, so each load shows only the latest answer and
            // never appends.
            adapter.setList(it.data)
        }
    }
}

/** 我的课程: the courses the student has bought. */
class MyCourseActivity : SimpleListActivity<BuyCourseBean>("我的课程", MyCourseAdapter(), { apiService().getBuyCourse() })
