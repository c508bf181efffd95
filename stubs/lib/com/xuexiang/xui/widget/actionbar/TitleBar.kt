// Stand-in for XUI (com.xuexiang.xui): does the work with Android's own views.
package com.xuexiang.xui.widget.actionbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** A bar with a left image button and a centred title (android:text). */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val leftImage = ImageView(context)
    val centerText = TextView(context)
    private var immersive = false

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        centerText.text = a.getText(0)
        a.recycle()
        centerText.textSize = 17f
        centerText.setTextColor(Color.BLACK)
        leftImage.scaleType = ImageView.ScaleType.CENTER
        addView(leftImage, LayoutParams((48 * dp).toInt(), (48 * dp).toInt(), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(centerText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLeftClickListener(listener: OnClickListener): TitleBar = apply { leftImage.setOnClickListener(listener) }

    fun setLeftImageDrawable(drawable: Drawable?): TitleBar = apply { leftImage.setImageDrawable(drawable) }

    /** Immersive: the bar reaches under the status bar, so its content moves down by that height. */
    fun setImmersive(immersive: Boolean): TitleBar = apply {
        if (immersive == this.immersive) return@apply
        this.immersive = immersive
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val h = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setPadding(paddingLeft, paddingTop + if (immersive) h else -h, paddingRight, paddingBottom)
    }
}
