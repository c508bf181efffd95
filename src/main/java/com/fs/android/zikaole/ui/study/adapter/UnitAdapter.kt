/*
 * Shows course units as an accordion, with each unit's sections in a nested list. On every bind, a
 * new SectionAdapter is created for the row and given the current audition flag and the click
 * handling. Open units fill that list from their embedded children in audition mode, or from a
 * getSectionList request otherwise. Section taps store and broadcast the chosen section. In
 * details mode this refreshes only the nested list; elsewhere it opens StudyActivity.
 */
package com.fs.android.zikaole.ui.study.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.AppApiService
import com.fs.android.zikaole.net.bean.SectionBean
import com.fs.android.zikaole.net.bean.UnitBean
import com.fs.android.zikaole.ui.quest.activity.DoExerciseActivity
import com.fs.android.zikaole.ui.study.activity.StudyActivity
import com.fs.android.zikaole.utils.onCallback
import com.hpb.common.ccc.utils.SPUtils
import com.hpb.common.ccc.utils.ToastUtils
import com.hpb.common.ccc.weight.view.setOnSingleClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calderix.dev.ruina.net.apiService

class UnitAdapter(
    private val isDetails: Boolean,
    private val activity: Activity,
    private val isStudy: Boolean = false
) :
    BaseQuickAdapter<UnitBean, BaseViewHolder>(R.layout.item_unit) {
    //true为试听模式
    private var isAudition = false;

    /**
     * Rebinding every unit rebuilds each nested SectionAdapter, so the new flag reaches both the
     * practice entry and the data source.
     */
    fun setIsAudition(bol: Boolean) {
        isAudition = bol
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UnitBean) {
        if (isDetails) {
            holder.setGone(R.id.iv, true)
        } else {
            holder.setGone(R.id.iv, false)
        }

        holder.setText(R.id.unit_name, item.title)

        // Because a fresh adapter is created on each bind, nothing in a section list survives a
        // rebind. Lasting state lives only in the UnitBean items and in SPUtils.
        val sectionAdapter = SectionAdapter(isDetails)
        sectionAdapter.setIsAudition(isAudition)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Only registered ids reach the child click listener below. Taps on any other view inside
        // a section row are ignored.
        sectionAdapter.addChildClickViewIds(R.id.section_layout, R.id.practice_layout)
        sectionAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.practice_layout -> {
                    // A null questionCount counts as 0, so that section shows the toast instead of
                    // opening the exercise.
                    if ((sectionAdapter.data[position].questionCount ?: 0) <= 0) {
                        ToastUtils.showCenter("章节暂无练习题")
                    } else {
                        DoExerciseActivity().startDoExerciseActivity(
                            activity,
                            item.courseId ?: 0,
                            sectionAdapter.data[position].id ?: 0,
                            1, true, isStudy
                        )
                    }
                }

                R.id.section_layout -> {
                    val sectionBean: SectionBean = sectionAdapter.data[position]
                    val videoUrl = sectionBean.videoUrl
                    // A null or empty url returns here, before any id is saved or event is posted.
                    if (videoUrl.isNullOrEmpty()) {
                        ToastUtils.showCenter("暂不能试听该节课程")
                        return@setOnItemChildClickListener
                    }
                    // The id falls back to -1 when null. The section and the unit title are then
                    // posted so that listeners on the event bus pick up the new selection.
                    SPUtils.put("studying_section_id", sectionAdapter.data[position].id ?: -1)
                    LiveEventBus.get<SectionBean>("studying_section_id").post(sectionAdapter.data[position])
                    LiveEventBus.get<String>("unit_name").post(item.title)
                    // In details mode, refreshing the nested list makes SectionAdapter re-read the
                    // stored id and move the highlight. Otherwise StudyActivity is opened with the
                    // course id, this unit's position and the section.
                    if (isDetails) {
                        sectionAdapter.notifyDataSetChanged()
                    } else {
                        activity.startActivity(
                            Intent(activity, StudyActivity::class.java)
                                .putExtra("id", sectionAdapter.data[position].courseId)
                                .putExtra("unitPosition", holder.layoutPosition)
                                .putExtra(
                                    "sectionBean",
                                    sectionAdapter.data[position]
                                )
                        )
                    }

                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = sectionAdapter

        // A collapsed unit hides its list and shows the down arrow. An expanded unit shows the
        // list and loads its sections.
        if (!item.isOpen) {
            recyclerView.visibility = View.GONE
            holder.setImageResource(R.id.icon, R.mipmap.ic_gray_down_arrow)

        } else {
            recyclerView.visibility = View.VISIBLE
            holder.setImageResource(R.id.icon, R.mipmap.ic_gray_up_arrow)
            // The network path requests the list again every time an open unit is rebound. A null
            // unit id is sent as -1.
            if (isAudition) {
                sectionAdapter.setList(item.children)
            } else
                apiService().getSectionList(item.id ?: -1).onCallback(context) {
                    sectionAdapter.setList(it.data)
                }
        }
        // Tapping an open unit only closes it. Tapping a closed unit opens it and closes all the
        // others. For example, tapping unit 2 while unit 0 is open sets data[0].isOpen to false
        // and data[2].isOpen to true, then rebinds every row.
        holder.getView<View>(R.id.unit_layout).setOnSingleClickListener {
            if (item.isOpen) {
                item.isOpen = false
                notifyItemChanged(holder.layoutPosition)
            } else {
                for (i in 0 until data.size) {
                    data[i].isOpen = i == holder.layoutPosition
                    notifyItemChanged(i)
                }
            }
        }
    }

}
