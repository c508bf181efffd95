package com.fs.android.zikaole.utils

import android.content.Context
import com.calderix.dev.ruina.net.apiService
import com.lljjcoder.bean.CustomCityData

/** What the app loads at start and the screens read later. */
object LoginUtils {
    /** Province -> city -> district, as the profile's city picker offers them. */
    var mProvinceListData: MutableList<CustomCityData> = ArrayList()

    fun getCityData(context: Context) {
        apiService().getCityData().onCallback(context) {
            mProvinceListData = it.data.orEmpty().map { province ->
                CustomCityData(province.ID?.toString(), province.Name).apply {
                    list = province.Children.orEmpty().map { city ->
                        CustomCityData(city.ID?.toString(), city.Name).apply {
                            list = city.Children.orEmpty().map { district ->
                                CustomCityData(district.id?.toString(), district.name)
                            }.toMutableList()
                        }
                    }.toMutableList()
                }
            }.toMutableList()
        }
    }
}
