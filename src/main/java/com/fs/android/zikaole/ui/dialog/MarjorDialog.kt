/*
 * On creation the popup fetches getClassList into InnerClassAdapter. A tap sends changeClass for
 * the tapped class. Only in its success callback are the id and title stored under
 * student_class_id and student_class_name, the title posted and the popup dismissed.
 * MakeRecordActivity reads student_class_id to pick its courses.
 */
package com.fs.android.zikaole.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.mine.adapter.InnerClassAdapter
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.utils.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.PartShadowPopupView
import com.calderix.dev.ruina.net.apiService

/**
 * Lists the student's classes under the class label. Picking one changes the default class; on
 * success the new class is stored and its title is posted as "change_class_success".
 */
class MarjorDialog(context: Context?) : PartShadowPopupView(context!!) {
    private val adapter = InnerClassAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_marjor
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv_class)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            apiService().changeClass(item.id).onCallback(context) {
                SPUtils.put("student_class_id", item.id!!)
                SPUtils.put("student_class_name", item.title.toString())
                // Posted after both keys are written, so a listener that reads them gets the new
                // class.
                LiveEventBus.get("change_class_success", String::class.java).post(item.title.toString())
                dismiss()
            }
        }
        apiService().getClassList().onCallback(context) {
            adapter.setList(it.data)
        }
    }
}
