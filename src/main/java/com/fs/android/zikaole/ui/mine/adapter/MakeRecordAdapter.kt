/*
 * Renders practice records. An empty or missing finishTime marks an unfinished session, and a
 * present one marks a finished session. The numeric type picks the practice-kind label listed in
 * the KDoc above the class. Selection mode works as in the other adapters here: isShow hides or
 * shows the icon, and isSelect chooses its image.
 */
package com.fs.android.zikaole.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MakeRecordBean
import com.lihang.R as LihangR

/**
 * {"1":"章节练习","2":"题型练习","3":"随机练习","4":"历年真题","5":"模拟测试","6":"错题库"}
 */
class MakeRecordAdapter : BaseQuickAdapter<MakeRecordBean, BaseViewHolder>(R.layout.item_make_record) {
    var isShow: Boolean = false
    fun setShowSelect(isShow: Boolean) {
        this.isShow = isShow
    }

    override fun convert(holder: BaseViewHolder, item: MakeRecordBean) {
        holder.setGone(R.id.iv,!isShow)
        // An unfinished record hides the time view and offers to continue; a finished one shows
        // the time and offers to view the analysis.
        if(item.finishTime.isNullOrEmpty()) {
            holder.setGone(LihangR.id.time,true)
            holder.setText(R.id.action,"继续练习")
        }else{
            holder.setVisible(LihangR.id.time,true)
            holder.setText(LihangR.id.time,item.finishTime)
            holder.setText(R.id.action,"查看解析")
        }
        when(item.type){
            1 ->holder.setText(R.id.name,"章节练习")
            2 ->holder.setText(R.id.name,"题型练习")
            3 ->holder.setText(R.id.name,"随机练习")
            4 ->holder.setText(R.id.name,"历年真题")
            5 ->holder.setText(R.id.name,"模拟测试")
            6 ->holder.setText(R.id.name,"错题库")
        }
        holder.setText(R.id.title,item.title)
        holder.setText(R.id.section,item.titleSub)
        // For example, 8 of 20 questions done gives 数量：8/20, and the score line is built the same
        // way from scores and totalScores.
        holder.setText(R.id.num,"数量：${item.questionCountFinish}/${item.questionCount}")
        holder.setText(R.id.score,"得分：${item.scores}/${item.totalScores}")
        if(item.isSelect) holder.setImageResource(R.id.iv,R.mipmap.icon_single_select) else holder.setImageResource(R.id.iv,R.mipmap.icon_single_unselect)
    }
}
