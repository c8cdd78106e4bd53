/*
 * Parcels one questionnaire's answers: an optional Integer id and an optional list of
 * CustomQuestionAnswerModel items. writeToParcel and Creator.createFromParcel share one layout, id
 * first and then the list. Each is preceded by a 0/1 presence int, and the list is also preceded
 * by its size. The items are written and read by CustomQuestionAnswerModel's own parcel code,
 * inline in the same stream.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionnaireAnswersModel implements Parcelable {
    public static final Parcelable.Creator<CustomQuestionnaireAnswersModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CustomQuestionnaireAnswersModel> {
        @Override
        public final CustomQuestionnaireAnswersModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            Integer id;
            // The flag int is read first, and the id itself is read only when the flag is nonzero.
            // So an id of 7 takes two ints (1, 7), while a null id takes one int (0). The read int
            // is autoboxed into the Integer.
            id = in.readInt() == 0 ? null : in.readInt();
            ArrayList list;
            if (in.readInt() == 0) {
                list = null;
            } else {
                int count = in.readInt();
                list = new ArrayList(count);
                // Each nested createFromParcel call consumes exactly the bytes its writeToParcel
                // produced, so the count alone keeps the stream aligned for the next field.
                while (count != 0) {
                    list.add(CustomQuestionAnswerModel.CREATOR.createFromParcel(in));
                    --count;
                }

            }
            return new CustomQuestionnaireAnswersModel(id, list);
        }

        @Override
        public final CustomQuestionnaireAnswersModel[] newArray(int size) {
            return new CustomQuestionnaireAnswersModel[size];
        }
    }

    private Integer id;
    private List<CustomQuestionAnswerModel> answers;

    public final Integer getId() {
        return this.id;
    }

    public final List<CustomQuestionAnswerModel> getAnswers() {
        return this.answers;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setAnswers(List<CustomQuestionAnswerModel> answers) {
        this.answers = answers;
    }


    public CustomQuestionnaireAnswersModel(Integer id, List<CustomQuestionAnswerModel> answers) {
        this.id = id;
        this.answers = answers;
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
            // This unboxes the id and is reached only when the id is non-null.
            out.writeInt(id);
        }

        List<CustomQuestionAnswerModel> list = this.answers;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());

            for (CustomQuestionAnswerModel model : list) {
                model.writeToParcel(out, flags);
            }
        }
    }
}
