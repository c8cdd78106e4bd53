/*
 * Sealed Parcelable base extended by each value model shown here.
 */
package com.galrelor.wolmobile2.models.profiles

import android.os.Parcelable

sealed class CustomFieldElementValueModel : Parcelable
