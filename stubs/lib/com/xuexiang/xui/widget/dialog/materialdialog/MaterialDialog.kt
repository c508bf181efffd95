// Stand-in for XUI (com.xuexiang.xui): does the work with Android's own views.
package com.xuexiang.xui.widget.dialog.materialdialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText

enum class DialogAction { POSITIVE, NEGATIVE }

/** An Android AlertDialog with a title, an optional input box or single-choice list, and buttons. */
class MaterialDialog private constructor(b: Builder) {
    var inputEditText: EditText? = null
        private set
    private var selected = b.selectedIndex
    val dialog: AlertDialog

    init {
        val ad = AlertDialog.Builder(b.context).setTitle(b.title).setCancelable(b.cancelable)
        if (b.inputCallback != null) {
            inputEditText = EditText(b.context).apply {
                hint = b.inputHint
                setText(b.inputPrefill)
            }
            ad.setView(inputEditText)
        }
        b.items?.let { items ->
            ad.setSingleChoiceItems(items, selected) { d, which ->
                selected = which
                if (b.positiveText == null) {
                    deliverChoice(b)
                    d.dismiss()
                }
            }
        }
        b.positiveText?.let {
            ad.setPositiveButton(it) { _, _ ->
                b.inputCallback?.onInput(this, inputEditText?.text ?: "")
                deliverChoice(b)
                b.onPositive?.onClick(this, DialogAction.POSITIVE)
            }
        }
        b.negativeText?.let { ad.setNegativeButton(it, null) }
        dialog = ad.create()
    }

    private fun deliverChoice(b: Builder) {
        val items = b.items ?: return
        // In this stub itemView is always null and the Boolean that onSelection returns is
        // ignored. The library passes the row's view and uses the return value to accept or refuse
        // the selection.
        b.singleChoiceCallback?.onSelection(this, null, selected, items.getOrNull(selected))
    }

    fun show(): MaterialDialog = apply { dialog.show() }

    fun dismiss() = dialog.dismiss()

    fun interface SingleButtonCallback {
        fun onClick(dialog: MaterialDialog, which: DialogAction)
    }

    fun interface InputCallback {
        fun onInput(dialog: MaterialDialog, input: CharSequence)
    }

    fun interface ListCallbackSingleChoice {
        fun onSelection(dialog: MaterialDialog, itemView: View?, which: Int, text: CharSequence?): Boolean
    }

    class Builder(val context: Context) {
        internal var title: CharSequence? = null
        internal var inputHint: CharSequence? = null
        internal var inputPrefill: CharSequence? = null
        internal var inputCallback: InputCallback? = null
        internal var items: Array<CharSequence>? = null
        internal var selectedIndex = -1
        internal var singleChoiceCallback: ListCallbackSingleChoice? = null
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var onPositive: SingleButtonCallback? = null
        internal var cancelable = true

        fun title(title: CharSequence?) = apply { this.title = title }

        fun input(hint: CharSequence?, prefill: CharSequence?, callback: InputCallback) = apply {
            inputHint = hint
            inputPrefill = prefill
            inputCallback = callback
        }

        fun items(arrayRes: Int) = apply { items = context.resources.getTextArray(arrayRes) }

        /** The callback gets the checked item when the positive button is tapped (or on tap without one). */
        fun itemsCallbackSingleChoice(selectedIndex: Int, callback: ListCallbackSingleChoice) = apply {
            this.selectedIndex = selectedIndex
            singleChoiceCallback = callback
        }

        fun positiveText(text: CharSequence?) = apply { positiveText = text }

        fun negativeText(text: CharSequence?) = apply { negativeText = text }

        fun onPositive(callback: SingleButtonCallback) = apply { onPositive = callback }

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build() = MaterialDialog(this)

        fun show(): MaterialDialog = build().show()
    }
}
