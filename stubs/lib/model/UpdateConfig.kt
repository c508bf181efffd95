// Stand-in for UpdateAppUtils (packages update, model): does the work with Android's own dialog.
package model

/** force: the dialog can't be dismissed and shows no cancel button. */
data class UpdateConfig(var force: Boolean = false)
