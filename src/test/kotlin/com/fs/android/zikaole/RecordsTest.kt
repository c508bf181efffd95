/*
 * Tests the list screens for lives, listen records, practice records and messages. ListTest keeps
 * the open activity in a and reads its main list as one string of texts ended by '|', so checks
 * look for substrings. Paging goes through SmartRefreshLayout's load more, and server.requests
 * shows the page and filter each reload asked for. A PageSize in server.state makes the first page
 * short, so load more has rows to add.
 */
package com.fs.android.zikaole

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.mine.activity.*
import com.fs.android.zikaole.ui.mine.adapter.MessageAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test

/**
 * Shared helpers for screens with one main list and a refresh layout.
 */
abstract class ListTest : AppTest() {
    lateinit var a: Activity
    /**
     * All shown texts of the main list, each ended by '|'.
     */
    fun rows() = txt(a.rv())
    fun row(i: Int, id: Int = rv) = a.row(i, id)
    /**
     * Finds a view in r, by default the whole window.
     */
    fun v(id: Int, r: View = a.window.decorView): View = r.findViewById(id)
    /**
     * Asks for the next page as if pulled up at the end.
     */
    fun more() = a.findViewById<SmartRefreshLayout>(smartRefreshlayout).autoLoadMore()
    /**
     * The newest request the server saw, as method and path.
     */
    fun last() = server.requests.last()
    /**
     * Launches T and waits until s appears in the list.
     */
    inline fun <reified T : Activity> open(s: String) { a = launch<T>(); waitUntil { s in rows() } }
}

class RecordsTest : ListTest() {

    // L1
    @Test fun myLive() {
        // One item per page, so the second tab needs load more to show its second live.
        server.state.addProperty("PageSize", 1)
        open<MyLiveActivity>("会计基础直播答疑|")
        assertTrue("取消预约|" in rows())
        tap(row(0))
        // Tapping a booked live opens its web link.
        assertEquals("https://example.com/live/1", started(a).data.toString())
        a.tab(1)
        waitUntil { "马原考点精讲" in rows() }
        more()
        // After load more, the replay row and the next live both show.
        waitUntil { "马原考点精讲|2024-05-01 10:00:00||查看回放|近代史回顾|" in rows() }
        row(1).tap(tvSubAndApp)
        assertEquals("https://example.com/live/5", started(a).data.toString())
        a.tab(0)
        // Back on tab 0 the list reloads from page 1 of the wait filter and the replays are gone.
        waitUntil { last() == "GET api/live/subscribe?LiveStatus=wait&Page=1" && "会计基础直播答疑" in rows() }
        assertFalse("马原" in rows())
        // A failed cancel toasts the server's message and keeps the row.
        server.fail["api/live/cancel"] = "未预约该直播"
        row(0).tap(tvSubAndApp)
        waitUntil { toast() == "未预约该直播" }
        assertTrue("会计基础直播答疑" in rows())
        // With the failure cleared the cancel goes through, for live 1, and the empty view shows.
        server.fail.clear()
        row(0).tap(tvSubAndApp)
        waitUntil { "暂无数据" in rows() }
        assertEquals("LiveId=1", server.lastBody)
    }

    // L2
    @Test fun listenRecords() {
        // Two records per page, so the second section needs load more.
        server.state.addProperty("PageSize", 2)
        a = app()
        a.tap(tv_tkjl)
        // Listen records opens from the app's shortcut, which has stored a class id.
        a = go(started(a))
        waitUntil { "第一节 资产" in rows() }
        assertEquals("基础会计学|经济法概论|", txt(a.rv(tab)))
        // Progress reads position/length in m:ss: 60 s gives 1:00 and 125 s gives 2:05.
        assertTrue("第一章 总论|第一节 会计的概念|上次学习  1:00/2:05|2024-05-20 20:01:00|继续学习|" in rows())
        more()
        waitUntil { "第一节 资产" in rows() && "第二节 会计的职能" in rows() }
        a.tap(filter)
        tap(row(1, rv_course))
        // Choosing course row 1 reloads page 1 for CourseId 2 and drops the first course's
        // records.
        waitUntil { last() == "GET api/learn-records/list?CourseId=2&Page=1" && !rows().contains("资产") }
        // The chosen tab is drawn in normal style and the other in bold.
        assertEquals(listOf(0, 1), (0..1).map { (row(it, tab) as TextView).typeface.style })
        tap(row(0, tab))
        waitUntil { "第一节 资产" in rows() }
        more()
        waitUntil { "第二节 会计的职能" in rows() }
        row(0).tap(go_on)
        val i = started(a)
        // Continue starts Study with the course id 1 and unit id 101.
        assertEquals("Study 1 101", "${i.name} ${i.getIntExtra("id", 0)} ${i.getIntExtra("unitId", 0)}")
        a.tap(toolbar_edit)
        // Edit mode shows the bottom options and a check icon on each row.
        assertTrue(v(option).isShown && v(iv, row(0)).isShown)
        tap(row(0)); tap(row(1))
        a.tap(delete)
        waitUntil { !rows().contains("资产") }
        assertTrue("第二节 会计的职能" in rows())
        // Both marked records are deleted in one request, ids joined by commas.
        assertEquals("LearnRecordsId=1,2", server.lastBody)
    }

