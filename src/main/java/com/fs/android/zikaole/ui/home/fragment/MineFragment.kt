/*
 * Builds the profile screen: three grids of shortcut tiles, where each tile pairs a label, an icon
 * and an activity class, plus header controls for settings, messages, version check and the
 * profile page. initView fills the tile lists from parallel name and icon arrays. The student type
 * stored in SPUtils decides whether the third grid gets seven tiles or only the help tile. Student
 * details are fetched in initData and again on every isResume, and they write the name, avatar and
 * ID into the header. All header clicks go to one onSingleClick handler, and the version row asks
 * the server for the latest version, then either opens an update dialog or shows a toast.
 */
package com.fs.android.zikaole.ui.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.MyJumpBean
import com.fs.android.zikaole.ui.home.adapter.MyJumpAdapter
import com.fs.android.zikaole.ui.mine.activity.AddressActivity
import com.fs.android.zikaole.ui.mine.activity.AuditionActivity
import com.fs.android.zikaole.ui.mine.activity.BasicActivity
import com.fs.android.zikaole.ui.mine.activity.BillActivity
import com.fs.android.zikaole.ui.mine.activity.CdKeyActivity
import com.fs.android.zikaole.ui.mine.activity.CourseExtraActivity
import com.fs.android.zikaole.ui.mine.activity.HelpActivity
import com.fs.android.zikaole.ui.mine.activity.ListenRecordActivity
import com.fs.android.zikaole.ui.mine.activity.MakeRecordActivity
import com.fs.android.zikaole.ui.mine.activity.MessageActivity
import com.fs.android.zikaole.ui.mine.activity.MyCollectionActivity
import com.fs.android.zikaole.ui.mine.activity.MyCourseActivity
import com.fs.android.zikaole.ui.mine.activity.MyErrorActivity
import com.fs.android.zikaole.ui.mine.activity.MyLiveActivity
import com.fs.android.zikaole.ui.mine.activity.MyNoteActivity
import com.fs.android.zikaole.ui.mine.activity.OrderActivity
import com.fs.android.zikaole.ui.mine.activity.RateActivity
import com.fs.android.zikaole.ui.mine.activity.SettingActivity
import com.fs.android.zikaole.ui.mine.activity.ShopCarActivity
import com.fs.android.zikaole.ui.quest.activity.QuestActivity
import com.fs.android.zikaole.utils.UIUtils
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseFragment
import com.hpb.common.ccc.utils.DeviceUtils
import com.hpb.common.ccc.utils.GlideUtils
import com.hpb.common.ccc.utils.SPUtils
import com.hpb.common.ccc.utils.ToastUtils
import com.hpb.common.ccc.weight.view.OnSingleClickListener
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.calderix.dev.ruina.net.apiService
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

/**
 * Acts as its own single-click listener, so every registered header view ends up in onSingleClick.
 */
class MineFragment : BaseFragment(), OnSingleClickListener {

    private val studyAdapter by lazy {
        MyJumpAdapter()
    }
    private val practiceAdapter by lazy {
        MyJumpAdapter()
    }
    private val otherAdapter by lazy {
        MyJumpAdapter()
    }
    /**
     * Backing lists that are handed to the adapters through setNewInstance; the init methods only
     * append to them.
     */
    private var mStudys = ArrayList<MyJumpBean>()
    private var mPractice = ArrayList<MyJumpBean>()
    private var mOther = ArrayList<MyJumpBean>()

    /**
     * Parallel to nameStudy: initStudy pairs iconStudy[i] with nameStudy[i] by index, so
     * reordering one list means reordering the other.
     */
    private val iconStudy = arrayListOf(
        R.mipmap.ic_my_wdkc,
        R.mipmap.ic_my_tkjl,
        R.mipmap.ic_my_kcjy,
        R.mipmap.ic_my_zbk,
        R.mipmap.ic_audition
    )
    private val nameStudy = arrayListOf("我的课程", "听课记录", "课程讲义", "直播课", "试听课程")

    /**
     * Parallel to namePractice in the same way; initPractice reads indices 0 to 4.
     */
    private val iconPractice = arrayListOf(
        R.mipmap.ic_my_wdtk,
        R.mipmap.ic_my_ztjl,
        R.mipmap.ic_my_ctk,
        R.mipmap.ic_my_bj,
        R.mipmap.ic_my_wdsc
    )
    private val namePractice = arrayListOf("我的题库", "做题记录", "错题库", "笔记", "我的收藏")

