/*
 * Opens a practice screen for one section. startDoExerciseActivity packs the course, section, type
 * and two flags into the intent, and initData sends the course and section ids to
 * createSectionCard. When a paper comes back with no questions, the screen toasts and finishes.
 * Otherwise the paper's title goes into the toolbar and its question count into the text below.
 */
package com.fs.android.zikaole.ui.quest.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fs.android.zikaole.R
import com.fs.android.zikaole.utils.onCallback
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import com.hpb.common.ccc.utils.ToastUtils
import com.calderix.dev.ruina.net.apiService
import kotlinx.android.synthetic.main.activity_do_exercise.*

/**
 * Creates the paper for one section (createSectionCard) and shows its title and question count.
 * A paper without questions toasts and closes the screen.
 */
class DoExerciseActivity : BaseActivity() {

    override fun getLayoutRes() = R.layout.activity_do_exercise

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar is white, and its back arrow finishes the screen.
        setToolbar(toolbar, R.color.white)
    }

    override fun initData() {
        apiService().createSectionCard(
            intent.getIntExtra("courseId", 0),
            intent.getIntExtra("sectionId", 0)
        ).onCallback(this, loadingDialog) {
            val count = it.data?.questionCount ?: 0
            // A null data or a null count both become 0, so an answer without a count also closes
            // the screen; for example, questionCount 0 toasts 章节暂无练习题 and finishes.
            if (count <= 0) {
                ToastUtils.showCenter("章节暂无练习题")
                finish()
            } else {
                setTitle(toolbar_title, it.data?.title ?: "")
                tv_count.text = "共${count}题"
            }
        }
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        // Pushes the toolbar below the status bar and makes both system bars white, on top of the
        // dark status text set by the base class.
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }

    /**
     * Called on a new instance, as UnitAdapter does: DoExerciseActivity().startDoExerciseActivity(...).
     */
    fun startDoExerciseActivity(
        activity: Activity,
        courseId: Int,
        sectionId: Int,
        type: Int,
        isX: Boolean,
        isStudy: Boolean
    ) {
        // The Intent is built from the passed activity alone, so the state of the instance this is
        // called on plays no part.
        activity.startActivity(
            Intent(activity, DoExerciseActivity::class.java)
                .putExtra("courseId", courseId)
                .putExtra("sectionId", sectionId)
                .putExtra("type", type)
                .putExtra("isX", isX)
                .putExtra("isStudy", isStudy)
        )
    }
}
