/*
 * Shows a class ranking screen with three tabs: study time, questions done and score rate. Each
 * tab sets a ranking type, which is sent to the server through getClassRank. The first three
 * results fill the top-three header. Any results after those fill the RecyclerView through
 * RankAdapter. Tapping a header avatar or a list row opens ClassMateActivity for that student.
 * dataList keeps the latest full response so the header click handlers can look up the student
 * shown in each slot.
 */
package com.fs.android.zikaole.ui.home.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyClassBean
import com.fs.android.zikaole.net.bean.TabEntity
import com.fs.android.zikaole.ui.home.adapter.RankAdapter
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.BigDecimalUtils
import com.hpb.common.ccc.utils.GlideUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_classrank.*

class RankActivity : BaseActivity(), OnSingleClickListener {
    private val adapter by lazy { RankAdapter() }
    // Ranking key sent to getClassRank and also used by setRankUi and the adapter to pick a label
    // format; it starts as "learn", which matches tab 0.
    private var type = "learn"
    // Full result of the last request, including the three header entries; the header click
    // handlers index into it.
    private var dataList: List<MyClassBean> = ArrayList()

    // Runs before initData, so the tabs and list are wired before the first request returns.
    override fun initView(savedInstanceState: Bundle?) {
        ic_back.setOnSingleClickListener(this)
        iv_first_header.setOnSingleClickListener(this)
        iv_second_header.setOnSingleClickListener(this)
        iv_third_header.setOnSingleClickListener(this)
        initTopTab()
        initRv()
    }

    override fun getLayoutRes() = R.layout.activity_classrank

    override fun initData() {
        getClassRank()
    }

    // The tab order must match the index mapping in onTabSelect: 0 is study time, 1 is question
    // count, 2 is score rate.
    private fun initTopTab() {
        val titles =
            arrayListOf("学习时长", "做题量", "得分率")
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (title in titles) {
            mTabEntities.add(TabEntity(title))
        }
        tab.setTabData(mTabEntities)
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // For example, selecting position 1 sets type to "questionCountFinish" and then
                // reloads the ranking with that key.
                when (position) {
                    0 -> {
                        type = "learn"
                    }
                    1 -> {
                        type = "questionCountFinish"
                    }
                    2 -> {
                        type = "scoresRate"
                    }
                }
                getClassRank()
            }

            // Reselecting the current tab does nothing, so no duplicate request is made.
            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun initRv() {
        rv.layoutManager =
            LinearLayoutManager(this)
        rv.adapter = adapter
        // The adapter's data holds only entries from rank 4 onward, so position here is already
        // offset past the header and needs no adjustment. Each id is turned into a String with
        // toString(), so a null id is passed as the text "null".
        adapter.setOnItemClickListener { adapter, view, position ->
            ClassMateActivity().startClassMateActivity(
                this,
                (adapter.data[position] as MyClassBean).student?.studentClass?.classId.toString(),
                (adapter.data[position] as MyClassBean).student?.id.toString(),
                (adapter.data[position] as MyClassBean).student?.studentClass?.classChildrenId.toString()
            )
        }
    }

    // Each call replaces dataList, the header views and the adapter list. adapter.type is set
    // after setList, so rows are bound while the adapter still holds the previous key.
    private fun getClassRank() {
        apiService().getClassRank(type).onCallback(this) {
            // A null data field becomes an empty list, so the size checks in onSingleClick still
            // work.
            dataList = it.data ?: ArrayList()
            // setRankUi ignores any index above 2, so only the first three entries change the
            // header.
            it.data?.forEachIndexed { index, myClassBean ->
                setRankUi(myClassBean, index)
            }
            // The first three are shown in the header, the rest go to the list
            adapter.setList(it.data?.slice(3 until it.data!!.size))
            adapter.type = type
        }
    }

    // All three branches build the same label from type. "learn" passes totalLong, "60" and 1 to
    // BigDecimalUtils.div and appends 分钟 (minutes). The question count gets 道 appended. The score
    // rate is rounded half-up with 1 as the scale argument and gets a % sign. Any other type shows
    // an empty label.
    private fun setRankUi(myClassBean: MyClassBean, index: Int) {
        when (index) {
            0 -> {
                GlideUtils.load(myClassBean.student?.avatar, iv_first_header, R.mipmap.ic_default_header)
                tv_first_name.text = myClassBean.student?.realName
                tv_first_time.text = when (type) {
                    "learn" -> {
                        BigDecimalUtils().div(
                            myClassBean.totalLong,
                            "60", 1
                        ) + "分钟"
                    }
                    "questionCountFinish" -> {
                        "${myClassBean.questionCountFinish}道"
                    }
                    "scoresRate" -> {
                        "${BigDecimalUtils().roundHalfUp(myClassBean.questionScoreRate, 1)}%"
                    }
                    else -> {
                        ""
                    }
                }
            }
            1 -> {
                GlideUtils.load(myClassBean.student?.avatar, iv_second_header, R.mipmap.ic_default_header)
                tv_second_name.text = myClassBean.student?.realName
                tv_second_time.text = when (type) {
                    "learn" -> {
                        BigDecimalUtils().div(
                            myClassBean.totalLong,
                            "60", 1
                        ) + "分钟"
                    }
                    "questionCountFinish" -> {
                        "${myClassBean.questionCountFinish}道"
                    }
                    "scoresRate" -> {
                        "${BigDecimalUtils().roundHalfUp(myClassBean.questionScoreRate, 1)}%"
                    }
                    else -> {
                        ""
                    }
                }
            }
            2 -> {
                GlideUtils.load(myClassBean.student?.avatar, iv_third_header, R.mipmap.ic_default_header)
                tv_third_name.text = myClassBean.student?.realName
                tv_third_time.text = when (type) {
                    "learn" -> {
                        BigDecimalUtils().div(
                            myClassBean.totalLong,
                            "60", 1
                        ) + "分钟"
                    }
                    "questionCountFinish" -> {
                        "${myClassBean.questionCountFinish}道"
                    }
                    "scoresRate" -> {
                        "${BigDecimalUtils().roundHalfUp(myClassBean.questionScoreRate, 1)}%"
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    // Each header click is guarded by a dataList size check, so an avatar slot with no matching
    // result does nothing instead of throwing an index error.
    override fun onSingleClick(v: View) {
        when (v) {
            ic_back -> {
                finish()
            }
            iv_first_header -> {
                // Slot 0 needs at least one result; slots 1 and 2 need more than one and more than
                // two.
                if (dataList.size > 0) {
                    ClassMateActivity().startClassMateActivity(
                        this,
                        dataList[0].student?.studentClass?.classId.toString(),
                        dataList[0].student?.id.toString(),
                        dataList[0].student?.studentClass?.classChildrenId.toString()
                    )
                }

            }
            iv_second_header -> {
                if (dataList.size > 1) {
                    ClassMateActivity().startClassMateActivity(
                        this,
                        dataList[1].student?.studentClass?.classId.toString(),
                        dataList[1].student?.id.toString(),
                        dataList[1].student?.studentClass?.classChildrenId.toString()
                    )
                }
            }
            iv_third_header -> {
                if (dataList.size > 2) {
                    ClassMateActivity().startClassMateActivity(
                        this,
                        dataList[2].student?.studentClass?.classId.toString(),
                        dataList[2].student?.id.toString(),
                        dataList[2].student?.studentClass?.classChildrenId.toString()
                    )
                }
            }
        }
    }
}
