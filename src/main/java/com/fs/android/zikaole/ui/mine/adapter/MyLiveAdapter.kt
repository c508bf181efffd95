/*
 * Renders the user's live sessions in the item_home_live row, driven by live.status and by whether
 * the student subscribed. The appoint label shows a state, and the play button offers booking,
 * cancelling or replay. For status 1 and 3 the play button is always made visible, and status 2
 * hides it. Any other status, or a null live, leaves both views as they were.
 */
package com.fs.android.zikaole.ui.mine.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyLiveBean
import com.lihang.R as LihangR

class MyLiveAdapter : BaseQuickAdapter<MyLiveBean, BaseViewHolder>(R.layout.item_home_live) {
    private var isOutTime: Boolean = false
    /**
     * Stores the flag and calls notifyDataSetChanged, so all rows are bound again at once.
     */
    fun setOutTime(outTime: Boolean) {
        isOutTime = outTime
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MyLiveBean) {
        holder.setText(LihangR.id.time, item.live?.createdAt)
        holder.setText(R.id.title, item.live?.title)
        when (item.live?.status) {
            1 -> {
                // Comparing with true treats a null live or a null studentSubscribe as not
                // subscribed.
                if (item.live?.studentSubscribe == true) {
                    holder.setVisible(R.id.play, true)
                    holder.setText(R.id.appoint, "已预约")
                    holder.getView<TextView>(R.id.appoint).visibility = View.VISIBLE
                    holder.setText(R.id.play, "取消预约")
                } else {
                    holder.getView<TextView>(R.id.appoint).visibility = View.GONE
                    holder.setVisible(R.id.play, true)
                    holder.setText(R.id.play, "预约")
                }

            }
            2 -> {
                holder.getView<TextView>(R.id.appoint).visibility = View.VISIBLE
                holder.setText(R.id.appoint, "已开始")
                holder.setGone(R.id.play, true)
            }
            // Both status 3 branches offer replay; only an unsubscribed session also shows the
            // expired label.
            3 -> {
                if (item.live?.studentSubscribe == true) {
                    holder.getView<TextView>(R.id.appoint).visibility = View.GONE
                    holder.setVisible(R.id.play, true)
                    holder.setText(R.id.play, "查看回放")
                } else {
                    holder.getView<TextView>(R.id.appoint).visibility = View.VISIBLE
                    holder.setText(R.id.appoint, "已过期")
                    holder.setVisible(R.id.play, true)
                    holder.setText(R.id.play, "查看回放")
                }

            }
        }
    }
}
