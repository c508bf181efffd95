// Stand-in for UpdateAppUtils (packages update, model): does the work with Android's own dialog.
package update

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import model.UiConfig
import model.UpdateConfig
import java.lang.ref.WeakReference

/**
 * Shows the update dialog over the current activity (init(application) tracks it). A custom layout
 * may hold the ids tv_update_title, tv_update_content, btn_update_sure and btn_update_cancel.
 * The update button opens the apk url with ACTION_VIEW.
 */
object UpdateAppUtils {
    private var current: WeakReference<Activity>? = null
    private var apkUrl = ""
    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var uiConfig = UiConfig()
    private var updateConfig = UpdateConfig()

    @JvmStatic
    fun init(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(a: Activity, b: Bundle?) = Unit
                override fun onActivityStarted(a: Activity) = Unit
                override fun onActivityResumed(a: Activity) {
                    current = WeakReference(a)
                }
                override fun onActivityPaused(a: Activity) = Unit
                override fun onActivityStopped(a: Activity) = Unit
                override fun onActivitySaveInstanceState(a: Activity, b: Bundle) = Unit
                override fun onActivityDestroyed(a: Activity) {
                    if (current?.get() === a) current = null
                }
            })
    }

    @JvmStatic
    fun getInstance() = this

    fun apkUrl(url: String) = apply { apkUrl = url }
    fun updateTitle(title: CharSequence) = apply { this.title = title }
    fun updateContent(content: CharSequence) = apply { this.content = content }
    fun uiConfig(config: UiConfig) = apply { uiConfig = config }
    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }

    fun update() {
        val activity = current?.get()
            ?: return Unit.also { Log.w("UpdateAppUtils", "no resumed activity: call UpdateAppUtils.init(application)") }
        val force = updateConfig.force
        val layout = uiConfig.customLayoutId?.takeIf { uiConfig.uiType == "CUSTOM" && it != 0 }
        // The update button hands the apk url to whichever app handles ACTION_VIEW. The
        // UpdateAppUtils library downloads and installs the apk itself; this stub downloads
        // nothing and shows no download progress.
        val openApk = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))) }
        val builder = AlertDialog.Builder(activity).setCancelable(!force)
        if (layout == null) {
            builder.setTitle(title).setMessage(content).setPositiveButton("立即更新", null)
            if (!force) builder.setNegativeButton("取消", null)
            val dialog = builder.show()
            // Set after show() so that a forced dialog stays open when the button is tapped.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                openApk()
                if (!force) dialog.dismiss()
            }
            return
        }
        val view = LayoutInflater.from(activity).inflate(layout, null)
        fun <T : View> find(name: String): T? =
            view.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))
        val dialog = builder.setView(view).create()
        find<TextView>("tv_update_title")?.text = title
        find<TextView>("tv_update_content")?.text = content
        find<View>("btn_update_sure")?.setOnClickListener {
            openApk()
            if (!force) dialog.dismiss()
        }
        find<View>("btn_update_cancel")?.apply {
            visibility = if (force) View.GONE else View.VISIBLE
            setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
