/*
 * A PartShadowPopupView whose content is a RecyclerView of course titles. onCreate fills it from
 * the list given at construction. A tap calls the listener with the row's position and then
 * dismisses the popup.
 */
package com.fs.android.zikaole.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.CourseListBean
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * Lists the given courses under the view it is attached to and reports the picked position.
 */
class CourseDialog(
    context: Context,
    private val list: List<CourseListBean>,
    private val listener: (Int) -> Unit
) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course
    }

    override fun onCreate() {
        super.onCreate()
        val adapter = CourseAdapter()
        val rv = findViewById<RecyclerView>(R.id.rv_course)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setList(list)
        // The position indexes the list passed in, so a caller can use it on a list in the same
        // order, as MakeRecordActivity does with its tab list.
        adapter.setOnItemClickListener { _, _, position ->
            listener(position)
            // Dismissed only after the listener returns, so the listener runs while the popup is
            // still showing.
            dismiss()
        }
    }

    private class CourseAdapter : BaseQuickAdapter<CourseListBean, BaseViewHolder>(R.layout.item_course_dialog) {
        override fun convert(holder: BaseViewHolder, item: CourseListBean) {
            holder.setText(R.id.title, item.title)
        }
    }
}
