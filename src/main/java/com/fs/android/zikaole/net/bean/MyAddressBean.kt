/*
 * Holds one address record, with every field nullable so partial data fits.
 */
package com.fs.android.zikaole.net.bean

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization, and isDefault is an Int flag.
 */
data class MyAddressBean(
    var address: String?,
    var area: String?,
    var CityId: Int?,
    var Contacts: String?,
    var ContactsPhone: String?,
    var CreatedAt: String?,
    var Id: Int?,
    var isDefault: Int?,
    var ProvinceId: Int?,
    var RegionId: Int?,
    var StudentId: Int?,
    var UpdatedAt: String?
):Serializable
