/*
 * Holds one signed-in entry's optional data provider, null by default.
 */
package com.galrelor.wolmobile2.models

data class SignedInItemModel(
    val data_provider: SignedInItemDataProviderModel? = null
)
