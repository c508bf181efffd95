/*
 * Shows the user's live classes in two tabs, pending ("wait") and ended ("end"), loaded page by
 * page from getMyLive. Tab switches, pull-to-refresh and load-more all go through getLive. They
 * share the liveStatus and page fields, and getLive either replaces or appends the adapter data.
 * Tapping a row opens its live link in an external viewer. The row's child button opens the link
 * when status is 3, and otherwise cancels the subscription and drops the row once the call
 * succeeds.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.TabEntity
import com.fs.android.zikaole.ui.mine.adapter.MyLiveAdapter
import com.fs.android.zikaole.utils.onCallback
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_my_live.*

class MyLiveActivity : BaseActivity(), OnRefreshLoadMoreListener {
    // Filled once in initTopTab from dataType, so the order of dataType fixes tab positions 0 and
    // 1 used in onTabSelect.
    private val mEntities = ArrayList<CustomTabEntity>()
    private val dataType = arrayListOf("已预约", "已结束")// 标签
    private val adapter by lazy { MyLiveAdapter() }

    // Sent as the filter to getMyLive and also decides adapter.setOutTime after each load; only
    // "wait" gives false.
    var liveStatus = "wait"//wait end

    override fun getLayoutRes() = R.layout.activity_my_live

    // One-based page index, reset to 1 on refresh or tab switch and incremented before each
    // load-more request.
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initTopTab()
        smartRefreshlayout.setOnRefreshLoadMoreListener(this)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.addChildClickViewIds(R.id.tvSubAndApp)
        // Only tvSubAndApp clicks reach this listener, because of addChildClickViewIds above.
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data[position]
            if(data.live?.status == 3){
                // finished live: open the replay link
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val uri: Uri = Uri.parse(adapter.data[position].live?.link)
                intent.data = uri
                startActivity(intent)
            }else{
                // The row is removed only inside the success callback, so a failed cancel leaves
                // the list as it was.
                apiService().cancelSubscribeLive(adapter.data[position].live?.id.toString()).onCallback(this){
                    adapter.removeAt(position)
                }
            }
        }
        adapter.setOnItemClickListener { _, view, position ->
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri: Uri = Uri.parse(adapter.data[position].live?.link)
            intent.data = uri
            startActivity(intent)
        }
    }

    override fun initData() {
        getLive(false)
    }

    private fun initTitle() {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "直播课")
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }

    private fun initTopTab() {
        dataType.forEach {
            mEntities.add(TabEntity(it))
        }
        tab.setTabData(mEntities)
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> liveStatus = "wait"
                    1 -> liveStatus = "end"
                }
                // With page 1 and isLoadMore false the list is replaced: after scrolling to page 3
                // of pending lives, switching tabs fetches page 1 of ended ones.
                page = 1
                getLive(false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun getLive(isLoadMore: Boolean) {
        apiService().getMyLive(liveStatus, page).onCallback(this) {
            if (isLoadMore) {
                // A null content appends an empty list, while the refresh branch passes content to
                // setList as it is.
                adapter.addData(it.data?.content ?: arrayListOf())
                smartRefreshlayout.finishLoadMore()
            } else {
                adapter.setList(it.data?.content)
                smartRefreshlayout.finishRefresh()
            }
            if(liveStatus =="wait"){
                adapter.setOutTime(false)
            }else{
                adapter.setOutTime(true)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getLive(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After the first load page is 1, so the first load-more requests page 2 and appends its
        // items.
        page++
        getLive(true)
    }
}
