/*
 * Holds a user's profile fields and session token as nullable, mutable properties, so any field
 * may be absent or reassigned.
 */
package com.fs.android.zikaole.net.bean

data class LoginBean(
    var Avatar: String?,
    var CityId: Int?,
    var CreatedAt: String?,
    var Id: Int?,
    var IdCard: String?,
    var LastLoginTime: String?,
    var Phone: String?,
    var ProvinceId: Int?,
    var RealName: String?,
    var RegionId: Int?,
    var Sex: Int?,
    var Token: String?,
    var TokenStatus: Int?,
    var WxName: String?,
    var Type: Int?
)
