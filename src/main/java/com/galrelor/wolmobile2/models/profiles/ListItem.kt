/*
 * Abstract Parcelable base that requires each subclass to give an integer type, with three
 * distinct companion constants, 0 to 2.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcelable

abstract class ListItem : Parcelable {

    abstract val type: Int

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SECTION = 1
        const val TYPE_ROW = 2
    }
}
