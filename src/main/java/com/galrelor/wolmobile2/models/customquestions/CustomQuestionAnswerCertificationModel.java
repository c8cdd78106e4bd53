/*
 * Mutable Parcelable holding a certification answer as four strings: number, start and end of
 * validity, and file. No field is checked, so any may be null. writeToParcel writes number,
 * valid_from, valid_to, file, and CREATOR reads them back by position in that order, so the two
 * must stay aligned.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionAnswerCertificationModel implements Parcelable {

   private String number;
   private String valid_from;
   private String valid_to;
   private String file;

   public static final Creator<CustomQuestionAnswerCertificationModel> CREATOR = new Creator<CustomQuestionAnswerCertificationModel>() {
      @Override
      public  CustomQuestionAnswerCertificationModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the four reads fill the constructor
         // parameters in write order; reordering the writes would swap fields with no error.
         return new CustomQuestionAnswerCertificationModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
      }


      @Override
      public CustomQuestionAnswerCertificationModel[] newArray(int size) {
         return new CustomQuestionAnswerCertificationModel[size];
      }
   };

   public final String getNumber() {
      return number;
   }
   public final String getValid_from() {
      return valid_from;
   }
   public final String getValid_to() {
      return valid_to;
   }
   public final String getFile() {
      return file;
   }
   public final void setNumber(String str) {
      number = str;
   }
   public final void setValid_from(String str) {
      valid_from = str;
   }
   public final void setValid_to(String str) {
      valid_to = str;
   }
   public final void setFile(String str) {
      file = str;
   }
   /**
    * No null checks: an unanswered certification round-trips as four nulls.
    */
   public CustomQuestionAnswerCertificationModel(String number, String valid_from, String valid_to, String file) {
      this.number = number;
      this.valid_from = valid_from;
      this.valid_to = valid_to;
      this.file = file;
   }
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(number);
      out.writeString(valid_from);
      out.writeString(valid_to);
      out.writeString(file);
   }
}
