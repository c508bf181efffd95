/*
 * Tests the class screens: MyClassActivity's cadres and ranking, RankActivity's three ranking
 * tabs, ClassMateActivity's profile and progress circles, and BigDecimalUtils' rounding. A tap is
 * checked through the intent it starts, which opened() reduces to the screen name plus three
 * string extras. One test replaces the server with a two-student seed to check the empty ranking
 * slots.
 */
package com.fs.android.zikaole

import android.app.Activity
import android.view.View
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.home.activity.*
import com.fs.android.zikaole.utils.RepositoryManager
import com.hpb.common.ccc.utils.BigDecimalUtils
import com.xuexiang.xui.widget.progress.CircleProgressView
import org.junit.Assert.*
import org.junit.Test
import stubs.server.StubServer

class ClassTest : AppTest() {
    /**
     * Gives e.g. ClassMate[11, 1002, 111] from the name and the classId, studentId and
     * classChildrenId extras, or null when nothing started; mate builds the expected string.
     */
    private fun Activity.opened() = nextStarted(this)?.run { name + listOf("classId", "studentId", "classChildrenId").map(::getStringExtra) }
    private fun mate(s: String, c: Int = 111) = "ClassMate[11, $s, $c]"
    private fun Activity.progress() = listOf(time_progress, quest_progress, score_progress).map { findViewById<CircleProgressView>(it).progress }
    /**
     * The timeout is swallowed so that a mismatch fails in assertEquals, showing both lists
     * instead of "timed out".
     */
    private fun see(want: List<String>, got: () -> List<String>) { runCatching { waitUntil { got() == want } }; assertEquals(want, got()) }
    /**
     * Waits until the monitor name and first ranked name are filled and are not the 暂无
     * placeholder.
     */
    private fun myClass() = launch<MyClassActivity>().also { a -> waitUntil { a.texts(tv_bz, first_name).none { it.isEmpty() || it == "暂无" } } }

    @Test fun myClassShowsCadresAndRankingAndOpensClassmates() {
        val a = myClass()
        see(listOf("李班长", "王学委", "李班长", "今日学习：50.0分钟", "王学委", "今日学习：40.0分钟", "赵一", "今日学习：30.0分钟")) {
            a.texts(tv_bz, tv_xxyw, first_name, first_time, second_name, second_time, third_name, third_time)
        }
        // Row 2 shows rank 6, so list rows follow the three podium slots: positions 0, 1, 2 hold
        // ranks 4, 5, 6.
        assertEquals(listOf("6", "张小明", "今日学习：2.5分钟"), a.row(2).texts(rank, name, study_time))
        a.tap(ll_bz)
        assertEquals(mate("1002"), a.opened())
        a.tap(rl_third)
        assertEquals(mate("1004"), a.opened())
        tap(a.row(0))
        assertEquals(mate("1005", 112), a.opened())
        a.tap(tv_rank)
        assertEquals("Rank", started(a).name)
    }

    @Test fun rankTabsReloadWithTheirFormat() {
        val a = launch<RankActivity>()
        val top = { a.texts(tv_first_name, tv_first_time, tv_third_time) }
        see(listOf("李班长", "50.0分钟", "30.0分钟"), top)
        assertEquals("2.5分钟", a.row(2).text(value))
        a.tab(1)
        see(listOf("王学委", "60道", "30道"), top)
        assertEquals("12道", a.row(1).text(value))
        a.tab(2)
        see(listOf("赵一", "95.0%", "87.3%"), top)
        assertEquals("78.0%", a.row(0).text(value))
        a.tap(iv_first_header)
        assertEquals(mate("1004"), a.opened())
        tap(a.row(0))
        assertEquals(mate("1003"), a.opened())
    }

    @Test fun classmateShowsProfileMedalsTargetsFiguresOrEmptyCircles() {
        val a = myClass()
        a.tap(ll_bz)
        // The classmate screen's requests are held and sent last first, so their answers arrive in
        // reverse and the shown figures must not depend on arrival order.
        val c = reversed { go<ClassMateActivity>(a) }
        see(listOf("李班长", "班长", "学习中", "x5", "x1", "x0", "/100分钟", "/90道题", "/95%", "50.0", "45", "92.5", "300.0", "300", "90.1")) {
            c.texts(name, banzhang, tv_reset, jp, yp, tp, total_time, total_quest, total_score,
                current_time, current_quest, current_score, sum_time, sum_quest, sum_score)
        }
        // Every circle of the first classmate is above 0, while the second classmate's three
        // circles stay at 0.
        check(c.progress().all { it > 0f })
        tap(a.row(1))
        val d = go<ClassMateActivity>(a)
        see(listOf("孙三", "学习中", "x0", "10.0", "8", "50.0")) { d.texts(name, tv_reset, jp, current_time, current_quest, current_score) }
        assertEquals(View.GONE, d.findViewById<View>(banzhang).visibility)
        assertEquals(listOf(0f, 0f, 0f), d.progress())
        assertNull(toast())
    }

    @Test fun rankingOfTwoLeavesThirdSlotEmpty() {
        // Swaps in a two-student seed: the signed-in student in Student and one classmate in
        // Students, so the ranking has only two entries.
        server.stop()
        server = StubServer("""{"Student":{"Id":1,"RealName":"甲","StudentRole":1,"Today":{"TotalLong":"60"}},"Students":[{"Id":2,"RealName":"乙","Today":{"TotalLong":"120"}}]}""")
        RepositoryManager.baseUrl = server.start()
        val a = myClass()
        // 乙's TotalLong 120 shows as 2.0 minutes, 120/60, and ranks first over 甲's 60; the third
        // slot stays blank.
        see(listOf("乙", "今日学习：2.0分钟", "甲", "")) { a.texts(first_name, first_time, second_name, third_name) }
        // With two students nothing lies past the podium, so the list is empty and tapping the
        // blank third slot starts nothing.
        assertEquals(0, a.count())
        a.tap(rl_third)
        assertNull(a.opened())
        val r = launch<RankActivity>()
        see(listOf("甲", "")) { r.texts(tv_second_name, tv_third_name) }
        r.tap(iv_third_header)
        assertNull(r.opened())
    }

    /**
     * HALF_UP at the given scale: 150/60 = 2.5, 5/60 = 0.083 gives 0.1, a null dividend counts as
     * 0, 87.25 gives 87.3, and 6000/60 = 100.0 formats as 100.
     */
    @Test fun bigDecimalDividesAndRoundsHalfUp() {
        val b = BigDecimalUtils()
        assertEquals(listOf("2.5", "0.1", "0", "87.3", "100", "30"),
            listOf(b.div("150", "60", 1), b.div("5", "60", 1), b.div(null, "60", 0), b.roundHalfUp("87.25", 1), b.format(b.div("6000", "60", 1)), b.format("30.0")))
    }
}
