/*
 * Builds the home screen: it wires tap targets to other screens, shows a one-image banner, and
 * loads the default class, the exam countdown, the live course list and, for student type 1 only,
 * a horizontal list of recommended courses. The student type is read from SPUtils under
 * "sp_login_data_student_type" in three places (initView, initData and onRefresh), and a missing
 * value counts as type 1 each time. getClassList writes "student_class_id" and
 * "student_class_name" back to SPUtils. Pull-to-refresh calls the same loaders again, and the
 * refresh indicator is closed by getCourse or directly in onRefresh.
 */
package com.fs.android.zikaole.ui.home.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.dialog.MarjorDialog
import com.fs.android.zikaole.ui.home.activity.CourseDetailsActivity
import com.fs.android.zikaole.ui.home.activity.SearchActivity
import com.fs.android.zikaole.ui.home.adapter.HomeCourseAdapter
import com.fs.android.zikaole.ui.home.adapter.ImageAdapter
import com.fs.android.zikaole.ui.home.adapter.LiveCourseAdapter
import com.fs.android.zikaole.ui.mine.activity.ListenRecordActivity
import com.fs.android.zikaole.ui.mine.activity.MakeRecordActivity
import com.fs.android.zikaole.ui.mine.activity.MessageActivity
import com.fs.android.zikaole.ui.mine.activity.MyCollectionActivity
import com.fs.android.zikaole.ui.mine.activity.MyErrorActivity
import com.fs.android.zikaole.ui.mine.activity.MyNoteActivity
import com.fs.android.zikaole.ui.quest.activity.ExamTestActivity
import com.fs.android.zikaole.ui.quest.activity.QuestActivity
import com.fs.android.zikaole.ui.study.activity.StudyListActivity
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.base.BaseFragment
import com.hpb.common.ccc.utils.SPUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.calderix.dev.ruina.net.apiService
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import java.io.Serializable

