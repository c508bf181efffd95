/*
 * Shows a paged message list split into two tabs, opens a tapped message in a way chosen by its
 * owner type, and in an edit mode lets the user select and delete several messages at once. On
 * start it calls pullMessage and loads page 1 only after that call returns. The fields page and
 * type are the query state shared by every list request: tab switches, pull-to-refresh and
 * deletion reset page to 1 and replace the rows, while load-more raises page and appends. The
 * toolbar button's label also serves as the edit-mode flag that the item click handler reads.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MessageBean
import com.fs.android.zikaole.net.bean.TabEntity
import com.fs.android.zikaole.ui.mine.adapter.MessageAdapter
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseActivity(), OnSingleClickListener,
    OnRefreshLoadMoreListener {

    // The order of these labels fixes the type sent to the server: index 0 gives type 1 and index
    // 1 gives type 2.
    private val mType = arrayListOf("系统消息","系统反馈")
    private val mEntities = ArrayList<CustomTabEntity>()

    val adapter: MessageAdapter by lazy { MessageAdapter() }

    private var page = 1
    // Starts at 1 to match the first tab, whose position is 0.
    private var type = 1

    override fun initView(savedInstanceState: Bundle?) {
        smartRefreshlayout.setOnRefreshLoadMoreListener(this)

        all.setOnSingleClickListener(this)
        delete.setOnSingleClickListener(this)

        initTitle()
        initTopTab()
        initRv()
    }

    override fun initData() {
        pullMessage()
    }

    private fun initTitle() {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "消息中心", toolbar_edit, "编辑")
        toolbar_edit.setTextColor(resources.getColor(R.color.base))
        toolbar_edit.setOnSingleClickListener {
            // The label text is the only edit-mode state, so any change to these strings must be
            // made in the item click handler as well.
            if (toolbar_edit.text == "编辑") {
                rl_bt.visibility = View.VISIBLE
                toolbar_edit.text = "保存"
                adapter.setShowSelect(true)
            } else {
                rl_bt.visibility = View.GONE
                toolbar_edit.text = "编辑"
                adapter.setShowSelect(false)
            }
            // A full rebind is needed because the selection box of every row shows or hides.
            adapter.notifyDataSetChanged()
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)

        bar.titleBarMarginTop(toolbar)
        bar.statusBarColor(R.color.white)
        bar.navigationBarColor(R.color.white)
    }

    private fun initTopTab() {
        mType.forEach {
            mEntities.add(TabEntity(it))
        }

        tab.setTabData(mEntities)
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                page = 1
                // message types are 1-based
                type = position + 1
                // A tab switch replaces the rows instead of appending to them.
                getMessageList(false)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun initRv() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // The empty layout shows whenever the adapter holds no rows, such as after a page with no
        // content.
        adapter.setEmptyView(R.layout.layout_empty)

        adapter.setOnItemClickListener { adapter, view, position ->
            if (toolbar_edit.text == "编辑") {
                if ((adapter.data[position] as MessageBean).ownerType  == "goods_comments") {
                    startActivity(
                        Intent(
                            this,
                            RateDetailsActivity::class.java
                        ).putExtra(
                            "isMessage",
                            true
                        ).putExtra("ownerId",(adapter.data[position] as MessageBean).ownerId)
                    )
                } else if ((adapter.data[position] as MessageBean).ownerType  == "complaints") {
                    startActivity(
                        Intent(
                            this,
                            FeedBackActivity::class.java
                        ).putExtra(
                            "isMessage",
                            true
                        ).putExtra("ownerId",(adapter.data[position] as MessageBean).ownerId)
                    )
                } else if ((adapter.data[position] as MessageBean).ownerType  == "notices") {
                    // notices are only marked as read
                } else if ((adapter.data[position] as MessageBean).ownerType  == "live_subscribe") {
                    // The subscription is fetched first, and its link is opened by whichever app
                    // handles ACTION_VIEW; if data, live or link is null, nothing opens.
                    apiService().getLiveSubscribe(
                        (adapter.data[position] as MessageBean).ownerId
                    ).onCallback(this) {
                        it.data?.live?.link?.let { link ->
                            startActivity(Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse(link)
                            })
                        }
                    }
                } else {
                    // Every other owner type, including one that matches none of the strings
                    // above, opens the details screen with the message id rather than the ownerId.
                    startActivity(
                        Intent(
                            this,
                            MessageDetailsActivity::class.java
                        ).putExtra(
                            "id",
                            (adapter.data[position] as MessageBean).id
                        )
                    )
                }

                // Every tapped message, notices included, is reported as read. The row updates to
                // Status 1 only once the call returns, wherever it then stands in the list.
                val message = adapter.data[position] as MessageBean
                apiService().getMessageDetails(message.id).onCallback(this) {
                    message.status = 1
                    adapter.notifyDataSetChanged()
                }
            } else {
                (adapter.data[position] as MessageBean).isSelect =
                    !(adapter.data[position] as MessageBean).isSelect
                // Only the tapped row is rebound.
                adapter.notifyItemChanged(position)
            }
        }
    }

    // isLoadMore decides both whether the page is appended or replaces the list and which spinner
    // is stopped.
    private fun getMessageList(isLoadMore: Boolean) {
        apiService().getMessageList(
            type,
            page
        ).onCallback(this) {
            if (isLoadMore) {
                // A missing content list appends nothing, but the load-more spinner still stops.
                adapter.addData(it.data?.content ?: arrayListOf())
                smartRefreshlayout.finishLoadMore()
            } else {
                adapter.setList(it.data?.content)
                smartRefreshlayout.finishRefresh()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_message
    }

    override fun onSingleClick(v: View) {
        // Select-all never clears selections; the only way to deselect a row is to tap it in edit
        // mode.
        if (v == all) {
            adapter.data.forEach {
                it.isSelect = true
            }
            adapter.notifyDataSetChanged()
        } else if(v == delete) {
            // For example, selected rows with ids 3 and 7 give "3,7"; with none selected, no
            // request is made.
            val ids = adapter.data.filter {
                it.isSelect
            }.joinToString(",") {
                it.id.toString()
            }
            if (ids.isNotEmpty()) {
                deleteMessage(ids)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 drops every page that load-more appended.
        page = 1
        getMessageList(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request, so the request asks for the next page.
        page++
        getMessageList(true)
    }

    private fun pullMessage() {
        // The list request waits for this call to return.
        apiService().pullMessage().onCallback(this) {
            getMessageList(false)
        }
    }

    private fun deleteMessage(ids: String) {
        apiService().deleteMessage(
            ids
        ).onCallback(this) {
            // After deletion, page 1 of the current tab is reloaded, so the deleted rows disappear
            // and any appended pages are dropped.
            page = 1
            getMessageList(false)
        }
    }
}
