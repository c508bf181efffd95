/*
 * Carries one area record with its nested district list, and can be passed either by Java
 * serialization or as an Android Parcelable. writeToParcel emits the fields in declaration order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always change together.
 */
package com.fs.android.zikaole.net.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AreaBean(
    var Children: List<DistrictBean>?,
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
    // Nullable values are preceded by a 0/1 presence flag; the list also carries its size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<DistrictBean>().apply {
            // Each child is decoded by DistrictBean's own creator, which must consume exactly what
            // bean.writeToParcel wrote below. For example, a three-item list appears as 1, then 3,
            // then three child records, while a null list is a lone 0.
            repeat(parcel.readInt()) { add(DistrictBean.CREATOR.createFromParcel(parcel)) }
        },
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
    ) {
    }

    /**
     * Changing the order or number of writes here shifts every later read in the Parcel
     * constructor, so later fields would be decoded from the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val children = Children
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (bean in children) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null and readString returns it, so the String fields need no
        // separate presence flag.
        parcel.writeString(Code)
        parcel.writeString(First)
        val id = ID
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(Lat)
        val level = Level
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(Lng)
        parcel.writeString(MergerName)
        parcel.writeString(Name)
        val pid = Pid
        if (pid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pid)
        }
        parcel.writeString(PinYin)
        parcel.writeString(ShortName)
        parcel.writeString(ZipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild AreaBean instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AreaBean> {
        override fun createFromParcel(parcel: Parcel): AreaBean {
            return AreaBean(parcel)
        }

        override fun newArray(size: Int): Array<AreaBean?> {
            return arrayOfNulls(size)
        }
    }
}