    // L3
    @Test fun makeRecords() {
        open<MakeRecordActivity>("模拟测试一")
        // Each record shows kind, course, section, count, score, time and its action.
        assertTrue("章节练习|基础会计学|第一节 会计的概念|数量：5/5|得分：8/10|2024-05-20 21:00:00|查看解析|随机练习|基础会计学|随机练习|数量：7/20|得分：10/40|继续练习|" in rows())
        // Edit, select all, delete: the three records go in one request.
        a.tap(toolbar_edit); a.tap(all); a.tap(delete)
        waitUntil { "暂无数据" in rows() }
        assertEquals("QuestionRecordsId=1,2,3", server.lastBody)
        // Tab 1 loads another course's records.
        tap(row(1, tab))
        waitUntil { "第一节 经济法的概念" in rows() }
    }
}

/**
 * Tests the message center: paging, tabs, opening by owner type and deleting in edit mode.
 */
class MessageTest : ListTest() {
    /**
     * Ids of the adapter's data, in list order.
     */
    private fun ids() = (a.rv().adapter as MessageAdapter).data.map { it.id }
    /**
     * Whether row i shows its unread mark.
     */
    private fun unread(i: Int) = v(unread, row(i)).isShown
    /**
     * Opens the intent's screen and waits until every string in s appears in it.
     */
    private fun shows(i: Intent, vararg s: String) = go(i).let { d -> waitUntil { s.all { it in txt(d.window.decorView) } } }
    private fun open() = open<MessageActivity>("评价回复")

    // L4
    @Test fun listAndTabs() {
        open()
        // The first request pulls new notices before any list is loaded.
        assertEquals("GET api/student-notices/pull", server.requests[0])
        assertEquals((1..10).map { "$it" }, ids())
        assertTrue("评价回复|2024-05-31 10:00:00|您的评价收到了回复|" in rows())
        assertTrue(unread(0) && !unread(3))
        // The live notice ends in a link drawn with one image span.
        val link = (v(sub_content, row(1)) as TextView).text as Spanned
        assertEquals("您预约的直播即将开始>>   网页链接", "$link")
        assertEquals(1, link.getSpans(0, link.length, ImageSpan::class.java).size)
        more()
        // Load more adds the last two of 12 notices.
        waitUntil { ids().size == 12 }
        a.tab(1)
        waitUntil { ids() == listOf("13", "14") }
        // Tab 1 reloads page 1 of Type=2 with only its own notices.
        assertEquals("GET api/student-notices/list?Type=2&Page=1", last())
    }

    // L4
    @Test fun tapOpensByOwnerTypeAndMarksRead() {
        open()
        tap(row(0))
        val r = started(a)
        // Opening a notice fetches its item, which clears the unread mark.
        waitUntil { !unread(0) }
        assertEquals("GET api/student-notices/item?Id=1", last())
        shows(r, "评价详情", "老师讲得很清楚", "感谢支持")
        // Row 1's live notice opens its web link.
        tap(row(1))
        assertEquals("https://example.com/live/1", started(a).data.toString())
        // Row 2 marks read but starts no screen.
        tap(row(2))
        waitUntil { !unread(2) }
        assertNull(nextStarted(a))
        tap(row(3))
        shows(started(a), "订单已发货", "您的教材已发货")
        a.tab(1)
        waitUntil { "反馈已处理" in rows() }
        tap(row(0))
        shows(started(a), "视频无法播放", "已处理")
    }

    // L4
    @Test fun editDelete() {
        open()
        more()
        waitUntil { ids().size == 12 }
        val e = v(toolbar_edit) as TextView
        tap(e)
        assertTrue(e.text == "保存" && v(rl_bt).isShown && v(select, row(0)).isShown)
        // Delete with nothing selected sends no request.
        val n = server.requests.size
        a.tap(delete)
        settle()
        assertEquals(n, server.requests.size)
        // In edit mode a tap selects the row and opens nothing.
        tap(row(0)); tap(row(2))
        assertNull(nextStarted(a))
        a.tap(delete)
        // Notices 1 and 3 go in one request, and the list reloads page 1 of Type=1.
        waitUntil { ids().firstOrNull() == "2" }
        assertEquals("Id=1,3", server.lastBody)
        assertEquals("GET api/student-notices/list?Type=1&Page=1", last())
        a.tap(all); a.tap(delete)
        waitUntil { "暂无数据" in rows() }
        // Select all then deletes all ten remaining ids, leaving the empty view.
        assertEquals("Id=2,4,5,6,7,8,9,10,11,12", server.lastBody)
    }
}
