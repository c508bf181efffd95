/*
 * Installs the classic header and footer as SmartRefreshLayout's default creators in the
 * companion's init block. onCreate then runs the base setup before UpdateAppUtils.init.
 */
package com.fs.android.zikaole

import com.hpb.common.ccc.base.BaseApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import update.UpdateAppUtils

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        UpdateAppUtils.init(this)
    }

    companion object {
        /**
         * The companion runs its init when App is first loaded, before onCreate, so the defaults
         * are set before any layout is built.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }
    }
}
