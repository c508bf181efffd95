/*
 * Binds each UserClassListBean to the item_my_course row. Glide loads the thumb into the icon, and
 * desc and title go straight into text views. The timeStatus string is turned into a status label.
 */
package com.fs.android.zikaole.ui.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.UserClassListBean
import com.lihang.R as LihangR

class InnerClassAdapter : BaseQuickAdapter<UserClassListBean, BaseViewHolder>(R.layout.item_my_course) {
    override fun convert(holder: BaseViewHolder, item: UserClassListBean) {
        Glide.with(context).load(item.thumb).into(holder.getView<ImageView>(LihangR.id.icon))
        holder.setText(R.id.desc,item.desc)
        holder.setText(R.id.title,item.title)
        // Only the exact strings wait, started and expired get their own label; any other value,
        // null included, falls to the else label.
        holder.setText(R.id.expired_time, when(item.timeStatus){
            "wait" -> "待开始"
            "started" -> "已开始"
            "expired" -> "已结束"
            else ->"未知"
        })
    }
}
