package app.api

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAdapter
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireListModel
import com.galrelor.wolmobile2.models.profiles.ProfileCustomFieldsAdapter
import com.galrelor.wolmobile2.models.profiles.StaffProfileModel
import com.squareup.moshi.Moshi

/**
 * The response body readers that WolApiClient hands to Fuel: each turns the JSON text into its
 * model with Moshi. The custom questionnaire and staff profile bodies need their own Moshi
 * adapters for the typed question and custom field classes.
 */
object NotificationHelper {

    fun <T : Any> deserializerFor(cls: Class<T>): ResponseDeserializable<T> =
        moshiDeserializer(Moshi.Builder().build(), cls)

    fun customQuestionnaireDeserializer(): ResponseDeserializable<CustomQuestionnaireListModel> =
        moshiDeserializer(Moshi.Builder().add(CustomQuestionAdapter()).build(), CustomQuestionnaireListModel::class.java)

    fun staffProfileDeserializer(): ResponseDeserializable<StaffProfileModel> =
        moshiDeserializer(Moshi.Builder().add(ProfileCustomFieldsAdapter()).build(), StaffProfileModel::class.java)

    private fun <T : Any> moshiDeserializer(moshi: Moshi, cls: Class<T>) = object : ResponseDeserializable<T> {
        override fun deserialize(content: String): T? = moshi.adapter(cls).fromJson(content)
    }
}
