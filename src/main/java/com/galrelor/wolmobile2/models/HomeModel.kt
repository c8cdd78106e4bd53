/*
 * Bundles a welcome string, notices, a location list and sign-in data, all optional.
 */
package com.galrelor.wolmobile2.models

data class HomeModel(
    val welcoming: String? = null,
    val notices: List<NoticeModel>? = null,
    var location_list: LocationListModel? = null,
    var signed_in: SignedInModel? = null
)
