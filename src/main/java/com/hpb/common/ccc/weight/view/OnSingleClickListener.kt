package com.hpb.common.ccc.weight.view

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private const val CLICK_INTERVAL = 500L

/**
 * A click listener that passes one click per short interval to onSingleClick; a click inside the
 * interval goes to onLastClick.
 */
interface OnSingleClickListener : View.OnClickListener {
    fun onSingleClick(v: View)

    fun onLastClick(view: View?) {}

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[v]
        if (last != null && now - last < CLICK_INTERVAL) {
            onLastClick(v)
            return
        }
        lastClicks[v] = now
        onSingleClick(v)
    }

    companion object {
        private val lastClicks = WeakHashMap<View, Long>()
    }
}

fun View.setOnSingleClickListener(listener: OnSingleClickListener) = setOnClickListener(listener)

fun View.setOnSingleClickListener(listener: (View) -> Unit) = setOnClickListener(object : OnSingleClickListener {
    override fun onSingleClick(v: View) = listener(v)
})
