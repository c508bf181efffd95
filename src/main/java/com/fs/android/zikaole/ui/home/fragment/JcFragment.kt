/*
 * Lists a goods' books. getInstance stores the goods id as the "id" argument, and initView
 * attaches BookAdapter to rv_book. initData then fetches getBook with that id and sets the result
 * on the adapter. The adapter is created with the fragment, so it is already attached when the
 * response arrives.
 */
package com.fs.android.zikaole.ui.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.BookBean
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.base.BaseFragment
import com.hpb.common.ccc.utils.GlideUtils
import com.calderix.dev.ruina.net.apiService

/** Course details' 教材 tab: the goods' books (getBook). */
class JcFragment : BaseFragment() {
    private val adapter = BookAdapter()

    fun getInstance(id: Int): JcFragment {
        arguments = Bundle().apply { putInt("id", id) }
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_jc
    }

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_book)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

    override fun initData() {
        // getInt yields null only when there are no arguments; a missing "id" key reads as 0.
        apiService().getBook(arguments?.getInt("id")).onCallback(context) {
            adapter.setList(it.data)
        }
    }

    private class BookAdapter : BaseQuickAdapter<BookBean, BaseViewHolder>(R.layout.item_book) {
        override fun convert(holder: BaseViewHolder, item: BookBean) {
            GlideUtils.load(item.thumb, holder.getView(R.id.iv_book))
            holder.setText(R.id.title, item.title)
        }
    }
}
