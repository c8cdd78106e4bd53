/*
 * Moves a map from keys to CountryCodes through an Android Parcel as a count followed by
 * key-and-entry pairs, and CountryCodes parcels each entry itself.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class CountryList (
    val country_codes: Map<String, CountryCodes>
) : Parcelable {

    companion object CREATOR :  Parcelable.Creator<CountryList> {
        override fun createFromParcel(parcel: Parcel): CountryList {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were read, which is the order they
            // were written. A count of 0 skips the loop and yields an empty map.
            var mutableMap: MutableMap<String, CountryCodes> = LinkedHashMap(size)
            for(i in 0 until size){
                mutableMap[parcel.readString()!!] = CountryCodes.createFromParcel(parcel)
            }
            return CountryList(mutableMap)
        }

        override fun newArray(size: Int): Array<CountryList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.country_codes.size)
        for(i in this.country_codes.entries){
            out.writeString(i.key)
            i.value.writeToParcel(out, flags)
        }

    }
}
