/*
 * Binds each audition course row: GlideUtils loads the thumb into the picture view, and the title
 * goes into the text view.
 */
package com.fs.android.zikaole.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.AuditionBean
import com.hpb.common.ccc.utils.GlideUtils

/** Audition courses: picture and title. */
class AuditionAdapter : BaseQuickAdapter<AuditionBean, BaseViewHolder>(R.layout.item_audition) {
    override fun convert(holder: BaseViewHolder, item: AuditionBean) {
        GlideUtils.load(item.thumb, holder.getView(R.id.iv_audition))
        // The row layout item_audition must contain both the iv_audition and title views.
        holder.setText(R.id.title, item.title)
    }
}
