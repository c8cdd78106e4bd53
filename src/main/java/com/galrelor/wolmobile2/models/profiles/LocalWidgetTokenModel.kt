/*
 * Pairs an optional app widget id with an optional token model.
 */
package com.galrelor.wolmobile2.models.profiles

data class LocalWidgetTokenModel(
        var appWidgetId: Int? = null,
        var tokenModel: TokenModel? = null
) {
}