class HomeFragment : BaseFragment(), OnSingleClickListener, OnRefreshListener {
    /**
     * One local drawable resource id; the banner below shows whatever this list holds through
     * ImageAdapter.
     */
    private val bannerImg = listOf(
        R.mipmap.ic_home_banner
    )
    /**
     * Shared by initLive, which binds it and handles subscribe taps, and getLive, which fills it;
     * internal, so other classes in the module can reach it.
     */
    internal val liveAdapter by lazy { LiveCourseAdapter() }
    /**
     * Created on first access, which happens in initCourse and so only for type 1 students;
     * getCourse also uses it on refresh.
     */
    private val adapter by lazy { HomeCourseAdapter() }
    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        // Observed with the fragment as lifecycle owner; each string posted on
        // "change_class_success" replaces the tv_major text directly, without a server round trip.
        LiveEventBus.get("change_class_success", String::class.java).observe(this) {
            requireView().findViewById<TextView>(R.id.tv_major).text = it
        }
        // Every view registered with setOnSingleClickListener(this) is dispatched by identity in
        // onSingleClick.
        requireView().findViewById<View>(R.id.tv_major).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.card2).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.card3).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.iv_message).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.iv_search).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.exam_test).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.tv_sc).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.tv_ztjl).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.tv_bj).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.tv_ctk).setOnSingleClickListener(this)
        requireView().findViewById<View>(R.id.tv_tkjl).setOnSingleClickListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshlayout).setOnRefreshListener(this)
        // A missing key defaults to 1, so a student with no stored type sees the recommended
        // section.
        if (SPUtils.getInt("sp_login_data_student_type", 1) == 1) {
            requireView().findViewById<TextView>(R.id.tv_tj).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_tj).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_tj).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_tj).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.iv_search).visibility = View.GONE
        // The banner is typed Int to match bannerImg; passing the fragment to
        // addBannerLifecycleObserver binds the banner to this fragment's lifecycle.
        requireView().findViewById<Banner<Int, ImageAdapter>>(R.id.iv_banner)
            .setAdapter(ImageAdapter(bannerImg))
            .setBannerRound(20F)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
    }

    /**
     * Starts independent requests; their callbacks can arrive in any order, since none of them
     * reads another's result.
     */
    override fun initData() {
        super.initData()
        getClassList()
        if (SPUtils.getInt("sp_login_data_student_type", 1) == 1) {
            initCourse()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_tj).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_tj).visibility = View.GONE
        }
        initLive()
        getDuration()
    }

    /**
     * The clicked view is compared by reference with views found again on each tap; if view is
     * null, every comparison fails and the tap does nothing.
     */
    override fun onSingleClick(v: View) {
        if (v == view?.findViewById<View>(R.id.tv_major)) {
            val builder = XPopup.Builder(context)
            // The class picker popup is anchored to the R.id.top view.
            builder.atView(view?.findViewById(R.id.top))
                .asCustom(MarjorDialog(context))?.show()
        } else if (v == view?.findViewById<View>(R.id.card2)) {
            startActivity(Intent(context, StudyListActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.card3)) {
            startActivity(Intent(context, QuestActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.iv_message)) {
            startActivity(Intent(context, MessageActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.iv_search)) {
            startActivity(Intent(context, SearchActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.exam_test)) {
            startActivity(Intent(context, ExamTestActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.tv_sc)) {
            startActivity(Intent(context, MyCollectionActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.tv_bj)) {
            startActivity(Intent(context, MyNoteActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.tv_ztjl)) {
            startActivity(Intent(context, MakeRecordActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.tv_ctk)) {
            startActivity(Intent(context, MyErrorActivity::class.java))
        } else if (v == view?.findViewById<View>(R.id.tv_tkjl)) {
            startActivity(Intent(context, ListenRecordActivity::class.java))
        }
    }

    private fun initCourse() {
        requireView().findViewById<RecyclerView>(R.id.rv_tj).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_tj).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_tj).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_tj).adapter = adapter
        // The position indexes adapter.data at tap time, and that row's id is passed to
        // CourseDetailsActivity as a Serializable extra named "id".
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(context, CourseDetailsActivity::class.java)
                    .putExtra("id", adapter.data[position].id as Serializable?)
            )
        }
        getCourse()
    }

    private fun getCourse() {
        // This is the only callback here that calls finishRefresh; a failed request calls it too.
        val finish = { view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshlayout)?.finishRefresh() }
        // Only the first page with isHome = 1 is fetched, and setList replaces the whole list each
        // time, so a refresh never appends rows.
        apiService().getGoodsList(page = 1, isHome = 1).onCallback(context, failed = { finish() }, listener = {
            adapter.setList(it.data?.content)
            finish()
        })
    }
    private fun initLive() {
        // The child click listener below fires only for child ids registered here, so only taps on
        // img_color toggle a subscription.
        liveAdapter.addChildClickViewIds(R.id.img_color)
        liveAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (liveAdapter.data[position].studentSubscribe == true) {
                // The local flag flips only in the success listener; no failed handler is given,
                // so a failed request leaves the row as it was.
                apiService().cancelSubscribeLive(liveAdapter.data[position].id.toString()).onCallback(
                    context,
                    listener = {
                        liveAdapter.data[position].studentSubscribe = false
                        liveAdapter.notifyItemChanged(position)
                    })
            } else {
                apiService().subscribeLive(liveAdapter.data[position].id.toString()).onCallback(
                    context,
                    listener = {
                        liveAdapter.data[position].studentSubscribe = true
                        liveAdapter.notifyItemChanged(position)
                    })

            }
        }
        // A default vertical LinearLayoutManager, unlike the horizontal one used for recommended
        // courses.
        requireView().findViewById<RecyclerView>(R.id.rv_zb).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_zb).adapter = liveAdapter
        getLive()
    }

    /**
     * Called by initLive and onRefresh; the live list is always fetched, whatever the student
     * type.
     */
    private fun getLive() {
        apiService().getLiveCourse().onCallback(context, listener = {
            liveAdapter.setList(it.data?.content)
            if (liveAdapter.itemCount > 0) {
                // tv_des_live follows the row count after setList: 3 rows show it, 0 rows or null
                // content hide it.
                view?.findViewById<TextView>(R.id.tv_des_live)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.tv_des_live)?.visibility = View.GONE
            }
        })

    }

    /**
     * A non-empty list shows tv_major and hides tv_gzzk; a null or empty list does the reverse and
     * stores id 0 and an empty name.
     */
    private fun getClassList() {
        apiService().getClassList(true).onCallback(context, listener = {
            if (it.data != null && (it.data?.size ?: 0) > 0) {
                view?.findViewById<TextView>(R.id.tv_major)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_gzzk)?.visibility = View.GONE
                // Every item with isDefault true writes the label and both stored values, so when
                // two items are default the later one wins; with no default item, the label and
                // stored values keep their earlier contents.
                it.data?.forEach { item ->
                    if (item.isDefault == true) {
                        view?.findViewById<TextView>(R.id.tv_major)?.text = item.title
                        SPUtils.put("student_class_id", item.id!!)
                        SPUtils.put("student_class_name", item.title.toString())
                    }
                }
            } else {
                view?.findViewById<TextView>(R.id.tv_major)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_gzzk)?.visibility = View.VISIBLE
                SPUtils.put("student_class_id", 0)
                SPUtils.put("student_class_name", "")
            }
        })
    }

    /**
     * Each call refetches the class list, so a default class changed on another screen shows up on
     * return.
     */
    override fun isResume() {
        super.isResume()
        getClassList()
    }

    /**
     * examDuration goes straight into tv_day as text; if data is null, the text is set to null.
     */
    private fun getDuration() {
        apiService().getDurationExam().onCallback(context, listener = {
            view?.findViewById<TextView>(R.id.tv_day)?.text =
                it.data?.examDuration
        })
    }

    /**
     * The duration, class and live requests run without a callback to the refresh layout, so the
     * indicator may close before they finish.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getDuration()
        getClassList()
        getLive()
        // Only type 1 refetches courses, and getCourse closes the refresh indicator; other types
        // close it here.
        if (SPUtils.getInt("sp_login_data_student_type", 1) == 1) {
            getCourse()
        } else refreshLayout.finishRefresh()
    }
}
