/*
 * Mutable Parcelable pairing a user with its list of auto-sign entries. writeToParcel writes the
 * user, then the list length, then each entry; CREATOR reads them back in that order through
 * UserModel.CREATOR and AutoSignModel.CREATOR, so the two methods must change together. The
 * constructor and setters reject null, so both fields stay non-null.
 */
package com.galrelor.wolmobile2.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserBasedAutoSignModel implements Parcelable {

   private UserModel user;
   private List<AutoSignModel> autoSigns;

   public static final Creator<UserBasedAutoSignModel> CREATOR = new Creator<UserBasedAutoSignModel>() {
      @Override
      public UserBasedAutoSignModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         UserModel model = UserModel.CREATOR.createFromParcel(parcel);
         int size = parcel.readInt();
         ArrayList<AutoSignModel> list = new ArrayList<>(size);
         // Reads exactly as many entries as the count written by writeToParcel; a count of 0
         // yields an empty list, not null.
         for (int i = 0; i != size; i++) {
            list.add(AutoSignModel.CREATOR.createFromParcel(parcel));
         }
         return new UserBasedAutoSignModel(model, list);
      }

      @Override
      public UserBasedAutoSignModel[] newArray(int size) {
         return new UserBasedAutoSignModel[size];
      }
   };

   public final UserModel getUser() {
      return user;
   }
   public final List<AutoSignModel> getAutoSigns() {
      return autoSigns;
   }
   public final void setUser(UserModel userModel) {
      Intrinsics.checkNotNullParameter(userModel, "<set-?>");
      user = userModel;
   }
   public final void setAutoSigns(List<AutoSignModel> list) {
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      autoSigns = list;
   }
   public UserBasedAutoSignModel(UserModel user, List<AutoSignModel> autoSigns) {
      Intrinsics.checkNotNullParameter(user, "user");
      Intrinsics.checkNotNullParameter(autoSigns, "autoSigns");
      this.user = user;
      this.autoSigns = autoSigns;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The user is written inline with no null marker, which relies on the constructor and setter
      // never letting the field be null.
      user.writeToParcel(out, flags);
      List<AutoSignModel> autoSigns = this.autoSigns;
      // The count must precede the entries because the reader sizes its loop from it.
      out.writeInt(autoSigns.size());
      for (AutoSignModel model : autoSigns) {
         model.writeToParcel(out, flags);
      }
   }
}
