package com.fs.android.zikaole.utils

import android.app.Dialog
import android.content.Context
import com.hpb.common.ccc.net.BaseResponse
import com.hpb.common.ccc.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

const val SUCCESS_CODE = 200

/**
 * Runs the request off the main thread and hands a successful answer to [listener] on it; a
 * failure code toasts the server's message, a network failure toasts that. The loading dialog,
 * when given, shows while the request runs; [failed] runs after either failure.
 */
fun <T> Observable<T>.onCallback(context: Context?, loadingDialog: Dialog? = null, failed: () -> Unit = {}, listener: (T) -> Unit) {
    loadingDialog?.show()
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
        loadingDialog?.dismiss()
        val response = it as? BaseResponse
        if (response == null || response.code == SUCCESS_CODE) listener(it) else { ToastUtils.showCenter(response.msg); failed() }
    }, {
        loadingDialog?.dismiss()
        ToastUtils.showCenter("网络连接失败")
        failed()
    })
}
