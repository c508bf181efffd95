/*
 * Draws each course tab from its bean's select flag. A selected course gets the base colour in
 * bold, and any other course gets grey #666666 in regular weight. Because convert sets both colour
 * and typeface on both branches, a recycled row never keeps the previous tab's style.
 */
package com.fs.android.zikaole.ui.mine.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.CourseListBean

/** The course tabs of the record screens; the selected course shows in the base colour. */
class TabAdapter : BaseQuickAdapter<CourseListBean, BaseViewHolder>(R.layout.item_course_tab) {
    override fun convert(holder: BaseViewHolder, item: CourseListBean) {
        val title = holder.getView<TextView>(R.id.title)
        title.text = item.title
        if (item.select) {
            title.setTextColor(context.resources.getColor(R.color.base))
            title.typeface = Typeface.DEFAULT_BOLD
        } else {
            title.setTextColor(Color.parseColor("#666666"))
            title.typeface = Typeface.DEFAULT
        }
    }
}
