package com.fs.android.zikaole.utils

import com.fs.android.zikaole.R
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.hpb.common.ccc.base.BaseApplication
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The server's address is the `api_base_url` setting, which
 * [baseUrl] overrides at run time; one service instance is kept per address.
 */
object RepositoryManager {
    var baseUrl: String? = null

    private val services = HashMap<String, Any>()

    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> obtainService(service: Class<T>): T {
        val url = baseUrl ?: BaseApplication.instance.getString(R.string.api_base_url)
        return services.getOrPut(url + service.name) {
            Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service) as Any
        } as T
    }
}
