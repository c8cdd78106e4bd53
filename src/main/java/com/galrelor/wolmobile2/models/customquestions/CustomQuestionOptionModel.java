/*
 * Immutable Parcelable for one question option: a nullable id, option text, a nullable unique flag
 * and an optional list of child CustomQuestion objects. Each nullable field is written as a 0/1
 * presence flag, followed by its value only when present. unique is written as 1 or 0, and the
 * child list as its size followed by each child through writeParcelable. CREATOR reads in exactly
 * the write order: id, option, unique, then child.
 */
package com.galrelor.wolmobile2.models.customquestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomQuestionOptionModel implements Parcelable {

   private final Integer id;
   private final String option;
   private final Boolean unique;
   private final List<CustomQuestion> child;

   public static final Creator<CustomQuestionOptionModel> CREATOR = new Creator<CustomQuestionOptionModel>() {
      @Override
      public CustomQuestionOptionModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Integer nid;
         if (0 == parcel.readInt()) {
            nid = null;
         } else {
            nid = parcel.readInt();
         }
         String noption = parcel.readString();
         Boolean nunique;
         if (0 == parcel.readInt()) {
            nunique = null;
         } else {
            // Any non-zero int after the flag reads as true, matching the 1 and 0 written for true
            // and false.
            nunique = 0 != parcel.readInt();
         }
         ArrayList nchild;
         // A null child list and an empty one stay distinct. Null writes flag 0 alone, while an
         // empty list writes flag 1 and size 0.
         if (0 == parcel.readInt()) {
            nchild = null;
         } else {
            int size = parcel.readInt();
            nchild = new ArrayList(size);
            for (int i = 0; i != size; ++i) {
               // writeParcelable records each child's concrete class, and readParcelable resolves
               // it with this class's loader, so mixed question subclasses come back as written.
               nchild.add(parcel.readParcelable(CustomQuestionOptionModel.class.getClassLoader()));
            }
         }
         return new CustomQuestionOptionModel(nid,  noption, nunique, nchild);
      }


      @Override
      public CustomQuestionOptionModel[] newArray(int size) {
         return new CustomQuestionOptionModel[size];
      }
   };

   public final Integer getId() {
      return id;
   }

   public final String getOption() {
      return option;
   }

   public final Boolean getUnique() {
      return unique;
   }

   public final List<CustomQuestion> getChild() {
      return child;
   }

   public CustomQuestionOptionModel(Integer id, String option, Boolean unique, List<? extends CustomQuestion> child) {
      this.id = id;
      this.option = option;
      this.unique = unique;
      // The cast only narrows the wildcard type; the caller's list object itself is stored, not a
      // copy.
      this.child = (List<CustomQuestion>) child;
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      Integer i = id;
      if (null == i) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(i);
      }
      out.writeString(option);
      Boolean b = unique;
      if (null == b) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(b ? 1 : 0);
      }
      final List<CustomQuestion> list = child;
      if (null == list) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(list.size());
         Iterator<CustomQuestion> iterator = list.iterator();
         while (iterator.hasNext()) {
            Parcelable item = iterator.next();
            // Each child is written with its class name, which is what the reader needs to rebuild
            // the right subclass.
            out.writeParcelable(item, flags);
         }
      }
   }

}
