// Stand-in for XUtil (com.xuexiang.xutil): does the work with Android's own classes.
package com.xuexiang.xutil.app

import android.content.Intent
import android.net.Uri

object IntentUtils {
    /** Calls the number straight away (needs CALL_PHONE). */
    @JvmStatic
    fun getCallIntent(phoneNumber: String): Intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
}
