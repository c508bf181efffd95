// Stand-in for XPopup (com.lxj.xpopup): does the work with Android's own views.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    /** Collects where the popup is shown; asCustom hands the popup back ready for show(). */
    class Builder(context: Context?) {
        private var atView: View? = null

        fun atView(view: View?): Builder = apply { atView = view }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.atView = atView }
    }
}
