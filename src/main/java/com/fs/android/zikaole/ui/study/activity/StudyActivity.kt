package com.fs.android.zikaole.ui.study.activity

import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.net.bean.SectionBean
import com.fs.android.zikaole.ui.study.adapter.UnitAdapter
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_study.*

/**
 * Plays the section passed as "sectionBean" and lists the units of course "id" in details mode
 * (audition units when "isAudition"). The unit at "unitPosition", or the one whose id is
 * "unitId", starts open. A section picked in the list arrives as the "studying_section_id" event.
 */
class StudyActivity : BaseActivity() {
    private val adapter by lazy { UnitAdapter(true, this) }
    private var isAudition = false

    override fun getLayoutRes() = R.layout.activity_study

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        isAudition = intent.getBooleanExtra("isAudition", false)
        if (isAudition) adapter.setIsAudition(true)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        (intent.getSerializableExtra("sectionBean") as SectionBean?)?.let { showSection(it) }
        LiveEventBus.get("studying_section_id", SectionBean::class.java).observe(this) {
            showSection(it)
        }
    }

    override fun initData() {
        val courseId = intent.getIntExtra("id", 0)
        val units = if (isAudition) apiService().getAuditionInfo(courseId) else apiService().getUnitList(courseId)
        units.onCallback(this) {
            val unitPosition = intent.getIntExtra("unitPosition", -1)
            val unitId = intent.getIntExtra("unitId", -1)
            it.data?.forEachIndexed { i, unit -> unit.isOpen = i == unitPosition || unit.id == unitId }
            adapter.setList(it.data)
        }
    }

    private fun showSection(section: SectionBean) {
        // Stored so that SectionAdapter marks this section in the list.
        SPUtils.put("studying_section_id", section.id ?: -1)
        setTitle(toolbar_title, section.title ?: "")
        if (section.videoUrl.isNullOrEmpty()) {
            video_view.stopPlayback()
        } else {
            video_view.setVideoURI(Uri.parse(section.videoUrl))
            video_view.start()
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }

    override fun onDestroy() {
        video_view.stopPlayback()
        super.onDestroy()
    }
}
