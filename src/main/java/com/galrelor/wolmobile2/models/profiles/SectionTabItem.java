/*
 * Profile list entry with type code 1 that holds one custom field tab in a mutable field. Only an
 * int marker goes into a parcel, so an instance restored by the Creator comes back with a null tab
 * until setTab supplies one.
 */
package com.galrelor.wolmobile2.models.profiles;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTabItem extends ListItem {
    public static final Parcelable.Creator<SectionTabItem> CREATOR = new SectionTabItem.Creator();
    /**
     * Null until setTab is called; getTab returns this same reference.
     */
    private CustomFieldTabModel tab;

    public static /* synthetic */ void getTab$annotations() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final CustomFieldTabModel getTab() {
        return this.tab;
    }

    @Override // com.galrelor.wolmobile2.models.profiles.ListItem
    public int getType() {
        return 1;
    }

    public final void setTab(CustomFieldTabModel customFieldTabModel) {
        this.tab = customFieldTabModel;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // createFromParcel reads exactly this one int, keeping the parcel aligned.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<SectionTabItem> {
        @Override // android.os.Parcelable.Creator
        public final SectionTabItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return new SectionTabItem();
        }

        @Override // android.os.Parcelable.Creator
        public final SectionTabItem[] newArray(int i) {
            return new SectionTabItem[i];
        }
    }
}
