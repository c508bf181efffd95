/*
 * Shows HTML passed through getInstance. The string is stored as the "content" argument, and
 * initView parses it with HtmlCompat's legacy mode into styled text on tv_content. A missing
 * argument shows nothing.
 */
package com.fs.android.zikaole.ui.home.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.fs.android.zikaole.R
import com.hpb.common.ccc.base.BaseFragment

/** Course details' 介绍 tab: the goods' HTML content as text. */
class IntroduceFragment : BaseFragment() {

    fun getInstance(content: String): IntroduceFragment {
        arguments = Bundle().apply { putString("content", content) }
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_introduce
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_content).text =
            HtmlCompat.fromHtml(arguments?.getString("content") ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
