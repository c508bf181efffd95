package com.fs.android.zikaole.utils

import android.content.Context
import com.calderix.dev.ruina.net.apiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread

interface UpLoadCallBack {
    fun onSuccess(accessUrl: String)
    fun onFail()
}

/**
 * Uploads a picture to the object storage that the temporary key names: the key's Cfg gives the
 * bucket, region and (when set) the storage host; the picture is PUT under avatar/ with the key's
 * token, and its URL is handed back. Callbacks come on a worker thread.
 */
object UpLoadPicUtils {
    private val client by lazy { OkHttpClient() }

    fun uploadPic(context: Context, path: String, callBack: UpLoadCallBack) {
        thread {
            val url = try {
                val key = apiService().getCosTempKey().blockingFirst().data
                val cfg = key?.cfg
                val host = cfg?.host ?: "https://${cfg?.bucket}.cos.${cfg?.region}.myqcloud.com"
                val url = "${host.trimEnd('/')}/avatar/${UUID.randomUUID()}.${File(path).extension.ifEmpty { "jpg" }}"
                val request = Request.Builder().url(url)
                    .header("x-cos-security-token", key?.credentialResult?.credentials?.token.orEmpty())
                    .put(File(path).asRequestBody("image/*".toMediaType())).build()
                client.newCall(request).execute().use { if (it.isSuccessful) url else null }
            } catch (e: Exception) {
                null
            }
            if (url != null) callBack.onSuccess(url) else callBack.onFail()
        }
    }
}
