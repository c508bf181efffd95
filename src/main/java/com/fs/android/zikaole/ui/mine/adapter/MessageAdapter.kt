/*
 * Binds messages with their title and release time, and builds the sub_content text according to
 * ownerType. Messages of type live_subscribe get the content followed by an inline link icon and a
 * coloured four-character link label; all others get plain content. An unread dot shows only when
 * status is 0, and the selection icon follows the same isShow and isSelect pattern as the other
 * adapters.
 */
package com.fs.android.zikaole.ui.mine.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MessageBean
import com.fs.android.zikaole.view.VerticalImageSpan
import com.lihang.R as LihangR

class MessageAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message) {
    var isShow: Boolean = false
    fun setShowSelect(isShow: Boolean) {
        this.isShow = isShow
    }

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setGone(R.id.select, !isShow)
        holder.setText(LihangR.id.content, item.title)
        holder.setText(LihangR.id.time, item.releaseAt)
        if(item.ownerType=="live_subscribe"){
            val drawable:Drawable?=ContextCompat.getDrawable(context,R.mipmap.icon_web_link)
            // Bounds are set explicitly because a drawable from getDrawable starts with empty
            // bounds, and without them the image span would draw nothing.
            drawable?.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
            val  imgSpan= VerticalImageSpan(drawable)
             val span = SpannableString(item.content+">>   网页链接")
            // icon replaces the first of the three spaces, the link text is coloured
            span.setSpan(imgSpan, span.length-6,span.length-5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The appended suffix is nine characters long. With content abc the whole text is 12
            // characters, so the icon covers index 6 and the colour covers indices 8 to 11.
            span.setSpan(ForegroundColorSpan(Color.parseColor("#3B6CFC")), span.length-4,span.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.getView<TextView>(R.id.sub_content).text = span
        }else {
            holder.setText(R.id.sub_content, item.content)
        }
        if(item.status==0){
            holder.setVisible(R.id.unread,true)
        }else {
            holder.setGone(R.id.unread, true)
        }
        if (item.isSelect) holder.setImageResource(
            R.id.select,
            R.mipmap.icon_single_select
        ) else holder.setImageResource(R.id.select, R.mipmap.icon_single_unselect)
    }


}
