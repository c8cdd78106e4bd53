/*
 * Holds a person-type custom field value (a type string and a list of people) and turns it into an
 * Android Parcel and back. Unlike the options model, type is written first and the list second,
 * and the constructor reads them in that same order. The list uses a presence flag and a count so
 * that a null list and an empty list stay distinct. Each person goes through
 * CustomFieldPersonModel's own parcel methods.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValuePersonModel(
    var type: String? = null,
    var list: List<CustomFieldPersonModel>? = null
) : CustomFieldElementValueModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        type = parcel.readString(),
        list = parcel.let {
            // presence flag, then element count, then the elements themselves
            if (it.readInt() == 0) {
                null
            } else {
                // With a flag of 1 and a size of 0, this yields an empty list rather than null.
                val size = it.readInt()
                val items = ArrayList<CustomFieldPersonModel>(size)
                var index = 0
                while (index != size) {
                    items.add(CustomFieldPersonModel.CREATOR.createFromParcel(it))
                    index++
                }
                items
            }
        }
    ) {
    }

    /**
     * The order here must mirror the constructor: type first, then the list flag, the count and
     * the elements.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        list.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { value ->
                    value.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this by the name CREATOR, and it passes the Parcel to the secondary
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CustomFieldElementValuePersonModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldElementValuePersonModel {
            return CustomFieldElementValuePersonModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldElementValuePersonModel?> {
            return arrayOfNulls(size)
        }
    }
}
