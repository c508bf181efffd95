/*
 * Pages through a goods' comments. getInstance stores the goods id as "gid". initData resets page
 * to 1 and fetches, and each load-more raises page and fetches again. getData replaces the list on
 * page 1 and appends otherwise. It ends load-more by comparing the loaded count with the server's
 * total. Pull-to-refresh is turned off, so page only goes up after the first load.
 */
package com.fs.android.zikaole.ui.home.fragment

import android.os.Bundle
import android.widget.RatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.GoodsRateListBean
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.calderix.dev.ruina.net.apiService

/** Course details' 评价 tab: the goods' comments (getGoodsRate), a page per load-more. */
class CommentFragment : BaseFragment() {
    private val adapter = CommentAdapter()
    private var page = 1

    /**
     * Call this before the fragment is added, since getData reads gid from the arguments it sets;
     * it returns the same fragment.
     */
    fun getInstance(gid: String): CommentFragment {
        arguments = Bundle().apply { putString("gid", gid) }
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_comment
    }

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_comment)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshlayout)
        refresh.setEnableRefresh(false)
        // Raises page before fetching: after page 1, the next load-more asks for page 2.
        refresh.setOnLoadMoreListener {
            page++
            getData()
        }
    }

    override fun initData() {
        page = 1
        getData()
    }

    private fun getData() {
        // A missing gid is sent as the string "null", because toString is applied to the nullable
        // value.
        apiService().getGoodsRate(arguments?.getString("gid").toString(), page).onCallback(context) {
            // view is null if the response arrives after the view is gone; the load-more calls are
            // then skipped.
            val refresh = view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshlayout)
            if (page == 1) {
                adapter.setList(it.data?.content)
            } else {
                adapter.addData(it.data?.content ?: arrayListOf())
            }
            // Once every comment is loaded, load-more stops asking for further pages.
            if (adapter.data.size >= (it.data?.total ?: 0)) {
                // A null data or a total of 0 counts as 0, so an empty first page already ends
                // load-more here.
                refresh?.finishLoadMoreWithNoMoreData()
            } else {
                refresh?.finishLoadMore()
            }
        }
    }

    private class CommentAdapter : BaseQuickAdapter<GoodsRateListBean, BaseViewHolder>(R.layout.item_comment) {
        override fun convert(holder: BaseViewHolder, item: GoodsRateListBean) {
            // A missing star shows as zero stars.
            holder.getView<RatingBar>(R.id.star).rating = item.star ?: 0f
            holder.setText(R.id.comment_time, item.createdAt)
            holder.setText(R.id.content, item.content)
        }
    }
}
