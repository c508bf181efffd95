/*
 * Binds each section row with its title, video length, learning progress and two score lines.
 * Whether the practice entry is shown depends on adapter-wide state that callers change through
 * setIsAudition. In details mode, the row's icon is highlighted when its id equals the
 * "studying_section_id" value stored in SPUtils.
 */
package com.fs.android.zikaole.ui.study.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.SectionBean
import com.hpb.common.ccc.utils.SPUtils

class SectionAdapter(private val isDetails: Boolean) :
    BaseQuickAdapter<SectionBean, BaseViewHolder>(R.layout.item_section) {
    //true为试听模式,不显示练习入口
    private var isAudition = true;
    override fun convert(holder: BaseViewHolder, item: SectionBean) {
        holder.setText(R.id.section_name, item.title)
        // videoLong is split into minutes and seconds, the seconds padded to two digits. For
        // example, 125 gives "2:05".
        holder.setText(R.id.time, "${item.videoLong?.div(60)}:${item.videoLong?.rem(60)?.toString()?.padStart(2, '0')}")

        holder.setText(R.id.percent, "学习进度：${item.learnRate}%")
        holder.setText(R.id.daan, "总分：${item.questionScore}分")
        holder.setText(R.id.score, "得分：${item.questionScoreMax}分")

        // A gone view takes no space, so rows in audition mode shrink instead of leaving a blank
        // gap.
        holder.setGone(R.id.practice_layout, isAudition)

        if (isDetails) {
            // UnitAdapter stores this id when a section with a video is tapped, then refreshes
            // this adapter so the highlight moves to that row.
            val id = SPUtils.getInt("studying_section_id")
            if (id == item.id) {
                holder.setImageResource(R.id.iv1, R.mipmap.ic_yuyin_xuanzhong)
            } else {
                holder.setImageResource(R.id.iv1, R.mipmap.ic_yuyin)
            }
        }

    }

    /**
     * The flag is read only in convert, so every row has to be redrawn for the change to show.
     */
    fun setIsAudition(bol: Boolean) {
        isAudition = bol
        notifyDataSetChanged()
    }
}
