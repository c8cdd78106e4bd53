/*
 * Parses a sign-in screen's arguments from a Bundle into an immutable data class through
 * fromBundle. fromBundle reads five keys in declaration order and throws IllegalArgumentException
 * at the first one that is missing. Only pageType must also be non-null. The arrays and the
 * parameters object may hold null, and the flag is read as a primitive.
 */
package com.galrelor.wolmobile2.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galrelor.wolmobile2.models.ParametersForSignInProcess
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import java.io.Serializable

/**
 * pageType is the only non-null reference. remoteSignFlag is a primitive, and the remaining
 * properties are nullable.
 */
data class ScheduleSignInFragmentArgs(
  val pageType: String,
  val signOutCustomQuestionnaires: Array<CustomQuestionnaireModel>?,
  val schedules: Array<ScheduleModel>?,
  val parametersForSignProcess: ParametersForSignInProcess?,
  val remoteSignFlag: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScheduleSignInFragmentArgs {
      bundle.classLoader = ScheduleSignInFragmentArgs::class.java.classLoader
      val __pageType : String?
      if (bundle.containsKey("pageType")) {
        __pageType = bundle.getString("pageType")
        // Unlike the nullable arguments below, a pageType key holding null is rejected here, which
        // keeps the non-null property valid.
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
      }
      val __signOutCustomQuestionnaires : Array<CustomQuestionnaireModel>?
      if (bundle.containsKey("signOutCustomQuestionnaires")) {
        val __array = bundle.getParcelableArray("signOutCustomQuestionnaires")
        // Each Parcelable element is cast, so an element of any other type throws
        // ClassCastException.
        __signOutCustomQuestionnaires = __array?.map {
          it as CustomQuestionnaireModel
        }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"signOutCustomQuestionnaires\" is missing and does not have an android:defaultValue")
      }
      val __schedules : Array<ScheduleModel>?
      if (bundle.containsKey("schedules")) {
        val __array = bundle.getParcelableArray("schedules")
        __schedules = __array?.map {
          it as ScheduleModel
        }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"schedules\" is missing and does not have an android:defaultValue")
      }
      // Presence is checked before class support, so a missing key is reported even when the class
      // check would pass.
      if (!bundle.containsKey("parametersForSignProcess")) {
        throw IllegalArgumentException("Required argument \"parametersForSignProcess\" is missing and does not have an android:defaultValue")
      }
      val __parametersForSignProcess : ParametersForSignInProcess?
      if (Parcelable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java) ||
          Serializable::class.java.isAssignableFrom(ParametersForSignInProcess::class.java)) {
        // The untyped get followed by a cast accepts the value whether it was stored as Parcelable
        // or as Serializable.
        __parametersForSignProcess = bundle.get("parametersForSignProcess") as
            ParametersForSignInProcess?
      } else {
        throw UnsupportedOperationException(ParametersForSignInProcess::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val __remoteSignFlag : Boolean
      // Presence is checked first because getBoolean returns false for an absent key, which would
      // hide a missing argument. A stored value of another type also reads as false.
      if (bundle.containsKey("remoteSignFlag")) {
        __remoteSignFlag = bundle.getBoolean("remoteSignFlag")
      } else {
        throw IllegalArgumentException("Required argument \"remoteSignFlag\" is missing and does not have an android:defaultValue")
      }
      return ScheduleSignInFragmentArgs(__pageType, __signOutCustomQuestionnaires, __schedules,
          __parametersForSignProcess, __remoteSignFlag)
    }
  }
}
