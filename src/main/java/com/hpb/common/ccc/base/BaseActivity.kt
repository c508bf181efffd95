package com.hpb.common.ccc.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.fs.android.zikaole.R
import com.gyf.immersionbar.ImmersionBar

/**
 * Every screen: sets its layout, lets it style the status bar, then calls initView and initData.
 */
abstract class BaseActivity : AppCompatActivity() {
    val loadingDialog: Dialog by lazy { loadingDialog(this) }

    abstract fun getLayoutRes(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun immersionBar(bar: ImmersionBar) {
        bar.statusBarDarkFont(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        ImmersionBar.with(this).also { immersionBar(it) }.init()
        initView(savedInstanceState)
        initData()
    }

    /** Colours the toolbar and makes its back arrow close the screen. */
    fun setToolbar(toolbar: Toolbar, colorRes: Int) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
        toolbar.setNavigationIcon(R.mipmap.ic_back_black)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /** Shows the title and, when given, the text of the toolbar's right-hand action. */
    fun setTitle(titleView: TextView, text: String, editView: TextView? = null, editText: String? = null) {
        titleView.text = text
        editView?.text = editText
        editView?.visibility = if (editText == null) View.GONE else View.VISIBLE
    }
}
