/*
 * Parcels three strings, title, thumb and full. writeToParcel writes them in that fixed order, and
 * Creator.createFromParcel reads them back in the same order.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCustomQuestionWaiverModel implements Parcelable {
    private final String title;
    private final String thumb;
    private final String full;

    public final String getTitle() {
        return this.title;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getFull() {
        return this.full;
    }

    public ImageCustomQuestionWaiverModel(String title, String thumb, String full) {
        this.title = title;
        this.thumb = thumb;
        this.full = full;
    }

    public static final Parcelable.Creator<ImageCustomQuestionWaiverModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ImageCustomQuestionWaiverModel> {
        @Override
        public final ImageCustomQuestionWaiverModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates the arguments left to right, so the three readString calls map to
            // title, thumb and full in write order. Reordering fields here or in writeToParcel
            // alone would silently swap their values. Null strings come back as null.
            return new ImageCustomQuestionWaiverModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final ImageCustomQuestionWaiverModel[] newArray(int size) {
            return new ImageCustomQuestionWaiverModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here is the whole parcel layout, because there are no flags or sizes.
        out.writeString(this.title);
        out.writeString(this.thumb);
        out.writeString(this.full);
    }
}
