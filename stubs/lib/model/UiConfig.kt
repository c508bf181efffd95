// Stand-in for UpdateAppUtils (packages update, model): does the work with Android's own dialog.
package model

/** uiType "CUSTOM" with customLayoutId shows that layout in the update dialog. */
data class UiConfig(var uiType: String = "SIMPLE", var customLayoutId: Int? = null)
