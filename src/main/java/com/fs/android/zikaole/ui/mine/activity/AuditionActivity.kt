/*
 * Shows a list of trial courses loaded from the API and, when one is tapped, fetches that course's
 * audition info before opening the study screen in audition mode. initView wires the list and its
 * click handler, and initData fills the adapter. The click handler reads from the adapter's
 * current data by position.
 */
package com.fs.android.zikaole.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fs.android.zikaole.R
import com.fs.android.zikaole.ui.mine.adapter.AuditionAdapter
import com.fs.android.zikaole.ui.study.activity.StudyActivity
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_audition.*

class AuditionActivity : BaseActivity() {


    // Created on first access, which is in initView, so initData's setList always reaches this
    // same instance.
    private val adapter by lazy { AuditionAdapter() }



    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // Shown while the list is empty, both before the request returns and when it yields no
        // courses.
        adapter.setEmptyView(R.layout.layout_empty)
        // The item id is force-unwrapped, so a course with a null id throws here. StudyActivity
        // receives the first child of the first unit in the response, with unitPosition 0.
        // Indexing with get(0) throws if that response has no units or the first unit has no
        // children.
        adapter.setOnItemClickListener { _, _, position ->

            apiService().getAuditionInfo(adapter.data[position].id!!).onCallback(
                this,
                listener = {
                    startActivity(
                        Intent(
                            this,
                            StudyActivity::class.java
                        ).putExtra("id", adapter.data[position].id).putExtra("unitPosition", 0)
                            .putExtra("sectionBean", it.data?.get(0)?.children?.get(0))
                            .putExtra("isAudition", true)
                    )
                }
            )

        }
    }

    private fun initTitle() {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, "试听课程")

    }

    override fun initData() {
        apiService().getAudition().onCallback(
            this,
            listener = {
               adapter.setList(it.data)
            }
        )

    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.apply {
            // Pushes the toolbar down by the status bar height so it is not covered in immersive
            // mode.
            titleBarMarginTop(toolbar)
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_audition
    }
}
