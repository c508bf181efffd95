// Stand-in for XPopup (com.lxj.xpopup): does the work with Android's own views.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lxj.xpopup.core.BasePopupView

/** A popup shown right below its atView, its content at the top, the rest of the screen dimmed. */
open class PartShadowPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity = Gravity.TOP

    override fun topIn(content: View): Int {
        val anchor = atView ?: return 0
        val a = IntArray(2)
        val c = IntArray(2)
        anchor.getLocationInWindow(a)
        content.getLocationInWindow(c)
        return a[1] - c[1] + anchor.height
    }
}
