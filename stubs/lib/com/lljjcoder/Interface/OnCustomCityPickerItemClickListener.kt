// Stand-in for CityPickerView (com.lljjcoder): does the work with Android's own views.
package com.lljjcoder.Interface

import com.lljjcoder.bean.CustomCityData

interface OnCustomCityPickerItemClickListener {
    fun onSelected(provinceData: CustomCityData?, cityData: CustomCityData?, mDistrict: CustomCityData?)

    fun onCancel()
}
