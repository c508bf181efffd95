package com.fs.android.zikaole.ui.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.LiveListBean
import com.lihang.R as LihangR

/**
 * Home's live list: title, start time and, on img_color, the subscribe state (a null
 * studentSubscribe counts as not subscribed). HomeFragment handles the taps on img_color.
 */
class LiveCourseAdapter : BaseQuickAdapter<LiveListBean, BaseViewHolder>(R.layout.item_home_live) {
    override fun convert(holder: BaseViewHolder, item: LiveListBean) {
        holder.setText(R.id.title, item.title)
        holder.setText(LihangR.id.time, item.st)
        holder.setGone(R.id.play, true)
        if (item.studentSubscribe == true) {
            holder.setText(R.id.img_color, "已预约")
            holder.setTextColor(R.id.img_color, Color.parseColor("#999999"))
        } else {
            holder.setText(R.id.img_color, "预约")
            holder.setTextColor(R.id.img_color, context.resources.getColor(R.color.base))
        }
    }
}
