/*
 * Mutable Parcelable pairing a nullable integer id with an option string. Because a Parcel int
 * cannot hold null, the id is written as a presence flag, 0 for null and 1 otherwise, followed by
 * the value only when present, and then the option string.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionAnswerOptionModel implements Parcelable {

   private Integer id;
   private String option;

   public static final Creator<CustomQuestionAnswerOptionModel> CREATOR = new Creator<CustomQuestionAnswerOptionModel>() {
      @Override
      public CustomQuestionAnswerOptionModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Integer nid;
         // The value int is read only after a non-zero flag. Flag 1 then 7 gives id 7, while a
         // lone 0 gives null and the next read is the option.
         if (0 == parcel.readInt()) {
            nid = null;
         } else {
            nid = parcel.readInt();
         }
         return new CustomQuestionAnswerOptionModel(nid, parcel.readString());
      }


      @Override
      public CustomQuestionAnswerOptionModel[] newArray(int size) {
         return new CustomQuestionAnswerOptionModel[size];
      }
   };

   public final Integer getId() {
      return id;
   }
   public final String getOption() {
      return option;
   }

   public final void setId(Integer integer) {
      id = integer;
   }

   public final void setOption(String str) {
      option = str;
   }

   public CustomQuestionAnswerOptionModel(Integer id, String option) {
      this.id = id;
      this.option = option;
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      Integer i = id;
      // Skipping the value when null keeps the stream in step with the reader, which reads no
      // value after a 0 flag.
      if (null == i) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(i);
      }
      out.writeString(option);
   }
}
