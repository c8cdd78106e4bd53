/*
 * Pairs an optional location with an optional list of signed-in items, both null by default.
 */
package com.galrelor.wolmobile2.models

data class SignedInModel(
    val location: LocationModel? = null,
    val signed_in_items: List<SignedInItemModel>? = null
)
