// Stand-in for CityPickerView (com.lljjcoder): does the work with Android's own views.
package com.lljjcoder.style.citycustome

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.lljjcoder.citywheel.CustomConfig

/**
 * A dialog with three lists side by side: provinces, the chosen province's cities and the chosen
 * city's districts. Picking a province or city resets the levels below it to their first entry.
 */
class CustomCityPicker(private val context: Context) {
    private var config = CustomConfig.Builder().build()
    private var listener: OnCustomCityPickerItemClickListener? = null

    fun setCustomConfig(config: CustomConfig) {
        this.config = config
    }

    fun setOnCustomCityPickerItemClickListener(listener: OnCustomCityPickerItemClickListener) {
        this.listener = listener
    }

    fun showCityPicker() {
        val rowHeight = (40 * context.resources.displayMetrics.density).toInt()
        val lists = List(3) { ListView(context) }
        val chosen = IntArray(3)
        fun level(i: Int): List<CustomCityData> = when (i) {
            0 -> config.cityData
            else -> level(i - 1).getOrNull(chosen[i - 1])?.list ?: emptyList()
        }
        fun fill(i: Int) {
            lists[i].adapter = object : ArrayAdapter<CustomCityData>(
                context,
                if (config.itemLayout != 0) config.itemLayout else android.R.layout.simple_list_item_1,
                if (config.itemTextViewId != 0) config.itemTextViewId else android.R.id.text1,
                level(i)
            ) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                    super.getView(position, convertView, parent).apply {
                        setBackgroundColor(if (position == chosen[i]) Color.parseColor("#EEEEEE") else Color.TRANSPARENT)
                    }
            }
        }
        val row = LinearLayout(context)
        lists.forEachIndexed { i, list ->
            list.setOnItemClickListener { _, _, position, _ ->
                chosen[i] = position
                for (j in i + 1..2) chosen[j] = 0
                for (j in i..2) fill(j)
            }
            fill(i)
            // Each list is visibleItems rows of 40dp tall and scrolls as a plain ListView, where
            // CityPickerView shows wheels.
            row.addView(list, LinearLayout.LayoutParams(0, rowHeight * config.visibleItems, 1f))
        }
        AlertDialog.Builder(context)
            .setTitle(config.title.ifEmpty { null })
            .setView(row)
            .setPositiveButton(config.confirmText) { _, _ ->
                val picked = (0..2).map { level(it).getOrNull(chosen[it]) }
                listener?.onSelected(picked[0], picked[1], picked[2])
            }
            .setNegativeButton(config.cancelText) { _, _ -> listener?.onCancel() }
            .setOnCancelListener { listener?.onCancel() }
            .show()
    }
}
