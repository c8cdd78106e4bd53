/*
 * Parcels a questionnaire: an optional Integer id and an optional list of CustomQuestion elements.
 * Unlike the other list models here, its elements go through writeParcelable and readParcelable.
 * These store each element's class name with its data, so each element is rebuilt by its own
 * class's CREATOR. The read order in Creator.createFromParcel must match writeToParcel: id flag,
 * id, list flag, size, then the elements.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionnaireModel implements Parcelable {
    public static final Parcelable.Creator<CustomQuestionnaireModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CustomQuestionnaireModel> {
        @Override
        public final CustomQuestionnaireModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            Integer id;
            id = in.readInt() == 0 ? null : in.readInt();

            ArrayList list;
            if (in.readInt() == 0) {
                list = null;
            } else {
                int count = in.readInt();
                list = new ArrayList(count);

                while (count != 0) {
                    // The class loader of this class resolves the element class name stored by
                    // writeParcelable. The raw list accepts whatever is returned, including null
                    // for an element that was written as null.
                    Parcelable question = in.readParcelable(CustomQuestionnaireModel.class.getClassLoader());
                    list.add(question);

                    --count;
                }

            }

            return new CustomQuestionnaireModel(id, list);
        }

        @Override
        public final CustomQuestionnaireModel[] newArray(int size) {
            return new CustomQuestionnaireModel[size];
        }
    }


    private final Integer id;
    private final List<CustomQuestion> questions;

    public final Integer getId() {
        return this.id;
    }

    public final List<CustomQuestion> getQuestions() {
        return this.questions;
    }

    public CustomQuestionnaireModel(Integer id, List<? extends CustomQuestion> questions) {
        this.id = id;
        // This is an unchecked cast from the wildcard type. The stored list is the caller's own
        // list object, not a copy.
        this.questions = (List<CustomQuestion>) questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }

        List<CustomQuestion> list = this.questions;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());

            for (CustomQuestion question : list) {
                // The flags are passed on so that each element is written with the same write
                // context.
                out.writeParcelable(question, flags);
            }
        }
    }
}
