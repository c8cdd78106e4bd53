/*
 * Profile list entry with type code 2 that holds one custom field element in a mutable field.
 * Parceling writes only an int marker, so the element does not travel in the parcel: an instance
 * rebuilt by the Creator has a null element until setElement is called.
 */
package com.galrelor.wolmobile2.models.profiles;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RowElementItem extends ListItem {
    public static final Parcelable.Creator<RowElementItem> CREATOR = new RowElementItem.Creator();
    /**
     * Null until set; getElement hands back this same reference, so changes made to the model are
     * seen through the item.
     */
    private CustomFieldElementModel element;

    public static /* synthetic */ void getElement$annotations() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final CustomFieldElementModel getElement() {
        return this.element;
    }

    @Override // com.galrelor.wolmobile2.models.profiles.ListItem
    public int getType() {
        return 2;
    }

    public final void setElement(CustomFieldElementModel customFieldElementModel) {
        this.element = customFieldElementModel;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only this marker is written, and createFromParcel reads back exactly one int.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<RowElementItem> {
        @Override // android.os.Parcelable.Creator
        public final RowElementItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return new RowElementItem();
        }

        @Override // android.os.Parcelable.Creator
        public final RowElementItem[] newArray(int i) {
            return new RowElementItem[i];
        }
    }
}
