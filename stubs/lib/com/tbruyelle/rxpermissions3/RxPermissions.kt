// Stand-in for RxPermissions for RxJava 3 (com.tbruyelle.rxpermissions3): does the work with Android's own permission request.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * request() emits true when every permission is granted, at once if they already are; otherwise it
 * asks through the activity's result registry (ActivityCompat.requestPermissions underneath) and
 * emits the answer that comes back in the activity's onRequestPermissionsResult.
 */
class RxPermissions(private val activity: ComponentActivity) {
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "rxpermissions#" + keys.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            emitter.onNext(permissions.all { result[it] == true })
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
