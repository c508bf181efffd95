/*
 * Binds MyClassBean rows with a rank, avatar, name and a value whose format depends on the type
 * field.
 */
package com.fs.android.zikaole.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyClassBean
import com.hpb.common.ccc.utils.BigDecimalUtils
import com.hpb.common.ccc.utils.GlideUtils

/** RankActivity's list from the fourth place on, formatted by the ranking type. */
class RankAdapter : BaseQuickAdapter<MyClassBean, BaseViewHolder>(R.layout.item_rank) {
    /**
     * Set by the owner before the list is shown; rows already bound keep the old format until they
     * rebind. An unknown type shows an empty value.
     */
    var type = "learn"

    override fun convert(holder: BaseViewHolder, item: MyClassBean) {
        // Row 0 is ranked 4, because the top three are not in this list.
        holder.setText(R.id.rank, "${holder.layoutPosition + 4}")
        GlideUtils.load(item.student?.avatar, holder.getView(R.id.iv_header))
        holder.setText(R.id.name, item.student?.realName)
        holder.setText(R.id.value, when (type) {
            "learn" -> BigDecimalUtils().div(item.totalLong, "60", 1) + "分钟"
            "questionCountFinish" -> "${item.questionCountFinish}道"
            "scoresRate" -> "${BigDecimalUtils().roundHalfUp(item.questionScoreRate, 1)}%"
            else -> ""
        })
    }
}
