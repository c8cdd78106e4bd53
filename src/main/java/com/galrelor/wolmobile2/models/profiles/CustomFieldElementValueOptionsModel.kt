/*
 * Holds an options-type custom field value (the available choices, the selected entries and a type
 * string) and turns it into an Android Parcel and back. writeToParcel and the Parcel constructor
 * must visit the fields in the same order: options, selected, then type. The CREATOR companion is
 * what Android calls to rebuild an instance, and it just hands the Parcel to that constructor.
 * Each option goes through CustomFieldOptionModel's own parcel methods, so that class's field
 * order is part of this format too.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueOptionsModel(
    var options: List<CustomFieldOptionModel>? = null,
    var selected: List<String>? = null,
    var type: String? = null
) : CustomFieldElementValueModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        options = parcel.let {
            // presence flag, then element count, then the elements themselves
            if (it.readInt() == 0) {
                null
            } else {
                // The count must match what writeToParcel wrote; for example, two options are
                // stored as 1, 2, then each option's key and value.
                val size = it.readInt()
                val items = ArrayList<CustomFieldOptionModel>(size)
                var index = 0
                while (index != size) {
                    items.add(CustomFieldOptionModel.CREATOR.createFromParcel(it))
                    index++
                }
                items
            }
        },
        selected = parcel.createStringArrayList(),
        type = parcel.readString()
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor, or reads would land on the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        options.let {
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
        // A null selected list written here comes back as null from createStringArrayList, so null
        // and empty stay distinct.
        out.writeStringList(selected)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Looked up by Android under the name CREATOR when unparcelling; it does no work beyond
     * calling the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CustomFieldElementValueOptionsModel> {
        override fun createFromParcel(parcel: Parcel): CustomFieldElementValueOptionsModel {
            return CustomFieldElementValueOptionsModel(parcel = parcel)
        }

        override fun newArray(size: Int): Array<CustomFieldElementValueOptionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
