package com.fs.android.zikaole.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyClassBean
import com.hpb.common.ccc.utils.BigDecimalUtils
import com.hpb.common.ccc.utils.GlideUtils

/** MyClassActivity's grid: the ranking from the fourth place on. */
class MyClassAdapter : BaseQuickAdapter<MyClassBean, BaseViewHolder>(R.layout.item_class_student) {
    override fun convert(holder: BaseViewHolder, item: MyClassBean) {
        // The top three are shown above the grid, so row 0 is the fourth place.
        holder.setText(R.id.rank, "${holder.layoutPosition + 4}")
        GlideUtils.load(item.student?.avatar, holder.getView(R.id.iv_header))
        holder.setText(R.id.name, item.student?.realName)
        holder.setText(R.id.study_time, "今日学习：" + BigDecimalUtils().div(item.totalLong, "60", 1) + "分钟")
    }
}
