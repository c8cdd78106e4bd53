/*
 * Moves a custom question, including its CustomQuestionType enum value, through an Android Parcel.
 * The nullable id and type each get a 0/1 presence flag before the value. The Parcel constructor
 * reads the fields back in the same order that writeToParcel writes them.
 */
package com.galrelor.wolmobile2.models.visitors

import android.os.Parcel
import android.os.Parcelable
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionType

data class VisitorCustomQuestion (
        var id: Int?,
        var name: String?,
        var type: CustomQuestionType?,
        var answer: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else CustomQuestionType.valueOf(parcel.readString()!!) },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id!!) }
        parcel.writeString(name)
        // The type is stored by its constant name, so reading it back with valueOf needs that
        // constant to exist. An unknown name makes valueOf throw IllegalArgumentException.
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(type!!.name) }
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorCustomQuestion> {
        override fun createFromParcel(parcel: Parcel): VisitorCustomQuestion {
            return VisitorCustomQuestion(parcel)
        }

        override fun newArray(size: Int): Array<VisitorCustomQuestion?> {
            return arrayOfNulls(size)
        }
    }

}
