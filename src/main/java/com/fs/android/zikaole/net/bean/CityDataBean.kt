/*
 * Holds one city record, including its nested area list, so it can be passed by Java serialization
 * or by Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Each nullable Int and the list are
 * preceded by a presence flag, 0 for null or 1 for present. Any change to the field order in one
 * method must be mirrored in the other.
 */
package com.fs.android.zikaole.net.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 *  @Describe 城市数据
 */
data class CityDataBean(
    var Children: List<AreaBean>?,
    var Code: String?,
    var First: String?,
    var ID: Int?,
    var Lat: String?,
    var Level: Int?,
    var Lng: String?,
    var MergerName: String?,
    var Name: String?,
    var Pid: Int?,
    var PinYin: String?,
    var ShortName: String?,
    var ZipCode: String?
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityDataBean> = object : Parcelable.Creator<CityDataBean> {
            override fun createFromParcel(parcel: Parcel): CityDataBean {
                // Arguments are read in constructor order, which matches the write order. For
                // example, ID = 5 was written as 1 then 5, while a null ID was written as just 0.
                return CityDataBean(
                    if (parcel.readInt() == 0) null else mutableListOf<AreaBean>().apply { repeat(parcel.readInt()) { add(AreaBean.CREATOR.createFromParcel(parcel)) } },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CityDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (Children == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A present list is written as flag 1, then its size, then each AreaBean in turn.
            // Reading depends on AreaBean.CREATOR consuming exactly what AreaBean.writeToParcel
            // wrote.
            parcel.writeInt(Children!!.size)
            Children!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(Code)
        parcel.writeString(First)
        if (ID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(ID!!)
        }
        parcel.writeString(Lat)
        if (Level == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(Level!!)
        }
        parcel.writeString(Lng)
        parcel.writeString(MergerName)
        parcel.writeString(Name)
        if (Pid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(Pid!!)
        }

        parcel.writeString(PinYin)
        parcel.writeString(ShortName)
        parcel.writeString(ZipCode)
    }


}
