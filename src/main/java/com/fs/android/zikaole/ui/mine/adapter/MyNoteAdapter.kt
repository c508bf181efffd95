/*
 * Backs a MyNoteBean list with the item_my_note layout; BaseQuickAdapter inflates one row per item
 * and calls convert on each bind.
 */
package com.fs.android.zikaole.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyNoteBean

class MyNoteAdapter : BaseQuickAdapter<MyNoteBean, BaseViewHolder>(R.layout.item_my_note) {
    override fun convert(holder: BaseViewHolder, item: MyNoteBean) {
    }
}
