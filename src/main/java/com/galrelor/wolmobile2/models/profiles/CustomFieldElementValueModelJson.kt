/*
 * Holds the general custom-field value and moves it through an Android Parcel. It can carry a
 * plain string, option and selection lists, a person list, and a start and end range.
 * writeToParcel and CREATOR.createFromParcel mirror each other field by field, so the read order
 * must exactly match the write order. Nested options and persons are handed to their own
 * writeToParcel and CREATOR.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcel
import android.os.Parcelable

data class CustomFieldElementValueModelJson(
    var value: String? = null,

    var options: List<CustomFieldOptionModel>? = null,

    var selected: List<String>? = null,

    var type: String? = null,

    var list: List<CustomFieldPersonModel>? = null,

    var start: String? = null,

    var end: String? = null

) : CustomFieldElementValueModel(), Parcelable {

    override fun describeContents() = 0

    // Lists are written as a null flag (0/1), then the size, then each element
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(value)
        // The list is copied to a local so the null check can smart-cast a mutable var property.
        // The flag lets a null list be told apart from an empty one: null writes 0, while an empty
        // list writes 1 and then 0.
        val optionList = options
        if (optionList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(optionList.size)
            for (option in optionList) {
                option.writeToParcel(this, flags)
            }
        }
        // Strings use the platform's own list format, which records null itself, so no flag is
        // written here.
        writeStringList(selected)
        writeString(type)
        val personList = list
        if (personList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(personList.size)
            for (person in personList) {
                person.writeToParcel(this, flags)
            }
        }
        writeString(start)
        writeString(end)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomFieldElementValueModelJson> {
            override fun createFromParcel(source: Parcel): CustomFieldElementValueModelJson {
                val value = source.readString()
                val options = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val items = ArrayList<CustomFieldOptionModel>(size)
                    // Rebuilds each option by calling its CREATOR directly, consuming exactly the
                    // data that its writeToParcel produced.
                    repeat(size) { items.add(CustomFieldOptionModel.CREATOR.createFromParcel(source)) }
                    items
                }
                val selected = source.createStringArrayList()
                val type = source.readString()
                val list = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val items = ArrayList<CustomFieldPersonModel>(size)
                    repeat(size) { items.add(CustomFieldPersonModel.CREATOR.createFromParcel(source)) }
                    items
                }
                val start = source.readString()
                val end = source.readString()
                return CustomFieldElementValueModelJson(value, options, selected, type, list, start, end)
            }

            override fun newArray(size: Int): Array<CustomFieldElementValueModelJson?> =
                arrayOfNulls(size)
        }
    }
}
