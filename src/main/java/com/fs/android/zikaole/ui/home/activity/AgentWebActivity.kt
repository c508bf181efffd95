package com.fs.android.zikaole.ui.home.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar
import com.hpb.common.ccc.base.BaseActivity
import kotlinx.android.synthetic.main.activity_agent_web.*

/**
 * Loads the "url" extra in a WebView; links open inside it. The toolbar shows the "title" extra,
 * or nothing when the caller passes none.
 */
class AgentWebActivity : BaseActivity() {

    override fun getLayoutRes() = R.layout.activity_agent_web

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(toolbar, R.color.white)
        setTitle(toolbar_title, intent.getStringExtra("title") ?: "")
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = WebViewClient()
        web_view.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun immersionBar(bar: ImmersionBar) {
        super.immersionBar(bar)
        bar.titleBarMarginTop(toolbar).statusBarColor(R.color.white).navigationBarColor(R.color.white)
    }

    override fun onDestroy() {
        web_view.destroy()
        super.onDestroy()
    }
}
