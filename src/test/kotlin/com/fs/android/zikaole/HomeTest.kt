/*
 * Tests the home tab of MainActivity: the class header, the live and course lists, live booking,
 * the class dialog, pull to refresh and the shortcut entries. home() launches the activity and
 * waits for the day count, class name and live rows. refresh() drives SmartRefreshLayout and waits
 * until it closes. Tests edit server.state or server.fail before an action to change what the next
 * answers hold.
 */
package com.fs.android.zikaole

import android.os.Looper.getMainLooper
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.dialog.MarjorDialog
import com.fs.android.zikaole.utils.LoginUtils
import com.hpb.common.ccc.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    private lateinit var a: MainActivity
    private fun v(id: Int) = a.findViewById<View>(id)
    /**
     * The booking label of live row i, whose text moves between 预约 and 已预约.
     */
    private fun img(i: Int) = a.row(i, rv_zb).findViewById<TextView>(img_color)
    /**
     * Vertical position in the window, used to check where the class dialog opens.
     */
    private fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
    private fun home() {
        a = launch<MainActivity>()
        waitUntil { a.text(tv_day) != "" && a.text(tv_major) != "" && txt(v(rv_zb)) != "" }
    }
    /** Pulls to refresh and waits until the indicator has closed and [done]. */
    private fun refresh(done: () -> Boolean) = a.findViewById<SmartRefreshLayout>(smartRefreshlayout).let { srl ->
        srl.autoRefresh()
        // Each round also advances the looper clock 100 ms so the layout's timed steps can finish
        // and its state can return to None.
        waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); srl.state == RefreshState.None && done() }
    }

    // S1, H1
    @Test fun startShowsHome() {
        // Emptying the province list lets the test see Home fill it again.
        LoginUtils.mProvinceListData = ArrayList()
        home()
        waitUntil { txt(v(rv_tj)) != "" && LoginUtils.mProvinceListData.isNotEmpty() }
        // Class name and day count on screen, then the class id and name Home wrote to settings.
        assertEquals("2024级会计专业 128 11 2024级会计专业", "${a.text(tv_major)} ${a.text(tv_day)} " +
            "${SPUtils.getInt("student_class_id")} ${SPUtils.getString("student_class_name")}")
        assertEquals("会计基础直播答疑|2024-06-01 19:00|已预约|", txt(a.row(0, rv_zb)))
        assertEquals(listOf(true, 5, 3), listOf(v(tv_des_live).isShown, a.count(rv_zb), a.count(rv_tj)))
        assertEquals("会计专业全程班|￥1980.00|", txt(a.row(0, rv_tj)))
        // Recommended courses come from one page of 20 with IsHome=1.
        assert("GET api/goods/list?IsHome=1&Size=20&Page=1" in server.requests)
        assertEquals(R.mipmap.ic_home_banner, shadowOf(a.findViewById<ImageView>(iv_banner_image).drawable).createdFromResId)
    }

    // H2
    @Test fun liveRowSubscribesAndCancels() {
        home()
        // Row 1 starts unbooked and row 0 booked: each tap flips the label, and the cancel body
        // names live 1.
        tap(img(1))
        waitUntil { img(1).text == "已预约" }
        tap(img(0))
        waitUntil { img(0).text == "预约" }
        assertEquals("LiveId=1", server.lastBody)
        // Row 4 has ended, so its tap only toasts and the label stays 预约.
        tap(img(4))
        waitUntil { toast() == "直播已结束" }
        assertEquals("预约", img(4).text)
    }

    // H3
    @Test fun classDialogChangesClass() {
        home()
        a.tap(tv_major)
        // The class dialog is the last view added to the content frame.
        val d = (v(android.R.id.content) as ViewGroup).run { getChildAt(childCount - 1) as MarjorDialog }
        val rv = d.findViewById<RecyclerView>(rv_class)
        waitUntil { rv.childCount == 3 }
        // Row 1 reads class, course and status, and the dialog's top sits at the bottom edge of
        // the top bar.
        assertEquals("2024级法律专业|法律专业专科班|待开始| ${y(v(top)) + v(top).height}", "${txt(rv.row(1))} ${y(d)}")
        tap(rv.row(1))
        waitUntil { a.text(tv_major) == "2024级法律专业" }
        // After the choice the server got StudentClassId=12, the dialog has left the view tree
        // (parent null) and settings hold 12.
        assertEquals("StudentClassId=12 null 12", "${server.lastBody} ${d.parent} ${SPUtils.getInt("student_class_id")}")
    }

    // H4
    @Test fun refreshReloadsForTypeTwo() {
        // Student type 2 hides the recommended courses.
        SPUtils.put("sp_login_data_student_type", 2)
        home()
        assertEquals(listOf(false, false), listOf(v(tv_tj).isShown, v(rv_tj).isShown))
        // The refresh must then show day 7, no class and no lives; the class id reads 0, since a
        // removed key would give the default 9.
        server.state.apply { getAsJsonObject("Site").addProperty("ExamDuration", "7"); remove("Classes"); remove("Lives") }
        // Type 2 closes the indicator at once, so the day, classes and lives may answer in any order.
        val shown = { listOf(a.text(tv_day), v(tv_gzzk).isShown, v(tv_major).isShown, v(tv_des_live).isShown,
            SPUtils.getInt("student_class_id", 9), a.count(rv_zb)) }
        refresh { shown() == listOf("7", true, false, false, 0, 0) }
        // Type 2 never asks for goods, even on refresh.
        assert(server.requests.none { it.startsWith("GET api/goods") })
    }

    // H4
    @Test fun failedCoursesEndTheRefresh() {
        home()
        // A failing goods list must still close the indicator and toast the server's message.
        server.fail["api/goods/list"] = "加载失败"
        refresh { toast() == "加载失败" }
    }

    // H5
    @Test fun shortcutsAndCourseOpenScreens() {
        home()
        assertEquals("StudyList:课程学习 Quest:我的题库 Message:消息中心 ExamTest:考试测试 Search:搜索 MyCollection:我的收藏 MakeRecord:做题记录 MyNote:笔记 MyError:错题库 ListenRecord:听课记录",
            listOf(card2, card3, iv_message, exam_test, iv_search, tv_sc, tv_ztjl, tv_bj, tv_ctk, tv_tkjl)
                .joinToString(" ") { v(it).performClick(); title(started(a)) })
        tap(a.row(1, rv_tj))
        // Row 1 is goods 2, passed as a serializable id extra.
        assertEquals("CourseDetails 2", started(a).let { "${it.name} ${it.getSerializableExtra("id")}" })
    }
}