    // Student type 1 gets the full "other" menu; any other type only sees the help center
    private val iconOther = if(SPUtils.getInt("sp_login_data_student_type", 1) == 1){
        arrayListOf(
            R.mipmap.ic_my_ddzx,
            R.mipmap.ic_my_jhm,
            R.mipmap.ic_my_gwc,
            R.mipmap.ic_my_fpzx,
            R.mipmap.ic_my_pjzx,
            R.mipmap.ic_my_bzzx,
            R.mipmap.ic_my_shdz
        )
    } else {
        arrayListOf(
            R.mipmap.ic_my_bzzx
        )
    }

    /**
     * Uses the same key and default as iconOther, so both lists always have the same length: seven
     * entries for type 1, one otherwise.
     */
    private val nameOther = if(SPUtils.getInt("sp_login_data_student_type", 1) == 1){
        arrayListOf("订单中心", "激活码", "购物车", "发票中心", "评价中心", "帮助中心", "收货中心")
    } else {
        arrayListOf("帮助中心")
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_mine
    }

    /**
     * The transparent status bar lets content draw under it, which is why initView sizes the
     * lyStatusBar placeholder to push the layout down.
     */
    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.transparentStatusBar()
    }

    override fun initView() {

        // Size the status bar placeholder to the real status bar height once laid out
        (view?.findViewById<LinearLayout>(R.id.lyStatusBar)!!.post{
            // The cast assumes lyStatusBar sits directly in a ConstraintLayout, and reassigning
            // layoutParams makes the new height take effect.
            val layoutParam = view?.findViewById<LinearLayout>(R.id.lyStatusBar)!!.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.height = UIUtils.getStatusBarHeight(requireContext())
            view?.findViewById<LinearLayout>(R.id.lyStatusBar)!!.layoutParams=layoutParam
        })

        // The tile grids are built before the click listeners are set; each init method only
        // appends, so it runs once per view creation.
        initStudy()
        initPractice()
        initOther()

        // The four views go to the same handler, which tells them apart by comparing against
        // findViewById results.
        view?.findViewById<View>(R.id.setting)!!.setOnSingleClickListener(this)
        view?.findViewById<View>(R.id.message)!!.setOnSingleClickListener(this)
        view?.findViewById<View>(R.id.rl_version)!!.setOnSingleClickListener(this)
        view?.findViewById<View>(R.id.header)!!.setOnSingleClickListener(this)
        // A null versionName shows up as the text "null" through string templating.
        view?.findViewById<TextView>(R.id.version)!!.text =
            "当前版本  ${DeviceUtils.getAppVersion()?.versionName}"

    }

    override fun initData() {
        super.initData()
        // This is the first load of the header data; isResume repeats the same request later.
        getStudentInfo()
    }

    private fun initStudy() {
        mStudys.add(MyJumpBean(nameStudy[0], iconStudy[0], MyCourseActivity::class.java))
        mStudys.add(MyJumpBean(nameStudy[1], iconStudy[1], ListenRecordActivity::class.java))
        mStudys.add(MyJumpBean(nameStudy[2], iconStudy[2], CourseExtraActivity::class.java))
        mStudys.add(MyJumpBean(nameStudy[3], iconStudy[3], MyLiveActivity::class.java))
        mStudys.add(MyJumpBean(nameStudy[4], iconStudy[4], AuditionActivity::class.java))

        studyAdapter.setNewInstance(mStudys)
        // With four columns, the five study tiles lay out as a full row of four and a second row
        // with one tile.
        view?.findViewById<RecyclerView>(R.id.rv_mystudy)!!.layoutManager =
            GridLayoutManager(context, 4)
        view?.findViewById<RecyclerView>(R.id.rv_mystudy)!!.adapter = studyAdapter
    }

    private fun initPractice() {
        mPractice.add(MyJumpBean(namePractice[0], iconPractice[0], QuestActivity::class.java))
        mPractice.add(MyJumpBean(namePractice[1], iconPractice[1], MakeRecordActivity::class.java))
        mPractice.add(MyJumpBean(namePractice[2], iconPractice[2], MyErrorActivity::class.java))
        mPractice.add(MyJumpBean(namePractice[3], iconPractice[3], MyNoteActivity::class.java))
        mPractice.add(MyJumpBean(namePractice[4], iconPractice[4], MyCollectionActivity::class.java))

        practiceAdapter.setNewInstance(mPractice)
        view?.findViewById<RecyclerView>(R.id.rv_mypractice)!!.layoutManager =
            GridLayoutManager(context, 4)
        view?.findViewById<RecyclerView>(R.id.rv_mypractice)!!.adapter = practiceAdapter
    }

    private fun initOther() {

        // Rereads the same key as the field initializers, and the index choice depends on it. Type
        // 1 uses indices 0 to 6, while any other value uses only index 0, which is the help center
        // in that branch.
        if(SPUtils.getInt("sp_login_data_student_type", 1) == 1)
        {
            mOther.add(MyJumpBean(nameOther[0], iconOther[0], OrderActivity::class.java))
            mOther.add(MyJumpBean(nameOther[1], iconOther[1], CdKeyActivity::class.java))
            mOther.add(MyJumpBean(nameOther[2], iconOther[2], ShopCarActivity::class.java))
            mOther.add(MyJumpBean(nameOther[3], iconOther[3], BillActivity::class.java))
            mOther.add(MyJumpBean(nameOther[4], iconOther[4], RateActivity::class.java))
            mOther.add(MyJumpBean(nameOther[5], iconOther[5], HelpActivity::class.java))
            mOther.add(MyJumpBean(nameOther[6], iconOther[6], AddressActivity::class.java))
        }
        else
        {
            mOther.add(MyJumpBean(nameOther[0], iconOther[0], HelpActivity::class.java))
        }

        otherAdapter.setNewInstance(mOther)
        view?.findViewById<RecyclerView>(R.id.rv_else)!!.layoutManager =
            GridLayoutManager(context, 4)
        view?.findViewById<RecyclerView>(R.id.rv_else)!!.adapter = otherAdapter
    }

    private fun getStudentInfo() {
        // The header updates use safe calls, so if the fragment's view is gone when the response
        // arrives, they are skipped. A null data field shows an empty name and the text "ID：null".
        apiService().getStudentInfo().onCallback(context) {
            view?.findViewById<TextView>(R.id.name)?.text = it.data?.realName
            GlideUtils.load(it.data?.avatar, view?.findViewById<ImageView>(R.id.header), R.mipmap.ic_default_header)
            view?.findViewById<TextView>(R.id.uid)?.text = "ID：${it.data?.id}"
        }
    }

    /**
     * Refetches student info every time BaseFragment signals a resume, in addition to the first
     * load in initData.
     */
    override fun isResume() {
        super.isResume()
        getStudentInfo()
    }

    /**
     * Views that match none of the four ids are ignored.
     */
    override fun onSingleClick(v: View) {
        if (v == this.view?.findViewById<View>(R.id.setting)) {
            startActivity(Intent(context, SettingActivity::class.java))
        } else if (v == this.view?.findViewById<View>(R.id.message)) {
            startActivity(Intent(context, MessageActivity::class.java))
        } else if (v == this.view?.findViewById<View>(R.id.rl_version)) {
            getVersion()

        } else if (v == this.view?.findViewById<View>(R.id.header)) {
            startActivity(Intent(context, BasicActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getVersion() {
        apiService().getVersion().onCallback(context) {
            if (it.data != null) {
                // An update is offered only when the server's versionNumber is strictly greater
                // than the installed versionCode. For example, server 12 against installed 11
                // opens the dialog, while 11 against 11 shows the up-to-date toast.
                if (it.data?.versionNumber!! > DeviceUtils.getAppVersion()!!.versionCode!!) {
                    UpdateAppUtils
                        .getInstance()
                        .apkUrl(it.data?.pkg.toString())
                        .updateTitle("版本更新")
                        .uiConfig(UiConfig("CUSTOM", R.layout.view_update_dialog_custom))
                        .updateConfig(
                            UpdateConfig().apply {
                                // Only a force value of exactly 1 makes the update mandatory; any
                                // other value, including null, leaves it optional.
                                force = it.data?.force == 1
                            }
                        )
                        .updateContent(it.data?.desc.toString())
                        .update()
                } else {
                    ToastUtils.showCenter("已是最新版本")
                }
            } else {
                // This toast shows when the response carries no data at all, which is different
                // from the up-to-date case.
                ToastUtils.showCenter("暂无版本信息")
            }
        }
    }
}
