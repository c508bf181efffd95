/*
 * Binds each handout to a row that shows its title. Tapping the row's check view opens
 * AgentWebActivity, with the handout's url passed in the "url" extra.
 */
package com.fs.android.zikaole.ui.study.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.HandoutBean
import com.fs.android.zikaole.ui.home.activity.AgentWebActivity
import com.hpb.common.ccc.weight.view.setOnSingleClickListener

class HandOutAdapter :
    BaseQuickAdapter<HandoutBean, BaseViewHolder>(R.layout.item_handout) {
    override fun convert(holder: BaseViewHolder, item: HandoutBean) {
        holder.setText(R.id.name, item.title)
        // The click listener captures the item bound here, so a recycled row always opens the url
        // of the item it was last bound to.
        holder.getView<View>(R.id.check).setOnSingleClickListener {
            context.startActivity(
                Intent(
                    context, AgentWebActivity::class.java
                ).putExtra(
                    "url", item.url
                )
            )
        }
    }

}
