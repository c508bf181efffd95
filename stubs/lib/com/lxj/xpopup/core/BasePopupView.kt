// Stand-in for XPopup (com.lxj.xpopup): does the work with Android's own views.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A popup laid over the activity's content: show() inflates getImplLayoutId() into this view once
 * (then calls onCreate()) and adds it to the content view; a tap on the dimmed area dismisses it.
 */
open class BasePopupView(context: Context) : FrameLayout(context) {
    var atView: View? = null
    var isShow = false
        private set
    private var created = false

    open fun getImplLayoutId(): Int = 0

    open fun onCreate() {}

    /** Where the popup's content sits inside the dimmed area. */
    protected open val contentGravity = Gravity.CENTER

    /** The popup's top inside the activity's content view. */
    protected open fun topIn(content: View): Int = 0

    open fun show(): BasePopupView {
        if (isShow) return this
        val content = activity()?.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            created = true
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener { dismiss() }
            if (getImplLayoutId() != 0) {
                val child = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
                child.isClickable = true
                val lp = child.layoutParams as LayoutParams
                if (lp.gravity == -1) lp.gravity = contentGravity
                addView(child)
            }
            onCreate()
        }
        content.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            topMargin = topIn(content)
        })
        isShow = true
        return this
    }

    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        isShow = false
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
