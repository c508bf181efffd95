package com.hpb.common.ccc.base

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A plain progress dialog shown while a request runs. */
fun loadingDialog(context: Context): Dialog = Dialog(context).apply {
    setContentView(ProgressBar(context))
}
