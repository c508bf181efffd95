/*
 * Reads the installed app's version name and code from the package manager, using the application
 * instance from BaseApplication. It yields null when no package info comes back.
 */
package com.hpb.common.ccc.utils

import com.hpb.common.ccc.base.BaseApplication

object DeviceUtils {
    class AppVersion(val versionName: String?, val versionCode: Int?)

    /** The installed app's version as its manifest gives it. */
    fun getAppVersion(): AppVersion? {
        val app = BaseApplication.instance
        @Suppress("DEPRECATION")
        val info = app.packageManager.getPackageInfo(app.packageName, 0) ?: return null
        @Suppress("DEPRECATION")
        return AppVersion(info.versionName, info.versionCode)
    }
}
