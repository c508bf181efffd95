/*
 * Shows short toasts centred on the screen, built on the application context so no activity is
 * needed.
 */
package com.hpb.common.ccc.utils

import android.view.Gravity
import android.widget.Toast
import com.hpb.common.ccc.base.BaseApplication

object ToastUtils {
    fun showCenter(text: String?) {
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
