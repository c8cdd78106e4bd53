/*
 * Groups an optional signed-in record with an optional list of dialogs.
 */
package com.galrelor.wolmobile2.models

data class SignInModel(val signed_in: SignedInModel? = null,
                       val dialogs: List<DialogModel>? = null)
