/*
 * Binds purchased courses into the item_my_course row, which InnerClassAdapter also uses. The
 * thumb is loaded by Glide and the expiry is shown after a fixed prefix.
 */
package com.fs.android.zikaole.ui.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.BuyCourseBean
import com.lihang.R as LihangR

class MyCourseAdapter : BaseQuickAdapter<BuyCourseBean, BaseViewHolder>(R.layout.item_my_course) {
    override fun convert(holder: BaseViewHolder, item: BuyCourseBean) {
        // Glide.with(context) ties the image request to the lifecycle of the adapter's context.
        Glide.with(context).load(item.thumb).into(holder.getView<ImageView>(LihangR.id.icon))
        holder.setText(R.id.desc,item.desc)
        holder.setText(R.id.title,item.title)
        holder.setText(R.id.expired_time,"课程有效期：${item.expired}")
    }
}
