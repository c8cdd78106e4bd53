/*
 * Holds one item's optional fields, covering page, question, group-selector and acknowledgement
 * data, and lets the item be passed through an Android Parcel. writeToParcel writes the properties
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order into the
 * positional constructor. The two methods must therefore change together: adding, removing or
 * reordering a property in only one of them shifts every later read. Strings go through
 * writeString and readString, which carry null on their own. Each other value is written as a
 * presence flag followed by its payload, and nested models and list elements are written inline by
 * their own Parcelable code.
 */
package com.galrelor.wolmobile2.models

import android.os.Parcel
import android.os.Parcelable

data class SignedInItemDataProviderDataModel(
    val identifier: String? = null,
    val page_type: BasicQuestionModel.PageType? = null,
    val page_title : String? = null,
    val page_subtitle : String? = null,
    val required : Boolean? = null,
    val question_options: BasicQuestionOptionsModel? = null,
    val show_zone_other: Boolean? = null,
    val group_selector_list: List<GroupSelectorModel>? = null,
    val answer: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val message: String? = null,
    val fontsize: AcknowledgementNoticeModel.FontSizeType? = null,
    val frequency: String? = null,
    val audience: String? = null,
    val acknowledge_name: String? = null,
    val notacknowledge_name: String? = null,
    val response_acknowledge: Boolean? = null,
    val response_notacknowledge: Boolean? = null,
    val acknowledged: Int? = null,
    val total: Int? = null,
) : Parcelable {

    // Every nullable non-string value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        if (page_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums are written by constant name, and the reader rebuilds them with valueOf, so
            // renaming a constant makes older parcels fail to read.
            parcel.writeString(page_type!!.name)
        }
        parcel.writeString(page_title)
        parcel.writeString(page_subtitle)
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints after the flag: required=false writes 1 then 0, and null
            // writes only 0.
            parcel.writeInt(if (required!!) 1 else 0)
        }
        if (question_options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes no length of its own, so the reader depends on its CREATOR
            // consuming exactly what is written here.
            question_options!!.writeToParcel(parcel, flags)
        }
        if (show_zone_other == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_zone_other!!) 1 else 0)
        }
        if (group_selector_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. A
            // two-element list writes 1, 2 and then both payloads; an empty list writes 1, 0,
            // which keeps it distinct from null.
            parcel.writeInt(group_selector_list!!.size)
            for (group in group_selector_list!!) {
                group.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(answer)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(message)
        if (fontsize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fontsize!!.name)
        }
        parcel.writeString(frequency)
        parcel.writeString(audience)
        parcel.writeString(acknowledge_name)
        parcel.writeString(notacknowledge_name)
        if (response_acknowledge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (response_acknowledge!!) 1 else 0)
        }
        if (response_notacknowledge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (response_notacknowledge!!) 1 else 0)
        }
        if (acknowledged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(acknowledged!!)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor or another special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignedInItemDataProviderDataModel> {
        override fun createFromParcel(parcel: Parcel): SignedInItemDataProviderDataModel {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value, in the same order writeToParcel wrote them.
            return SignedInItemDataProviderDataModel(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // checkNotNull throws IllegalStateException if the stored name is null, and
                    // valueOf throws if it matches no constant.
                    BasicQuestionModel.PageType.valueOf(checkNotNull(parcel.readString()))
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BasicQuestionOptionsModel.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    (parcel.readInt() != 0)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // len counts down, so the loop reads exactly len elements; zero produces an
                    // empty list.
                    var len = parcel.readInt()
                    val list = ArrayList<GroupSelectorModel>(len)
                    while (len-- > 0) {
                        list += GroupSelectorModel.CREATOR.createFromParcel(parcel)
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AcknowledgementNoticeModel.FontSizeType.valueOf(checkNotNull(parcel.readString()))
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    (parcel.readInt() != 0)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    (parcel.readInt() != 0)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        /**
         * Used when arrays of this type are read from a parcel; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SignedInItemDataProviderDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
