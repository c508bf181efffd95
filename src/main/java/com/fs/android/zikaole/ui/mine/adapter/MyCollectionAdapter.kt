/*
 * Shows collected questions with a practice-type tag, the creation time and the HTML-rendered
 * question title. Constructing the adapter with isNote true reuses the same row for notes by
 * relabelling the note button.
 */
package com.fs.android.zikaole.ui.mine.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.CollectBean
import com.xuexiang.xui.widget.textview.supertextview.SuperButton
import com.lihang.R as LihangR

class MyCollectionAdapter(var isNote:Boolean=false) : BaseQuickAdapter<CollectBean, BaseViewHolder>(R.layout.item_my_collection) {

    override fun convert(holder: BaseViewHolder, item: CollectBean) {
        // Types outside 1 to 6 set the tag text to empty rather than leaving it unchanged.
        holder.setText(R.id.tag, when(item.questionRecordType){
            1 ->"章节练习"
            2 ->"题型练习"
            3 ->"随机练习"
            4 ->"历年真题"
            5 ->"模拟测试"
            6 ->"错题库"
            else -> ""
        })
        holder.setText(LihangR.id.time, item.createdAt)
        // Html.fromHtml turns the stored markup into styled text instead of showing the raw tags.
        holder.setText(LihangR.id.content, Html.fromHtml(item.question?.title))
        if(isNote) holder.getView<SuperButton>(R.id.note).text = "删除笔记"

    }
}
