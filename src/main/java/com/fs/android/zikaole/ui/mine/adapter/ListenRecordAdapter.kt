/*
 * Shows listening history rows. The isShow flag, set through setShowSelect, decides whether each
 * row's selection icon is visible, and each item's isSelect picks which icon image it shows.
 */
package com.fs.android.zikaole.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.ListenRecordBean
import com.hpb.common.ccc.utils.DateUtils
import com.lihang.R as LihangR

class ListenRecordAdapter : BaseQuickAdapter<ListenRecordBean, BaseViewHolder>(R.layout.item_listen_record) {
    var isShow: Boolean = false
    /**
     * Only stores the flag, so rows reflect it only when they are next bound.
     */
    fun setShowSelect(isShow: Boolean) {
        this.isShow = isShow
    }

    override fun convert(holder: BaseViewHolder, item: ListenRecordBean) {
        holder.setGone(R.id.iv,!isShow)
        holder.setText(LihangR.id.time,item.et)
        if(item.isSelect) holder.setImageResource(R.id.iv,R.mipmap.icon_single_select) else holder.setImageResource(R.id.iv,R.mipmap.icon_single_unselect)
        holder.setText(R.id.title,item.courseSectionParent?.title)
        holder.setText(R.id.section,item.courseSection?.title)
        // Null learned or video lengths become 0 before DateUtils.second2Time formats them, so the
        // line reads learned time over total time.
        holder.setText(R.id.lasttime,"上次学习  ${DateUtils.second2Time(item.learnVideoLong?:0)}/${DateUtils.second2Time(item.courseSection?.videoLong?:0)}")
    }
}
