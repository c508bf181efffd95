/*
 * Each MyJumpBean carries an icon resource, a name and an activity class. convert shows the first
 * two, and the click listener set in init starts the tapped row's class.
 */
package com.fs.android.zikaole.ui.home.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyJumpBean

/** Mine's entry grids: icon and name; a tap starts the entry's activity. */
class MyJumpAdapter : BaseQuickAdapter<MyJumpBean, BaseViewHolder>(R.layout.item_my_jump) {
    init {
        // Set once in init, so every screen using this adapter gets the same navigation without
        // wiring it.
        setOnItemClickListener { _, _, position ->
            context.startActivity(Intent(context, data[position].clazz))
        }
    }

    override fun convert(holder: BaseViewHolder, item: MyJumpBean) {
        holder.setImageResource(R.id.iv_jump, item.icon)
        holder.setText(R.id.name, item.name)
    }
}
