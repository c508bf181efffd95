package com.fs.android.zikaole.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 区: the last level under AreaBean, parcelled with no presence flag of its own. Its id is "ID" on
 * the wire, as in AreaBean and CityDataBean.
 */
data class DistrictBean(
    @SerializedName("ID") var id: Int? = null,
    var name: String? = null
) : Serializable, Parcelable {
    // A nullable id is preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictBean> {
        override fun createFromParcel(parcel: Parcel): DistrictBean {
            return DistrictBean(parcel)
        }

        override fun newArray(size: Int): Array<DistrictBean?> {
            return arrayOfNulls(size)
        }
    }
}
