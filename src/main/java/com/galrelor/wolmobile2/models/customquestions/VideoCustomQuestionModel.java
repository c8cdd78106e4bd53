/*
 * Parcels four strings, id, url, thumb and source. writeToParcel writes them and
 * Creator.createFromParcel reads them back in that same order, with no presence flags because
 * readString already returns null for a null that was written.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCustomQuestionModel implements Parcelable {
    public static final Parcelable.Creator<VideoCustomQuestionModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<VideoCustomQuestionModel> {
        @Override
        public final VideoCustomQuestionModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");

            // The four readString calls run left to right, so the constructor's parameter order
            // has to match the write order below: id, url, thumb, source.
            return new VideoCustomQuestionModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final VideoCustomQuestionModel[] newArray(int size) {
            return new VideoCustomQuestionModel[size];
        }

    }

    private final String id;
    private final String url;
    private final String thumb;
    private final String source;

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getSource() {
        return this.source;
    }

    public VideoCustomQuestionModel(String id, String url, String thumb, String source) {
        this.id = id;
        this.url = url;
        this.thumb = thumb;
        this.source = source;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order here defines the parcel layout. A new field has to be appended here and read
        // at the same position in createFromParcel.
        out.writeString(this.id);
        out.writeString(this.url);
        out.writeString(this.thumb);
        out.writeString(this.source);
    }
}
