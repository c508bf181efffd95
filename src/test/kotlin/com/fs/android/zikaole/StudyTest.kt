/*
 * Robolectric tests of the study screens. Each test starts from a launched activity or from Home's
 * card2, taps through to the next activity and asserts on what that screen shows. Unit rows each
 * hold a RecyclerView of sections, and secs and sec reach into those by unit and section position.
 * The assertions pin exact texts, counts, URLs and resource ids, so they break if the data the app
 * loads in tests changes.
 */
package com.fs.android.zikaole

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.fs.android.zikaole.R.id.*
import com.fs.android.zikaole.ui.home.activity.AgentWebActivity
import com.fs.android.zikaole.ui.mine.activity.*
import com.fs.android.zikaole.ui.quest.activity.DoExerciseActivity
import com.fs.android.zikaole.ui.study.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StudyTest : AppTest() {
    /**
     * Gets the section RecyclerView inside unit row u, which defaults to the first unit; sec then
     * takes section row i of that list, so sec(a, 0, 1) is the first section of the second unit.
     */
    private fun secs(a: Activity, u: Int = 0) = a.row(u).findViewById<RecyclerView>(recyclerView)
    private fun sec(a: Activity, i: Int, u: Int = 0) = secs(a, u).row(i)

    /** Home's card2: the study list, its first unit open. */
    private fun list() = app().let { it.tap(card2); go<StudyListActivity>(it) }.also { it.row(1); it.row(0).tap(unit_layout); sec(it, 2) }

    /**
     * On the study screen every section row keeps practice_layout GONE, while on the study list
     * the same part opens an exercise.
     */
    @Test fun auditionOpensStudyOnFirstSection() {
        val a = launch<AuditionActivity>()
        assertEquals("英语(二)", a.row(1).text(title))
        tap(a.row(0))
        val s = go<StudyActivity>(a)
        sec(s, 1)
        assertEquals("第一节 会计的概念", s.text(toolbar_title))
        assertEquals(2, secs(s).adapter!!.itemCount)
        assertEquals(View.GONE, sec(s, 0).findViewById<View>(practice_layout).visibility)
    }

    /**
     * After the exercise checks, switching to tab 1 loads a different unit list. waitUntil is used
     * because the first unit name is not there at once.
     */
    @Test fun studyListOpensExercise() {
        val a = list()
        assertEquals(2, a.findViewById<CommonTabLayout>(tab).tabCount)
        assertEquals("2:05", sec(a, 0).text(time))
        sec(a, 0).tap(practice_layout)
        val d = go<DoExerciseActivity>(a)
        waitUntil { d.text(tv_count) == "共5题" }
        assertEquals("第一节 会计的概念", d.text(toolbar_title))
        a.tab(1)
        waitUntil { a.row(0).text(unit_name) == "第一章 经济法基础" }
    }

    /**
     * Covers taps that start nothing: a section with no preview and a section with no exercises
     * each only show a toast. Opening unit 1 then sets unit 0's section list to GONE, so only one
     * unit stays open.
     */
    @Test fun studyListBranches() {
        val a = list()
        sec(a, 2).tap(section_layout)
        assertEquals("暂不能试听该节课程", toast())
        sec(a, 1).tap(practice_layout)
        assertEquals("章节暂无练习题", toast())
        assertNull(nextStarted(a))
        a.row(1).tap(unit_layout)
        sec(a, 0, 1)
        assertEquals(View.GONE, secs(a).visibility)
    }

    /**
     * Picking another section stays in StudyActivity. It changes the toolbar title and the
     * VideoView's URI, and marks that row's iv1 with the selected icon.
     */
    @Test fun studyPlaysSectionAndSwitchesOnPick() {
        val a = list()
        sec(a, 0).tap(section_layout)
        val s = go<StudyActivity>(a)
        waitUntil { s.text(toolbar_title) == "第一节 会计的概念" }
        sec(s, 1).tap(section_layout)
        assertEquals("第二节 会计的职能", s.text(toolbar_title))
        assertEquals("https://example.com/video/1012.mp4", shadowOf(s.findViewById<VideoView>(video_view)).videoURIString)
        assertEquals(R.mipmap.ic_yuyin_xuanzhong, shadowOf(sec(s, 1).findViewById<ImageView>(iv1).drawable).createdFromResId)
    }

    /**
     * Row 0's check button opens the handout's PDF URL in AgentWebActivity's WebView.
     */
    @Test fun handoutsOpenCourseware() {
        val a = launch<CourseExtraActivity>()
        assertEquals("英语(二)", a.row(1).text(name))
        a.row(0).tap(check)
        val w = go<AgentWebActivity>(a)
        assertEquals("https://example.com/courseware/00041.pdf", shadowOf(w.findViewById<WebView>(web_view)).lastLoadedUrl)
    }
}
