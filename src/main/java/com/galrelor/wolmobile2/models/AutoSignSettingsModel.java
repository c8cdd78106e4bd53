/*
 * Immutable Parcelable value pairing a user type string with a setting string. writeToParcel
 * writes user_type then setting, and CREATOR reads them back in that same order.
 */
package com.galrelor.wolmobile2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AutoSignSettingsModel implements Parcelable {

   private final String user_type;
   private final String setting;

   public static final Creator<AutoSignSettingsModel> CREATOR = new Creator<AutoSignSettingsModel>() {
      @Override
      public AutoSignSettingsModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The first string read becomes user_type, so a parcel holding null there fails the
         // constructor's check instead of producing an instance.
         return new AutoSignSettingsModel(parcel.readString(), parcel.readString());
      }


      @Override
      public AutoSignSettingsModel[] newArray(int size) {
         return new AutoSignSettingsModel[size];
      }
   };

   public final String getUser_type() {
      return user_type;
   }
   public final String getSetting() {
      return setting;
   }
   public AutoSignSettingsModel(String user_type, String setting) {
      // Only user_type is checked; setting may be null and round-trips through the parcel as null.
      Intrinsics.checkNotNullParameter(user_type, "user_type");
      this.user_type = user_type;
      this.setting = setting;
   }


   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(user_type);
      out.writeString(setting);
   }
}
