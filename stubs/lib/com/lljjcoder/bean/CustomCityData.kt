// Stand-in for CityPickerView (com.lljjcoder): does the work with Android's own views.
package com.lljjcoder.bean

/** One province, city or district; list holds the next level down. */
class CustomCityData(var id: String? = null, var name: String? = null) {
    var list: MutableList<CustomCityData> = ArrayList()

    override fun toString() = name ?: ""
}
