/*
 * Parcels a single optional list of CustomQuestionnaireModel items. The list is written as a 0/1
 * presence int, then the size, then each item through its own writeToParcel, and
 * Creator.createFromParcel reads the same sequence back. The field is final and has no setter, so
 * the list reference is fixed at construction. However, getQuestionnaires returns the stored list
 * itself, so changes to that list's contents are visible through this object.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionnaireListModel implements Parcelable {
    public static final Parcelable.Creator<CustomQuestionnaireListModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CustomQuestionnaireListModel> {
        @Override
        public final CustomQuestionnaireListModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList list;
            if (in.readInt() == 0) {
                list = null;
            } else {
                // With a written size of 3, three nested items are read in order. Reading stops
                // when the count reaches zero, not at the end of the data.
                int count = in.readInt();
                list = new ArrayList(count);
                while (count != 0) {
                    list.add(CustomQuestionnaireModel.CREATOR.createFromParcel(in));
                    --count;
                }

            }
            return new CustomQuestionnaireListModel(list);
        }

        @Override
        public final CustomQuestionnaireListModel[] newArray(int size) {
            return new CustomQuestionnaireListModel[size];
        }
    }

    private final List<CustomQuestionnaireModel> questionnaires;

    public final List<CustomQuestionnaireModel> getQuestionnaires() {
        return this.questionnaires;
    }

    public CustomQuestionnaireListModel(List<CustomQuestionnaireModel> questionnaires) {
        this.questionnaires = questionnaires;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        List<CustomQuestionnaireModel> list = this.questionnaires;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());

            // Items are written directly with writeToParcel, with no class name. The reader must
            // therefore know the element type in advance, which it does through
            // CustomQuestionnaireModel.CREATOR.
            for (CustomQuestionnaireModel model : list) {
                model.writeToParcel(out, flags);
            }
        }
    }
}
