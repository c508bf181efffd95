package com.fs.android.zikaole

import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fs.android.zikaole.ui.mine.activity.*
import com.hpb.common.ccc.utils.SPUtils
import org.junit.Test

class ScratchMineListsCheckTmp : AppTest() {
    private fun rows(a: android.app.Activity) = (a.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data
    private fun title(a: android.app.Activity) = a.findViewById<TextView>(R.id.toolbar_title).text

    @Test
    fun all() {
        SPUtils.put("student_class_id", 11)
        val mr = launch(MakeRecordActivity::class.java)
        waitUntil { rows(mr).size > 0 }
        println("MR ${title(mr)} ${rows(mr).size} tabs ${mr.findViewById<RecyclerView>(R.id.tab).adapter!!.itemCount}")
        tap(mr.findViewById(R.id.toolbar_edit))
        val rv = mr.findViewById<RecyclerView>(R.id.rv); rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(rv.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(mr.findViewById(R.id.delete))
        waitUntil { server.requests.any { it.contains("question-records/delete") } }
        settle()
        println("MR after delete ${rows(mr).size} " + server.requests.filter { it.contains("question-records") })
        tap(mr.findViewById(R.id.filter))

        val c = launch(MyCourseActivity::class.java); waitUntil { rows(c).size > 0 }; println("C ${title(c)} ${rows(c).size}")
        val ad = launch(AddressActivity::class.java); waitUntil { rows(ad).size > 0 }; println("A ${title(ad)} ${rows(ad).size}")
        val col = launch(MyCollectionActivity::class.java); waitUntil { rows(col).size > 0 }; println("COL ${title(col)} ${rows(col).size}")
        val n = launch(MyNoteActivity::class.java); waitUntil { rows(n).size > 0 }
        val nrv = n.findViewById<RecyclerView>(R.id.rv); nrv.measure(0, 0); nrv.layout(0, 0, 1080, 1920)
        val before = rows(n).size
        println("N ${title(n)} $before " + nrv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.note).text)
        tap(nrv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.note))
        waitUntil { rows(n).size == before - 1 }
        println("N after ${rows(n).size} " + server.requests.filter { it.contains("collection") })

        val o = launch(OrderDetailsActivity::class.java, Intent().putExtra("id", 1 as Int?))
        waitUntil { o.findViewById<TextView>(R.id.tv_price).text.isNotEmpty() }
        println("O ${title(o)} " + listOf(R.id.tv_order_sn, R.id.tv_goods_title, R.id.tv_num, R.id.tv_price).map { o.findViewById<TextView>(it).text })
        val r = launch(RateDetailsActivity::class.java, Intent().putExtra("isMessage", true).putExtra("ownerId", 1 as Int?))
        waitUntil { r.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        println("R ${title(r)} ${r.findViewById<TextView>(R.id.tv_content).text} ${r.findViewById<RatingBar>(R.id.rating_star).rating} ${r.findViewById<TextView>(R.id.tv_reply).text}")
        val f = launch(FeedBackActivity::class.java, Intent().putExtra("isMessage", true).putExtra("ownerId", 1 as Int?))
        waitUntil { f.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        println("F ${title(f)} ${f.findViewById<TextView>(R.id.tv_content).text} ${f.findViewById<TextView>(R.id.tv_status).text}")
        val m = launch(MessageDetailsActivity::class.java, Intent().putExtra("id", "3"))
        waitUntil { m.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        println("M ${title(m)} ${m.findViewById<TextView>(R.id.tv_title).text} ${m.findViewById<TextView>(R.id.tv_content).text}")
        listOf(SettingActivity::class.java, OrderActivity::class.java, CdKeyActivity::class.java, ShopCarActivity::class.java,
            BillActivity::class.java, RateActivity::class.java, HelpActivity::class.java, MyErrorActivity::class.java,
            EditPwdActivity::class.java, EditPhoneActivity::class.java).forEach { println("T ${it.simpleName} ${title(launch(it))}") }
    }
}
