/*
 * Carries a list of questionnaire answer sets and two string-to-string maps through an Android
 * Parcel, and rebuilds them from one. writeToParcel writes the three fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. Each field is framed as a presence int (0 for null, 1 otherwise), then a size, then
 * its elements. Nested answer sets are written and read by CustomQuestionnaireAnswersModel's own
 * parcel code, so their bytes sit inline in this parcel.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionnaireAnswerListModel implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<CustomQuestionnaireAnswerListModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CustomQuestionnaireAnswerListModel> {
        @Override
        public final CustomQuestionnaireAnswerListModel createFromParcel(Parcel in) {
            // Intrinsics.checkNotNullParameter is called with the parcel and its parameter name before any reading starts.
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList list;
            // A leading 0 means the list was null when written, and any other value means a size
            // follows. An empty list is written as 1 then 0, so it comes back as an empty list,
            // not as null.
            if (in.readInt() == 0) {
                list = null;
            } else {
                int count = in.readInt();
                // A negative count makes the ArrayList constructor throw before the loop runs.
                // With a count of 2, the nested creator is called twice, and each call consumes
                // one answer set's bytes.
                list = new ArrayList(count);
                while (count != 0) {
                    list.add(CustomQuestionnaireAnswersModel.CREATOR.createFromParcel(in));
                    --count;
                }
            }

            Map docs;
            if (in.readInt() == 0) {
                docs = null;
            } else {
                int count = in.readInt();
                // LinkedHashMap keeps entries in read order, which is the iteration order of the
                // map that was written.
                docs = new LinkedHashMap(count);

                while (count != 0) {
                    String key = in.readString();
                    // The key is read before the value to match the writer. Null keys or values
                    // come back as null, and a repeated key would keep only its last value.
                    docs.put(key, in.readString());
                    --count;
                }
            }

            Map certifications;
            if (in.readInt() == 0) {
                certifications = null;
            } else {
                int count = in.readInt();
                certifications = new LinkedHashMap(count);

                while (count != 0) {
                    String key = in.readString();
                    certifications.put(key, in.readString());
                    --count;
                }
            }

            return new CustomQuestionnaireAnswerListModel(list, docs, certifications);
        }

        @Override
        public final CustomQuestionnaireAnswerListModel[] newArray(int size) {
            return new CustomQuestionnaireAnswerListModel[size];
        }
    }

    private List<CustomQuestionnaireAnswersModel> questionnaires;
    private Map<String, String> localForDocs;
    private Map<String, String> localForCertifications;

    public final List<CustomQuestionnaireAnswersModel> getQuestionnaires() {
        return this.questionnaires;
    }

    public final Map<String, String> getLocalForDocs() {
        return this.localForDocs;
    }

    public final Map<String, String> getLocalForCertifications() {
        return this.localForCertifications;
    }

    public final void setQuestionnaires(List<CustomQuestionnaireAnswersModel> questionnaires) {
        this.questionnaires = questionnaires;
    }

    public final void setLocalForDocs(Map<String, String> localForDocs) {
        this.localForDocs = localForDocs;
    }

    public final void setLocalForCertifications(Map<String, String> localForCertifications) {
        this.localForCertifications = localForCertifications;
    }

    public CustomQuestionnaireAnswerListModel(List<CustomQuestionnaireAnswersModel> questionnaires, Map<String, String> localForDocs, Map<String, String> localForCertifications) {
        this.questionnaires = questionnaires;
        this.localForDocs = localForDocs;
        this.localForCertifications = localForCertifications;
    }


    @Override
    public int describeContents() {
        // 0 declares that the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<CustomQuestionnaireAnswersModel> list = this.questionnaires;
        // This mirrors the reader: for a list of 2 answer sets it writes 1, then 2, then each
        // set's own bytes in list order.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());

            for (CustomQuestionnaireAnswersModel model : list) {
                model.writeToParcel(out, flags);
            }
        }

        Map<String, String> docs = this.localForDocs;
        if (docs == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(docs.size());
            // Entries go out in the map's iteration order, with each key immediately followed by
            // its value, to match the reader's key-then-value pairs.
            for (Map.Entry<String, String> entry : docs.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }

        Map<String, String> certifications = this.localForCertifications;
        if (certifications == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(certifications.size());
            for (Map.Entry<String, String> entry : certifications.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
    }
}
