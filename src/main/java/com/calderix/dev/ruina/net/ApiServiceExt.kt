/*
 * Top-level shortcut that fetches the AppApiService implementation from
 * RepositoryManager.obtainService.
 */
package com.calderix.dev.ruina.net

import com.fs.android.zikaole.net.AppApiService
import com.fs.android.zikaole.utils.RepositoryManager

fun apiService(): AppApiService {
    return RepositoryManager.obtainService(AppApiService::class.java)
}
