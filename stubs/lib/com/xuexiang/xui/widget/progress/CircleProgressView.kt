// Stand-in for XUI (com.xuexiang.xui): does the work with Android's own views.
package com.xuexiang.xui.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring whose arc shows progress out of 100 (values outside 0..100 draw as empty or full). */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val stroke = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2)
        oval.offset((width - size) / 2, (height - size) / 2)
        paint.color = Color.parseColor("#E6E6E6")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#2E7CF6")
        canvas.drawArc(oval, -90f, 360f * progress.coerceIn(0f, 100f) / 100f, false, paint)
    }
}
