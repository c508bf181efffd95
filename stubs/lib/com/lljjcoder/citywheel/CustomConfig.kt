// Stand-in for CityPickerView (com.lljjcoder): does the work with Android's own views.
package com.lljjcoder.citywheel

import com.lljjcoder.bean.CustomCityData

/**
 * The picker's settings. Title, button texts, the data, the row layout and the visible row count
 * are used; the colours, text sizes, cyclic flags, line height and background are taken and ignored.
 */
class CustomConfig private constructor(b: Builder) {
    val title = b.title
    val cancelText = b.cancelText
    val confirmText = b.confirmText
    val visibleItems = b.visibleItems
    val cityData: List<CustomCityData> = b.cityData
    val itemLayout = b.itemLayout
    val itemTextViewId = b.itemTextViewId

    class Builder {
        internal var title = ""
        internal var cancelText = "取消"
        internal var confirmText = "确定"
        internal var visibleItems = 5
        internal var cityData: List<CustomCityData> = emptyList()
        internal var itemLayout = 0
        internal var itemTextViewId = 0

        fun title(title: String) = apply { this.title = title }
        fun titleBackgroundColor(color: String) = this
        fun cancelText(text: String) = apply { cancelText = text }
        fun cancelTextSize(size: Int) = this
        fun cancelTextColor(color: String) = this
        fun confirmText(text: String) = apply { confirmText = text }
        fun confirTextColor(color: String) = this
        fun confirmTextSize(size: Int) = this
        fun visibleItemsCount(count: Int) = apply { visibleItems = count }
        fun setCityData(data: List<CustomCityData>?) = apply { cityData = data ?: emptyList() }
        fun provinceCyclic(cyclic: Boolean) = this
        fun cityCyclic(cyclic: Boolean) = this
        fun districtCyclic(cyclic: Boolean) = this
        fun setCustomItemLayout(layoutRes: Int) = apply { itemLayout = layoutRes }
        fun setCustomItemTextViewId(id: Int) = apply { itemTextViewId = id }
        fun setLineHeigh(height: Int) = this
        fun showBackground(show: Boolean) = this
        fun build() = CustomConfig(this)
    }
}
