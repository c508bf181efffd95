/*
 * Shows one classmate's profile page: avatar, name, class role, study status, medal counts, and
 * study time, answered questions and score rate for today and for the week, set against that
 * student's targets. initView reads three ids from the launching intent and initData uses them in
 * asynchronous requests whose callbacks write straight into views. The target callback stores its
 * minute, question and rate goals in mStudyTime, mQuestNum and mRate before it requests today's
 * figures, and those goals then serve as divisors for three circular progress bars. A listener on
 * the collapsing app bar swaps the toolbar arrow and title colour depending on whether the header
 * is fully collapsed.
 */
package com.fs.android.zikaole.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.google.android.material.appbar.AppBarLayout
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.BigDecimalUtils
import com.hpb.common.ccc.utils.GlideUtils
import com.calderix.dev.ruina.net.apiService
import com.xuexiang.xui.widget.progress.CircleProgressView
import com.xuexiang.xutil.data.DateUtils

class ClassMateActivity : BaseActivity() {
    /**
     * Filled from the intent in initView and sent with the info and honor requests; studentId
     * alone also goes to the target and statistics requests.
     */
    private var classId: String = ""
    private var studentId: String = ""
    private var classChildrenId: String = ""
    /**
     * Goals kept as strings so they can go straight to BigDecimalUtils; while one is "0",
     * getTodayData leaves the matching ring at 0 instead of dividing by it.
     */
    var mStudyTime = "0"
    var mQuestNum = "0"
    var mRate = "0"
    //启动当前Activity
    fun startClassMateActivity(context: Context,classId:String,studentId:String,classChildrenId:String) {
        // The extras use the same three keys that initView reads back.
        context.startActivity(
            Intent(context, ClassMateActivity::class.java)
                .putExtra("classId", classId)
                .putExtra("studentId", studentId)
                .putExtra("classChildrenId", classChildrenId)
        )
    }
    override fun getLayoutRes(): Int {
        return R.layout.activity_classmate
    }
    // 完成组件初始化
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives the text "null" here, because toString on a null String? returns
        // that word.
        classId = intent.getStringExtra("classId").toString()
        studentId = intent.getStringExtra("studentId").toString()
        classChildrenId = intent.getStringExtra("classChildrenId").toString()
        // The toolbar arrow only closes this page.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    // 初始化数据逻辑
    override fun initData() {
        // All of these requests are asynchronous. The progress bars read mStudyTime, mQuestNum and
        // mRate when the daily answer comes in, so getTarget asks for today's figures once its own
        // answer has set them.
        getTarget()
        getStudentInfo()
        getHonor()
        // Type 2 passes no date and sets isWeek, so it gets the week totals.
        getTodayData(2,null,true)
        // Runs on every scroll offset change. The header counts as collapsed once the absolute
        // offset reaches the total scroll range; for example, with a range of 300 an offset of
        // -300 shows the dark arrow and black title, while -120 keeps the white arrow and white
        // title over the header.
        findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                    resources.getDrawable(R.mipmap.ic_left_arrow)
                findViewById<TextView>(R.id.titlename).setTextColor(Color.BLACK)
            } else {
                findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                    resources.getDrawable(R.mipmap.ic_white_arrow)
                findViewById<TextView>(R.id.titlename).setTextColor(Color.WHITE)
            }
        })
    }

    private fun getStudentInfo(){
        apiService().getStudentInfo(studentId,classId,classChildrenId).onCallback(
            this,
        ) {
            // ic_default_header is passed as the third argument alongside the avatar URL, which
            // may be null.
            GlideUtils.load(
                it.data?.avatar,
                findViewById(R.id.header), R.mipmap.ic_default_header
            )
            findViewById<TextView>(R.id.name).text = it.data?.realName
            // Roles 1 and 2 show the badge with their own text and left icon; any other value,
            // null included, hides the badge.
            when(it.data?.studentRole){
                // 1 班长 2 学习委员
                1-> {
                    findViewById<TextView>(R.id.banzhang).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.banzhang).text = "班长"
                    findViewById<TextView>(R.id.banzhang).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bz, 0, 0, 0)
                }
                2-> {
                    findViewById<TextView>(R.id.banzhang).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.banzhang).text = "学习委员"
                    findViewById<TextView>(R.id.banzhang).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_xxwy, 0, 0, 0)
                }
                else -> {
                    findViewById<TextView>(R.id.banzhang).visibility = View.GONE
                }
            }
            // Only the exact value "reset" shows the resting icon and text; any other status, null
            // included, shows the studying state.
            if(it.data?.learnStatus=="reset"){
                // 休息中
                findViewById<ImageView>(R.id.iv_coffee).setImageResource(R.mipmap.ic_dxx)
                findViewById<TextView>(R.id.tv_reset).text = "休息中"
            }else{
                // 学习中
                findViewById<ImageView>(R.id.iv_coffee).setImageResource(R.mipmap.ic_xuexizhong)
                findViewById<TextView>(R.id.tv_reset).text = "学习中"
            }
        }
    }

    private fun getHonor(){
        apiService().getHonor(studentId,classId,classChildrenId).onCallback(
            this,
        ) {
            // Each medal count follows an "x", so a goldNum of 3 reads "x3".
            findViewById<TextView>(R.id.jp).setText("x"+it.data?.goldNum)
            findViewById<TextView>(R.id.yp).setText("x"+it.data?.silverNum)
            findViewById<TextView>(R.id.tp).setText("x"+it.data?.copperNum)
        }
    }
    /**
     * 获取学习目标
     */
    private fun getTarget(){
        apiService().getTarget(studentId).onCallback(
            this,
        ) {
            // targetLearnLong is divided by 60 to give the minute goal shown after the slash, so
            // 5400 gives 90.
            findViewById<TextView>(R.id.total_time).text = "/"+BigDecimalUtils().format(
                BigDecimalUtils().div(
                    it.data?.targetLearnLong, "60", 1
                )
            )+"分钟"
            findViewById<TextView>(R.id.total_quest).text =
                "/"+it.data?.targetQuestionNum + "道题"
            findViewById<TextView>(R.id.total_score).text =
                "/"+it.data?.targetScoresRate + "%"
            // Divided by 60 like the label above, but with 0 instead of 1 as the last argument;
            // the result becomes the divisor for the time ring.
            mStudyTime = BigDecimalUtils().div(
                it.data?.targetLearnLong, "60", 0
            ).toString()
            // A null targetQuestionNum counts as "0", so the zero check below skips the division.
            // The same holds for mRate.
            mQuestNum = it.data?.targetQuestionNum ?: "0"
            mRate = it.data?.targetScoresRate ?: "0"
            // Type 1 asks for today's figures, passing the current date formatted as yyyyMMdd.
            getTodayData(1,DateUtils.millis2String(
                System.currentTimeMillis(),
                DateUtils.yyyyMMdd.get()
            ),false)
        }
    }
    /**
     * @param type 类型： 1 今日完成 2 本周完成
     */
    private fun getTodayData(type:Int,st:String?,isWeek:Boolean){
        // The request is the same for both rows: the week call passes a null date with isWeek
        // true, the daily call passes a date with isWeek false, and type decides which views the
        // answer fills.
        apiService().getStatisticsTarget(st,isWeek = isWeek,studentId = studentId).onCallback(
            this,
        ) {
            // Type 1 fills today's labels and rings, type 2 fills the week totals, and any other
            // value changes nothing.
            when(type){
                1->{
                    // totalLong is divided by 60 for display, so 1800 gives 30 minutes; the same
                    // value is shown again inside the time ring.
                    findViewById<TextView>(R.id.current_time).text =
                        BigDecimalUtils().div(
                            it.data?.totalLong.toString(), "60", 1
                        )
                    findViewById<TextView>(R.id.current_quest).text =
                        it.data?.questionCountFinish.toString()
                    // The score rate is rounded half up to one place, so 87.25 shows as 87.3.
                    findViewById<TextView>(R.id.current_score).text =
                        BigDecimalUtils().roundHalfUp(it.data?.questionScoreRate, 1)
                    // 圆形的百分比
                    findViewById<TextView>(R.id.tv_time_progress).text =
                        BigDecimalUtils().div(
                            it.data?.totalLong.toString(), "60", 1
                        )
                    findViewById<TextView>(R.id.tv_quest_progress).text =
                        it.data?.questionCountFinish.toString()
                    findViewById<TextView>(R.id.tv_score_progress).text =
                        BigDecimalUtils().roundHalfUp(it.data?.questionScoreRate, 1)
                    // 圆形进度条
                    if(mStudyTime != "0"){
                        // The ring gets totalLong divided by the stored time goal; the nullable
                        // result is converted with toFloat and force-unwrapped.
                        findViewById<CircleProgressView>(R.id.time_progress).progress =
                            BigDecimalUtils().div(
                                it.data?.totalLong.toString(), mStudyTime, 1
                            )
                                ?.toFloat()!!
                    }else{
                        findViewById<CircleProgressView>(R.id.time_progress).progress =
                            0f
                    }

                    if(mQuestNum != "0"){
                        // Finished questions divided by the question goal; the zero check above
                        // keeps a missing goal from becoming the divisor.
                        findViewById<CircleProgressView>(R.id.quest_progress).progress =
                            BigDecimalUtils().div(
                                it.data?.questionCountFinish.toString(), mQuestNum, 1
                            )
                                ?.toFloat()!!
                    }else{
                        findViewById<CircleProgressView>(R.id.quest_progress).progress =
                            0f
                    }

                    if(mRate != "0"){
                        // The day's score rate divided by the target rate, guarded by the same
                        // zero check.
                        findViewById<CircleProgressView>(R.id.score_progress).progress =
                            BigDecimalUtils().div(
                                it.data?.questionScoreRate, mRate, 1
                            )
                                ?.toFloat()!!
                    }else{
                        findViewById<CircleProgressView>(R.id.score_progress).progress =
                            0f
                    }
                }
                2->{
                    // The week row uses the same minute conversion and rounding as today's row,
                    // but it sets no rings.
                    findViewById<TextView>(R.id.sum_time).text =
                        BigDecimalUtils().div(
                            it.data?.totalLong.toString(), "60", 1
                        )

                    findViewById<TextView>(R.id.sum_quest).text =
                        it.data?.questionCountFinish.toString()
                    findViewById<TextView>(R.id.sum_score).text =
                        BigDecimalUtils().roundHalfUp(it.data?.questionScoreRate, 1)
                }
            }
        }
    }
}
