package com.fs.android.zikaole

import android.content.Intent
import android.widget.TextView
import android.widget.VideoView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.net.bean.HandoutBean
import com.fs.android.zikaole.net.bean.UnitBean
import com.fs.android.zikaole.ui.home.activity.AgentWebActivity
import com.fs.android.zikaole.ui.mine.activity.CourseExtraActivity
import com.fs.android.zikaole.ui.quest.activity.DoExerciseActivity
import com.fs.android.zikaole.ui.study.activity.StudyActivity
import com.fs.android.zikaole.ui.study.activity.StudyListActivity
import com.flyco.tablayout.CommonTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hpb.common.ccc.utils.SPUtils
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScratchStudyCheckTmp : AppTest() {
    private fun lay(v: RecyclerView?) { v?.measure(0, 0); v?.layout(0, 0, 1080, 4000) }

    @Test
    fun all() {
        SPUtils.put("student_class_id", 11)
        val a = launch(StudyListActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST") val ad = rv.adapter as BaseQuickAdapter<UnitBean, *>
        val tab = a.findViewById<CommonTabLayout>(R.id.tab)
        waitUntil { ad.data.size > 0 }
        println("TABS " + tab.tabCount + " units " + ad.data.map { it.title })
        (tab.getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        waitUntil { ad.data.firstOrNull()?.courseId == 2 }
        println("course2 units " + ad.data.map { it.title })
        (tab.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        waitUntil { ad.data.firstOrNull()?.courseId == 1 }
        lay(rv)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.unit_layout))
        var inner: RecyclerView? = null
        waitUntil {
            lay(rv)
            inner = rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.recyclerView)
            (inner?.adapter?.itemCount ?: 0) > 0
        }
        lay(inner)
        val row = inner!!.findViewHolderForAdapterPosition(0)!!.itemView
        println("time " + row.findViewById<TextView>(R.id.time).text)
        tap(row.findViewById(R.id.section_layout))
        val i = nextStarted(a)!!
        println("started " + i.component + " " + i.extras?.keySet())
        tap(row.findViewById(R.id.practice_layout))
        val ex = nextStarted(a)!!
        println("exercise " + ex.component + " " + ex.extras)

        val d = launch(DoExerciseActivity::class.java, ex)
        waitUntil { d.findViewById<TextView>(R.id.toolbar_title).text.isNotEmpty() }
        println("paper " + d.findViewById<TextView>(R.id.toolbar_title).text + " / " + d.findViewById<TextView>(R.id.tv_count).text)

        val s = launch(StudyActivity::class.java, i)
        val srv = s.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST") val sad = srv.adapter as BaseQuickAdapter<UnitBean, *>
        waitUntil { sad.data.size > 0 }
        println("study title " + s.findViewById<TextView>(R.id.toolbar_title).text + " open " + sad.data.map { it.isOpen })
        println("video " + shadowOf(s.findViewById<VideoView>(R.id.video_view)).videoURIString)
        var sinner: RecyclerView? = null
        waitUntil {
            lay(srv)
            sinner = srv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.recyclerView)
            (sinner?.adapter?.itemCount ?: 0) > 1
        }
        lay(sinner)
        tap(sinner!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.section_layout))
        println("after switch " + s.findViewById<TextView>(R.id.toolbar_title).text + " sp " + SPUtils.getInt("studying_section_id") +
            " video " + shadowOf(s.findViewById<VideoView>(R.id.video_view)).videoURIString + " started " + nextStarted(s))

        val au = launch(StudyActivity::class.java, Intent().putExtra("id", 1).putExtra("unitPosition", 0).putExtra("isAudition", true))
        val arv = au.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST") val aad = arv.adapter as BaseQuickAdapter<UnitBean, *>
        waitUntil { aad.data.size > 0 }
        println("audition units " + aad.data.map { "" + it.title + it.isOpen + it.children?.size })

        val c = launch(CourseExtraActivity::class.java)
        @Suppress("UNCHECKED_CAST") val cad = c.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<HandoutBean, *>
        waitUntil { cad.data.size > 0 }
        println("handouts " + cad.data)
        val w = launch(AgentWebActivity::class.java, Intent().putExtra("url", cad.data[0].url))
        println("web " + shadowOf(w.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
