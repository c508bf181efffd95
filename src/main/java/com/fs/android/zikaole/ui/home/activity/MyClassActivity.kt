/*
 * Shows a student's class page: the two class cadres at the top, then today's learning ranking.
 * Places one to three go in fixed header slots, and every later place goes in a two-column grid.
 * initData sends the cadre and ranking requests, and their callbacks fill the views and store the
 * monitor and the full ranking in fields that the click handler reads later. A tap on a person,
 * whether the monitor, a podium slot or a grid cell, opens ClassMateActivity with that student's
 * class id, own id and class-children id as strings. Until the data arrives, taps on the monitor
 * and podium slots do nothing.
 */
package com.fs.android.zikaole.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.CadreBean
import com.fs.android.zikaole.net.bean.MyClassBean
import com.fs.android.zikaole.ui.home.adapter.MyClassAdapter
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.BigDecimalUtils
import com.hpb.common.ccc.utils.GlideUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.calderix.dev.ruina.net.apiService
import com.xuexiang.xui.widget.imageview.RadiusImageView
import com.xuexiang.xutil.data.DateUtils

class MyClassActivity : BaseActivity(), OnSingleClickListener {   // 我的班级
    val adapter by lazy { MyClassAdapter() }
    /**
     * Holds the whole ranking, top three included, so the podium slots can index it directly. It
     * stays empty until getClassRank's callback replaces it, and the size checks in onSingleClick
     * rely on that.
     */
    private var dataList: List<MyClassBean> = mutableListOf<MyClassBean>()
    // The monitor from getCadre, whose ids the ll_bz slot passes on.
    private var monitor: CadreBean? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_class
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.ic_back).setOnSingleClickListener(this)    // 返回按钮
        findViewById<TextView>(R.id.tv_rank).setOnSingleClickListener(this)     // 排行榜按钮
        findViewById<LinearLayout>(R.id.ll_bz).setOnSingleClickListener(this)   // 班长按钮
        findViewById<RelativeLayout>(R.id.rl_first).setOnSingleClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_second).setOnSingleClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_third).setOnSingleClickListener(this)
        // 初始化列表
        initRv()
    }

    /**
     * The two requests are independent, since neither callback reads what the other one writes, so
     * the order in which their responses arrive does not matter.
     */
    override fun initData() {
        // getCadre() 获取班级干部
        getCadre()
        // 获取班级排行榜
        getClassRank()
    }

    private fun initRv() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(this@MyClassActivity, 2)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // The grid holds only the ranks from fourth place on, so item i here matches dataList[i +
        // 3]. That is why the ids are read from the adapter's own data and not from dataList.
        adapter.setOnItemClickListener { _, _, i ->
            // 跳转到同学页面
            ClassMateActivity().startClassMateActivity(this, adapter.data[i].student?.studentClass?.classId.toString(),
                adapter.data[i].student?.id.toString(), adapter.data[i].student?.studentClass?.classChildrenId.toString())
        }
    }

    override fun onSingleClick(v: View) {
        // A branch is picked by comparing the clicked view with the view fetched by id, which is
        // the same view registered in initView.
        when (v) {
            findViewById<ImageView>(R.id.ic_back) -> { // 返回按钮
                finish()
            }
            findViewById<TextView>(R.id.tv_rank) -> {
                // 跳转到排行榜页面
                startActivity(Intent(this@MyClassActivity, RankActivity::class.java))
            }
            // Like the other entries, this passes the monitor's ids, once getCadre has loaded them.
            findViewById<LinearLayout>(R.id.ll_bz) -> {
                // 跳转到同学页面
                monitor?.let { ClassMateActivity().startClassMateActivity(this@MyClassActivity, it.studentClass?.classId.toString(), it.id.toString(), it.studentClass?.classChildrenId.toString()) }
            }
            findViewById<RelativeLayout>(R.id.rl_first) -> {
                // The podium slots map to fixed list positions 0, 1 and 2. Each size guard stops a
                // slot from indexing past a ranking shorter than its place; for example, with two
                // entries the third slot ignores taps.
                if (dataList.size > 0) {
                    // 跳转到同学页面
                    ClassMateActivity().startClassMateActivity(this@MyClassActivity, dataList[0].student?.studentClass?.classId.toString(), dataList[0].student?.id.toString(), dataList[0].student?.studentClass?.classChildrenId.toString())
                }
            }
            findViewById<RelativeLayout>(R.id.rl_second) -> {
                if (dataList.size > 1) {
                    // 跳转到同学页面
                    ClassMateActivity().startClassMateActivity(this@MyClassActivity, dataList[1].student?.studentClass?.classId.toString(), dataList[1].student?.id.toString(), dataList[1].student?.studentClass?.classChildrenId.toString())
                }
            }
            findViewById<RelativeLayout>(R.id.rl_third) -> {
                if (dataList.size > 2) {
                    // 跳转到同学页面
                    ClassMateActivity().startClassMateActivity(this@MyClassActivity, dataList[2].student?.studentClass?.classId.toString(), dataList[2].student?.id.toString(), dataList[2].student?.studentClass?.classChildrenId.toString())
                }
            }
        }
    }

    // 获取班级干部
    private fun getCadre() {
        // Every cadre in the response goes through setCadreUi, but only the roles it handles
        // change the screen.
        apiService().getCadre().onCallback(this, listener = {
            it.data?.forEach { bean ->
                setCadreUi(bean)
            }
        })
    }

    // 获取班级干部设置UI
    private fun setCadreUi(cadreBean: CadreBean?) {
        // Role 1 fills the monitor slot and records the bean for ll_bz taps, and role 2 fills the
        // study-committee slot. Any other role, or a null bean, is ignored. If two beans share a
        // role, the later one overwrites the earlier.
        when (cadreBean?.studentRole) {
            1 -> {
                // 班长
                monitor = cadreBean
                findViewById<TextView>(R.id.tv_bz).text = cadreBean.realName
                GlideUtils.load(cadreBean.avatar, findViewById<RadiusImageView>(R.id.iv_bz_header))
            }
            2 -> {
                // 学习委员
                findViewById<TextView>(R.id.tv_xxyw).text = cadreBean.realName
                GlideUtils.load(cadreBean.avatar, findViewById<RadiusImageView>(R.id.iv_xxwy_header))
            }
        }
    }

    // 获取班级排行榜
    private fun getClassRank() {
        // 获取当前日期
        val current = DateUtils.millis2String(System.currentTimeMillis(), DateUtils.yyyyMMdd.get())
        // dataList is replaced with the full response, or with an empty list when data is null.
        // Each entry is passed to setRankUi, which acts only on positions 0 to 2. The grid gets
        // the slice from index 3 on, so with three or fewer entries the range 3 until size is
        // empty and the grid gets an empty list.
        apiService().getClassRank("learn", current).onCallback(this, listener = {
            dataList = it.data ?: mutableListOf<MyClassBean>()
            it.data?.forEachIndexed { position, bean ->
                // 判断排名设置UI
                setRankUi(bean, position)
            }
            // 对list进行截取，截取第三个数据后的数据
            val list = it.data?.slice(3 until it.data?.size!!)
            adapter.setList(list)
        })
    }

    // 设置排名列表
    private fun setRankUi(myClassBean: MyClassBean, position: Int) {
        // Positions 0, 1 and 2 fill the first, second and third podium slots with avatar, name and
        // today's time, passing ic_default_header along with the avatar. Later positions are left
        // to the grid.
        when (position) {
            0 -> {
                GlideUtils.load(myClassBean.student?.avatar, findViewById<RadiusImageView>(R.id.first_header), R.mipmap.ic_default_header)
                findViewById<TextView>(R.id.first_name).text = myClassBean.student?.realName
                // The time shown is totalLong divided by 60 through BigDecimalUtils, so a
                // totalLong of 90 reads "今日学习：1.5分钟".
                findViewById<TextView>(R.id.first_time).text = "今日学习：" + BigDecimalUtils().div(myClassBean.totalLong, "60", 1) + "分钟"
            }
            1 -> {
                GlideUtils.load(myClassBean.student?.avatar, findViewById<RadiusImageView>(R.id.second_header), R.mipmap.ic_default_header)
                findViewById<TextView>(R.id.second_name).text = myClassBean.student?.realName
                findViewById<TextView>(R.id.second_time).text = "今日学习：" + BigDecimalUtils().div(myClassBean.totalLong, "60", 1) + "分钟"
            }
            2 -> {
                GlideUtils.load(myClassBean.student?.avatar, findViewById<RadiusImageView>(R.id.third_header), R.mipmap.ic_default_header)
                findViewById<TextView>(R.id.third_name).text = myClassBean.student?.realName
                findViewById<TextView>(R.id.third_time).text = "今日学习：" + BigDecimalUtils().div(myClassBean.totalLong, "60", 1) + "分钟"
            }
        }
    }
}
