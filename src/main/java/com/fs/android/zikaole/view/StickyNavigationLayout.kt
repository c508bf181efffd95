package com.fs.android.zikaole.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The course page's scrolling container: tells its listener how far it has scrolled, as a ratio
 * from 0 (top) to 1 (a third of its height or more).
 */
class StickyNavigationLayout(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private var listener: ((Float) -> Unit)? = null

    fun setOnScrollChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val range = height / 3f
        listener?.invoke(if (range <= 0) 0f else (t / range).coerceIn(0f, 1f))
    }
}
