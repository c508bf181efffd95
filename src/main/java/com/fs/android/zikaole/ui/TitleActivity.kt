/*
 * Base for screens that only need a titled toolbar. Subclasses pass the title and may pass a
 * layout, which must contain toolbar and toolbar_title views, because initView and immersionBar
 * look them up there.
 */
package com.fs.android.zikaole.ui

import android.os.Bundle
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_title_only.*

/** A screen with a toolbar and the title its caller shows; by default nothing else. */
open class TitleActivity(private val title: String, private val layout: Int = R.layout.activity_title_only) : BaseActivity() {
    override fun getLayoutRes() = layout

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, title)
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }
}
