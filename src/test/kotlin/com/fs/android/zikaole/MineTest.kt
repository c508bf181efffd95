/*
 * Tests the Mine tab of MainActivity and the list screens reached from it. mine() stores the
 * student type, builds the activity through a controller kept in c so tests can pause and resume
 * it, and switches to tab 1. grid() checks that each grid entry opens a screen titled with the
 * entry's label. list() opens the app first so a class id is stored, then launches a list screen
 * and waits for its row count.
 */
package com.fs.android.zikaole

import android.app.Activity
import android.widget.*
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.mine.activity.*
import com.hpb.common.ccc.utils.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*

class MineTest : AppTest() {
    // Kept so the lifecycle can be driven later; a always reads the activity from it.
    private lateinit var c: ActivityController<MainActivity>
    private val a get() = c.get()
    private fun mine(type: Int = 1) {
        SPUtils.put("sp_login_data_student_type", type)
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        a.tab(1, bottom_tab)
        // The student name fills once the Mine tab's data has come back.
        waitUntil { a.text(name) != "" }
    }
    /** Taps grid [id]'s entries, then opens each: name>screen, its title the name. */
    private fun grid(id: Int) = (0 until a.count(id)!!).map { a.row(it, id).let { v -> tap(v); v.text(name) to started(a) } }
        .joinToString(" ") { (n, i) -> assertEquals(n, go(i).text(toolbar_title)); "$n>${i.name}" }
    // app() waits for the stored class id before the list screen launches.
    private inline fun <reified T : Activity> list(n: Int) = app().let { launch<T>() }.also { waitUntil { it.count() == n } }
    private fun Activity.rows() = (0 until count()!!).map { txt(row(it)) }

    // M1
    @Test fun showsStudentVersionAndGrids() {
        // The avatar URL points back at the stub server, so its request proves the image was
        // fetched.
        server.state.getAsJsonObject("Student").addProperty("Avatar", server.baseUrl + "upload/a.png")
        mine()
        assertEquals("张小明 ID：1001 当前版本  1.0.0", a.texts(name, uid, version).joinToString(" "))
        waitUntil { "GET upload/a.png" in server.requests }
        // Each pair is label>screen, in grid order.
        assertEquals("我的课程>MyCourse 听课记录>ListenRecord 课程讲义>CourseExtra 直播课>MyLive 试听课程>Audition", grid(rv_mystudy))
        assertEquals("我的题库>Quest 做题记录>MakeRecord 错题库>MyError 笔记>MyNote 我的收藏>MyCollection", grid(rv_mypractice))
        assertEquals("订单中心>Order 激活码>CdKey 购物车>ShopCar 发票中心>Bill 评价中心>Rate 帮助中心>Help 收货中心>Address", grid(rv_else))
    }

    // M1
    @Test fun typeTwoGrid() {
        mine(2)
        // Type 2 keeps only the help entry.
        assertEquals("帮助中心>Help", grid(rv_else))
    }

    // M2
    @Test fun versionCheckAnswers() {
        mine()
        val ver = server.state.getAsJsonObject("AppVersion")
        fun check(): String {
            // Resets the dialog and toast records, taps the version row, and reports either the
            // toast or the dialog's title, text, cancelability and whether it stays open after the
            // update button.
            ShadowAlertDialog.reset(); ShadowToast.reset()
            a.tap(rl_version)
            waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null || toast() != null }
            val d = ShadowAlertDialog.getLatestAlertDialog() ?: return toast()!!
            fun t(id: Int) = d.findViewById<TextView>(id)
            t(btn_update_sure).performClick()
            return "${t(tv_update_title).text} ${t(tv_update_content).text} ${shadowOf(d).isCancelable} ${d.isShowing}"
        }
        val r = "版本更新 ${ver["Desc"].asString}"
        // An ordinary update is cancelable, closes on the button and opens the package URL.
        assertEquals("$r true false", check())
        assertEquals(ver["Pkg"].asString, nextStarted(a)!!.dataString)
        ver.addProperty("Force", 1)
        // Force=1 keeps the dialog open and uncancelable; VersionNumber 1 counts as current; with
        // no AppVersion the tap only toasts.
        assertEquals("$r false true", check())
        ver.addProperty("VersionNumber", 1)
        assertEquals("已是最新版本", check())
        server.state.remove("AppVersion")
        assertEquals("暂无版本信息", check())
    }

    // M3
    @Test fun opensScreensAndReloadsOnResume() {
        mine()
        assertEquals("Setting:设置 Message:消息中心 Basic:基本信息", listOf(setting, message, header)
            .joinToString(" ") { a.tap(it); title(started(a)) })
        server.state.getAsJsonObject("Student").addProperty("RealName", "张大明")
        // Resuming refetches the student, so the new name shows.
        c.pause().resume()
        waitUntil { a.text(name) == "张大明" }
        ShadowToast.reset()
        // The resume's requests are held and sent only after destroy; settle then checks that
        // their late answers raise no toast.
        reversed { c.pause().resume().pause().stop().destroy() }
        settle()
        assertNull(toast())
    }

    // L5
    @Test fun myCourses() = assertEquals("基础会计学|会计专业核心课|课程有效期：2025-12-31|", list<MyCourseActivity>(3).rows()[0])

    // L6
    @Test fun addressesMarkTheDefault() {
        val a = list<AddressActivity>(2)
        assertEquals(listOf("北京市北京市东城区东直门南大街1号|", "广东省广州市天河区天河路2号|"), a.rows())
        // Resource id of each row's default marker: only the first address is the default.
        val img = { i: Int -> shadowOf(a.row(i).findViewById<ImageView>(icon).drawable).createdFromResId }
        assertEquals(listOf(R.mipmap.ic_address_select, R.mipmap.ic_address_unselect), listOf(img(0), img(1)))
    }

    // L7
    @Test fun collectionListsTheClassCourseAndANoteDeletes() {
        val a = list<MyCollectionActivity>(2)
        assertEquals("章节练习|2024-05-20 21:00:00|会计的基本职能是核算和什么？|笔记|", a.rows()[0])
        assert(a.rows()[1].startsWith("模拟测试|"))
        val n = list<MyNoteActivity>(2)
        assertEquals("章节练习|2024-05-20 21:05:00|会计等式是什么？|删除笔记|", n.rows()[0])
        // Deleting the first note posts its id 3, and the next note moves up.
        n.row(0).tap(note)
        waitUntil { n.count() == 1 }
        assertEquals("Id=3", server.lastBody)
        assertEquals("什么是权责发生制？", n.rows()[0].split("|")[2])
    }
}
