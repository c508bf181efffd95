// Stand-in for XUI (com.xuexiang.xui): does the work with Android's own views.
package com.xuexiang.xui.widget.textview.supertextview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A row with a label on the left (android:text) and a value on the right (android:hint). */
class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (paddingLeft == 0 && paddingRight == 0) {
            val p = (16 * resources.displayMetrics.density).toInt()
            setPadding(p, paddingTop, p, paddingBottom)
        }
        // Label and value come from android:text and android:hint here. XUI's SuperTextView reads
        // them from its own attributes.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        leftView.text = a.getText(0)
        rightView.text = a.getText(1)
        a.recycle()
        addView(leftView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setLeftString(text: CharSequence?): SuperTextView = apply { leftView.text = text }

    fun setRightString(text: CharSequence?): SuperTextView = apply { rightView.text = text }

    fun getRightString(): String = rightView.text.toString()
}
