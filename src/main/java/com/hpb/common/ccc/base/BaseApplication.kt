package com.hpb.common.ccc.base

import android.app.Application

/**
 * Keeps the application for the utilities that need a context (preferences, toasts, version).
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: Application
    }
}
