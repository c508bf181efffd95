/*
 * Binds each GoodsListBean row of item_home_course: GlideUtils loads the thumb into iv_course, and
 * title and price are set as text.
 */
package com.fs.android.zikaole.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.GoodsListBean
import com.hpb.common.ccc.utils.GlideUtils

/** Home's recommended goods: picture, title and price. */
class HomeCourseAdapter : BaseQuickAdapter<GoodsListBean, BaseViewHolder>(R.layout.item_home_course) {
    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        GlideUtils.load(item.thumb, holder.getView(R.id.iv_course))
        holder.setText(R.id.title, item.title)
        // salePrice is shown as received; a null price renders as "￥null".
        holder.setText(R.id.price, "￥${item.salePrice}")
    }
}
