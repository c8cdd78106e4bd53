/*
 * Profile list entry that carries no data and reports type code 0, setting it apart from section
 * tabs (1) and element rows (2). Parceling writes a single int marker, and the Creator reads it
 * back and returns a new empty instance.
 */
package com.galrelor.wolmobile2.models.profiles;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends ListItem {
    public static final Parcelable.Creator<HeaderItem> CREATOR = new HeaderItem.Creator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.galrelor.wolmobile2.models.profiles.ListItem
    public int getType() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The marker holds no state; createFromParcel reads exactly one int to keep the parcel
        // aligned.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<HeaderItem> {
        @Override // android.os.Parcelable.Creator
        public final HeaderItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return new HeaderItem();
        }

        @Override // android.os.Parcelable.Creator
        public final HeaderItem[] newArray(int i) {
            return new HeaderItem[i];
        }
    }
}
