/*
 * Wraps the server's HTTP API as one shared client built on Fuel and Moshi. Each public method
 * turns its arguments into parameters, an optional body and optional file parts, and most pass
 * them to request, which checks the sign throttle, builds the call through buildRequest, adds
 * headers from buildHeaders and decodes the reply into a model class. The headers of every reply
 * go through saveUserInfo, which updates the stored user and posts the sign-in state to
 * stateLiveData. Every failure goes through handleError before the caller's callback runs. The
 * throttle timestamp and Fuel's global settings are shared by all calls.
 */
package app.api

import com.github.kittinunf.fuel.core.FileDataPart
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import app.binding.UiDispatcher
import app.binding.WeakHolder
import app.binding.UriUtils.isHttpUrl
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.DataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.response
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.helpers.PushNotificationHelper
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.CountryList
import com.galrelor.wolmobile2.models.EmptyModel
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.HomeModel
import com.galrelor.wolmobile2.models.LocationListModel
import com.galrelor.wolmobile2.models.NoticeListModel
import com.galrelor.wolmobile2.models.RequestCodeModel
import com.galrelor.wolmobile2.models.SendCodeModel
import com.galrelor.wolmobile2.models.SignInModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.SignOutModel
import com.galrelor.wolmobile2.models.UserModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswerListModel
import com.galrelor.wolmobile2.models.profiles.CustomFieldElementModel
import com.galrelor.wolmobile2.models.profiles.CustomFieldPersonSearchListModel
import com.galrelor.wolmobile2.models.profiles.ProfileCustomFieldsAdapter
import com.galrelor.wolmobile2.models.profiles.UserPrefsModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel
import com.galrelor.wolmobile2.models.report.FilterBodyParamModel
import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import com.galrelor.wolmobile2.models.report.ReportFilterModel
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceListModel
import com.galrelor.wolmobile2.models.visitors.VisitorInviteModel
import com.galrelor.wolmobile2.models.visitors.VisitorListModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.visitors.VisitorSearchListModel
import com.galrelor.wolmobile2.models.workspace.FromToModel
import com.galrelor.wolmobile2.models.workspace.ScheduleIdModel
import com.galrelor.wolmobile2.models.workspace.ScheduleListModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.ScheduleTeamListModel
import com.galrelor.wolmobile2.models.workspace.TimeFilterItemModel
import com.galrelor.wolmobile2.models.workspace.UpdateScheduleModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceAdHocBookingModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceBookingBodyParamModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceBookingModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceInfoModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceListModel
import com.galrelor.wolmobile2.models.workspace.WorkspaceZoneModel
import com.galrelor.wolmobile2.services.LocationUpdatesService
import app.android.fromHtmlText
import app.android.showToastIfEnabled
import app.location.AppLogger
import app.location.AppPreferences
import app.location.ExpectedTimeTracker
import app.location.LocationHelper
import java.io.File
import okio.Buffer
import org.json.JSONObject

class WolApiClient {

    /**
     * The single shared client. Building it runs init, which writes the base path, timeout and
     * default headers into Fuel's global FuelManager, so constructing another instance rewrites
     * those settings for every Fuel call.
     */
    companion object {
        val instance = WolApiClient()
    }

    /**
     * Time in epoch milliseconds of the last accepted /signin or /signout. Only isRequestAllowed
     * reads or writes it. Both paths share it, so a sign-out right after a sign-in is refused as
     * well.
     */
    private var lastRequestTime: Long = 0L

    /**
     * Receives the isSignedIn result from saveUserInfo. It is typed Any?, so observers have to
     * cast the value.
     */
    val stateLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Shared Moshi used only by bookWorkspace and getReportPeoplePresence. The other methods build
     * a new Moshi on each call.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * Chosen once, when the singleton is built, from the demo-server preference. init copies it
     * into FuelManager, so assigning this property alone does not change the base path that
     * requests use.
     */
    var baseUrl: String = if (AppPreferences.INSTANCE.isDemoServer()) {
        "https://demoapi.service.example/wolmobilev1"
    } else {
        "https://api.service.example/wolmobilev1"
    }

    init {
        FuelManager.instance.basePath = baseUrl
        // Applies to every Fuel request in the process: 30000 ms is 30 seconds.
        FuelManager.instance.timeoutInMillisecond = 30000
        // Default headers for every Fuel request. buildHeaders adds the per-request headers on top
        // of these.
        FuelManager.instance.baseHeaders = mapOf("Accept" to "application/json", "Content-Type" to "application/json")
    }

    // Rejects a repeated sign-in or sign-out sent within one second.
    private fun isRequestAllowed(path: String): Boolean {
        // Only the two sign paths are throttled. Other paths are always allowed and leave the
        // timestamp alone. Example: a sign-in at t=10000 passes, a sign-out at t=10800 is refused
        // (800 ≤ 1000), and one at t=11001 passes.
        if (path == "/signin" || path == "/signout") {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastRequestTime <= 1000) {
                return false
            }
            // Updated only when a call is accepted, so a refused call does not extend the
            // one-second window.
            lastRequestTime = currentTimeMillis
        }
        return true
    }

    // Paths whose requests carry the device location header.
    private fun isLocationRequest(path: String): Boolean {
        // The match ignores case but compares the whole path, so "/SignIn" qualifies while
        // "/signin?x=1" would not.
        return path.equals("/signin", true) || path.equals("/signout", true) || path.equals("/sosAlert", true)
                || path.equals("/updateGPS", true) || path.equals("/updateanswer", true)
    }

    // Local documents become upload parts; for remote ones the matching answer is trimmed to the plain URL.
    private fun addLocalDocParts(customQuestionnaire: CustomQuestionnaireAnswerListModel?, parts: MutableList<DataPart>) {
        // A null questionnaire or a null document map ends the method with no parts added.
        if (customQuestionnaire == null) {
            return
        }
        val localForDocs = customQuestionnaire.localForDocs ?: return
        for ((key, value) in localForDocs) {
            // A value not recognised by isHttpUrl is taken as a local file path. It is attached
            // with its map key as the part name and a MIME type guessed from its extension.
            if (!Uri.parse(value).isHttpUrl()) {
                parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                continue
            }
            // For a remote document, each questionnaire is scanned and its first answer whose text
            // equals the map key is rewritten to the URL cut before "?param=". For example,
            // "a/f.pdf?param=x" becomes "a/f.pdf". Without the marker the URL is kept whole.
            val questionnaires = customQuestionnaire.questionnaires
            if (questionnaires != null) {
                for (questionnaire in questionnaires) {
                    val answer = questionnaire.answers?.firstOrNull { it.answer == key }
                    if (answer != null) {
                        answer.answer = value.substringBefore("?param=")
                    }
                }
            }
        }
    }

    /**
     * Returns one of three shapes. With neither body nor parts it returns a plain GET, or a POST
     * for any other method. With a body or parts it returns a multipart upload. With a body on the
     * forgot-code path it returns a JSON POST.
     */
    private fun buildRequest(method: Method, params: List<Pair<String, Any?>>? = null, body: List<Pair<String, Any?>>? = null, parts: List<DataPart>? = null, path: String): Request {
        val request = if (method == Method.GET) {
            Fuel.get(path, params)
        } else {
            Fuel.post(path, params)
        }
        // The JSON branch below runs only for the forgot-code path with a non-null body. Every
        // other call returns from this block.
        if (!path.contains("forgot/wolmobile") || body == null) {
            return if (body == null && parts.isNullOrEmpty()) {
                request
            } else {
                // Multipart requests carry the parameters in the query string.
                var query = "?"
                if (params != null) {
                    for (pair in params) {
                        if (pair.second != null) {
                            // Pairs with a null value are dropped, and values are URL-encoded as
                            // UTF-8, each followed by "&". Example: a=1, b=null, c="x y" give
                            // "?a=1&c=x+y&".
                            query = query + pair.first + "=" + java.net.URLEncoder.encode(pair.second.toString(), "UTF-8") + "&"
                        }
                    }
                }
                // Removing the last character drops the trailing "&", or the lone "?" when no pair
                // was written. The request built at the top is discarded here. The upload is
                // always POST, and the body pairs become its parameters.
                val uploadRequest = Fuel.upload(path + query.substring(0, query.length - 1), Method.POST, body)
                if (!parts.isNullOrEmpty()) {
                    for (part in parts) {
                        uploadRequest.add(part)
                    }
                }
                uploadRequest
            }
        }
        // The earlier request is discarded and rebuilt as a POST whose body is one JSON object.
        // Android's JSONObject.put with a null value removes the key, so null fields are left out.
        val jsonRequest = Fuel.post(path, params)
        val jsonObject = JSONObject()
        for (pair in body) {
            jsonObject.put(pair.first, pair.second)
        }
        jsonRequest.jsonBody(jsonObject.toString())
        return jsonRequest
    }

    /**
     * Untyped variant of request used for the custom questionnaire endpoint. It has no throttle
     * check and no parts, and the result decoded by customQuestionnaireDeserializer is passed on
     * as Any?.
     */
    private fun sendRequest(method: Method = Method.POST, params: List<Pair<String, Any?>>? = null, body: List<Pair<String, Any?>>? = null, path: String, callback: (Any?, ErrorModel?) -> Unit) {
        buildRequest(method, params, body, null, path).header(buildHeaders(path)).response(NotificationHelper.customQuestionnaireDeserializer()) { _, response, result ->
            saveUserInfo(response.headers, path)
            handleError(path, result.component2()) { error -> callback(result.component1(), error) }
        }
    }

    /**
     * Same as sendRequest, but it defaults to GET and decodes with staffProfileDeserializer.
     */
    private fun sendRequestRaw(method: Method = Method.GET, params: List<Pair<String, Any?>>? = null, body: List<Pair<String, Any?>>? = null, path: String, callback: (Any?, ErrorModel?) -> Unit) {
        buildRequest(method, params, body, null, path).header(buildHeaders(path)).response(NotificationHelper.staffProfileDeserializer()) { _, response, result ->
            saveUserInfo(response.headers, path)
            handleError(path, result.component2()) { error -> callback(result.component1(), error) }
        }
    }

    /**
     * Central path for typed calls. Any non-null body or parts turns the call into a multipart
     * upload, with params moved into the query string. The decoded model and the error reach the
     * callback together, inside handleError's callback.
     */
    private fun <T : Any> request(method: Method, params: List<Pair<String, Any?>>? = null, body: List<Pair<String, Any?>>? = null, parts: List<DataPart>? = null, path: String, cls: Class<T>, callback: (T?, ErrorModel?) -> Unit) {
        if (!isRequestAllowed(path)) {
            // A refused duplicate gets a toast, when toasts are enabled, and an immediate callback
            // with a null model. No request is sent.
            WolApp.appContext.showToastIfEnabled("Duplicated request")
            callback(null, ErrorModel("Duplicated request"))
            return
        }
        val request = buildRequest(method, params, body, parts, path)
        // Compared by class identity. For EmptyModel the reply uses Fuel's plain byte response,
        // and the callback always receives a null model.
        if (cls == EmptyModel::class.java) {
            request.header(buildHeaders(path)).response { _, response, result ->
                saveUserInfo(response.headers, path)
                handleError(path, result.component2()) { error -> callback(null, error) }
            }
        } else {
            request.header(buildHeaders(path)).response(NotificationHelper.deserializerFor(cls)) { _, response, result ->
                saveUserInfo(response.headers, path)
                handleError(path, result.component2()) { error -> callback(result.component1(), error) }
            }
        }
    }

    /**
     * The push token is sent only when notifications are enabled and a token is stored. Otherwise
     * the header is present with an empty value. X-Time carries the current epoch milliseconds.
     */
    private fun buildHeaders(path: String): Map<String, String> {
        val notificationToken = if (PushNotificationHelper.areNotificationsEnabled()) {
            AppPreferences.INSTANCE.getNotificationToken() ?: ""
        } else ""
        val headers = mutableMapOf("Authorization" to AppLogger.getAuthorization(), "X-Push-Token" to notificationToken, "X-Device-Info" to AppLogger.getDeviceInfo(), "X-Time" to System.currentTimeMillis().toString())
        if (isLocationRequest(path)) {
            // Added only for the paths listed in isLocationRequest.
            headers["X-Geolocation"] = LocationHelper.lastLocationJson
        }
        // Returns a copy, so later changes to the mutable map cannot reach the request.
        return headers.toMap()
    }

    /**
     * Guesses the type from the path's extension. It returns null when the extension is empty or
     * Android's MimeTypeMap does not know it.
     */
    private fun getMimeType(url: String): String? {
        val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (fileExtensionFromUrl != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) else null
    }

    /**
     * Handles failures that arrive with HTTP status 200. A UTF-8 text body becomes the error
     * message, and an HTML page is reduced to its text first. Any other content type falls back to
     * FuelError.message.
     */
    private fun handleErrorText(error: FuelError?, scope: WeakHolder, callback: (ErrorModel?) -> Unit) {
        val data = error?.response?.data
        // With no error, no data or a status other than 200, the method returns and the callback
        // is never called.
        if (error == null || data == null || error.response.statusCode != 200) {
            return
        }
        val contentType = error.response.header("Content-Type").firstOrNull() ?: ""
        // Both substrings are matched case-sensitively. So "text/plain; charset=utf-8" takes the
        // else branch and reports FuelError.message instead of the body.
        if (contentType.contains("text") && contentType.contains("charset=UTF-8")) {
            var text = String(error.response.data, Charsets.UTF_8)
            // An empty text body produces no callback at all.
            if (text.isNotEmpty()) {
                if (text.contains("<!DOCTYPE html>", false)) {
                    text = text.fromHtmlText(63).toString()
                }
                UiDispatcher.runIfAlive(scope) { callback(ErrorModel(text)) }
            }
        } else {
            UiDispatcher.runIfAlive(scope) { callback(ErrorModel(error.message ?: "")) }
        }
    }

    /**
     * Handles failures with any other status. A non-empty body is read as UTF-8 and always passed
     * through fromHtmlText, whatever its content type. A null error or data, or an empty body,
     * produces no callback.
     */
    private fun handleErrorBytes(error: FuelError?, scope: WeakHolder, callback: (ErrorModel?) -> Unit) {
        val data = error?.response?.data
        if (error == null || data == null) {
            return
        }
        var text = String(data, Charsets.UTF_8)
        if (text.isNotEmpty()) {
            text = text.fromHtmlText(63).toString()
            UiDispatcher.runIfAlive(scope) { callback(ErrorModel(text)) }
        }
    }

    /**
     * On success the callback runs at once with null. On failure the work goes to
     * UiDispatcher.submitTaskDefaults, and the chosen handler decides whether the callback runs.
     * request delivers its model through this same callback, so when a handler skips the callback,
     * the caller hears nothing at all.
     */
    private fun handleError(path: String, error: FuelError?, callback: (ErrorModel?) -> Unit) {
        if (error == null) {
            callback(null)
            return
        }
        UiDispatcher.submitTaskDefaults(this, null, { scope: WeakHolder ->
            if (error.response.statusCode == 200) {
                handleErrorText(error, scope, callback)
            } else {
                handleErrorBytes(error, scope, callback)
            }
        }, 1, null)
    }

    // Stores the user sent back in the X-User-Info header and refreshes the saved user list.
    private fun saveUserInfo(headers: Headers, path: String) {
        val userInfo = headers["X-User-Info"]
        // Fuel returns an empty collection for a missing header, so replies without X-User-Info
        // leave the stored user untouched.
        if (userInfo.isNotEmpty()) {
            val adapter = Moshi.Builder().build().adapter(UserModel::class.java)
            // Only the first header value is parsed, and whatever it decodes to, including null,
            // is saved as the current user.
            val userModel = adapter.fromJson(userInfo.firstOrNull() ?: "")
            AppPreferences.INSTANCE.setSavedUser(userModel)
            // LiveData.value may only be set on the main thread, so the sign-in flag is posted to
            // the main looper and set 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                stateLiveData.value = AppPreferences.INSTANCE.isSignedIn()
            }, 200L)
            val users = AppPreferences.INSTANCE.getAllUsers()?.toMutableList()
            // The stored entry with the same code is replaced. When no stored user matches, the
            // list is left as it is, so this never adds a user.
            val index = users?.indexOfFirst { it.code == userModel?.code }
            if (users != null && index != null && index != -1 && userModel != null) {
                users[index] = userModel
                AppPreferences.INSTANCE.setAllUsers(users)
            }
        }
    }

    // Service provider users get each location tagged with its organisation id.
    private fun applySpOrganisationIds(model: LocationListModel?): LocationListModel? {
        val user = AppPreferences.INSTANCE.getSavedUser()
        val organisations = model?.organisations
        // For any user type other than "sp", or a null model or organisation list, the model is
        // returned untouched.
        if (model != null && user?.type == "sp" && organisations != null) {
            for ((organisationIndex, organisation) in organisations.withIndex()) {
                val locations = organisation.locations
                if (locations != null) {
                    for ((locationIndex, _) in locations.withIndex()) {
                        // Each location is reached by index through model.organisations, the same
                        // list being iterated, and given its enclosing organisation's id. The
                        // model is changed in place and also returned.
                        val location = model.organisations?.get(organisationIndex)?.locations?.get(locationIndex) ?: continue
                        location.sp_organisation_id = organisation.id
                    }
                }
            }
        }
        return model
    }

    fun getLocationList(filter: String?, callback: (Any?, ErrorModel?) -> Unit) {
        // Falls back to -1 when no saved user or organisation id exists, so the id parameter is
        // always non-null.
        val organisationId = if (AppPreferences.INSTANCE.getSavedUser()?.organisation?.id != null) {
            AppPreferences.INSTANCE.getSavedUser()?.organisation?.id
        } else {
            -1
        }
        // Organisation ids are stamped onto the locations before the caller sees the model. A null
        // model passes through as null.
        request(Method.GET, listOf("id" to organisationId, "filter" to filter), null, null, "/locationList", LocationListModel::class.java) { model, error ->
            callback(applySpOrganisationIds(model), error)
        }
    }

    fun bookWorkspace(scheduleIds: List<Int>, workspaceId: String, callback: (Any?, ErrorModel?) -> Unit) {
        val model = WorkspaceBookingBodyParamModel(scheduleIds, workspaceId)
        // The booking model goes as one JSON string field named booking. Having a body makes this
        // a multipart upload.
        request(Method.POST, null, listOf("booking" to moshi.adapter(WorkspaceBookingBodyParamModel::class.java).toJson(model)), null, "/workspacebooking", WorkspaceBookingModel::class.java, callback)
    }

    fun getNotices(callback: (Any?, ErrorModel?) -> Unit) {
        // Without a saved user the method returns and the callback is never called.
        if (AppPreferences.INSTANCE.getSavedUser() == null) {
            return
        }
        request(Method.GET, null, null, null, "/notice", NoticeListModel::class.java, callback)
    }

    fun getWorkspaceInfo(workspaceId: String?, workspaceQr: String?, callback: (Any?, ErrorModel?) -> Unit) {
        // Either identifier may be null. With no body this is a plain POST carrying just these
        // parameters.
        request(Method.POST, listOf("workspace_id" to workspaceId, "workspace_qr" to workspaceQr), null, null, "/workspaceinfo", WorkspaceInfoModel::class.java, callback)
    }

    fun getWorkspaceList(locationId: Int, scheduleId: Int?, scheduleIds: List<ScheduleIdModel>?, times: List<TimeFilterItemModel>?, callback: (Any?, ErrorModel?) -> Unit) {
        // Each list is serialised only when non-empty, and each becomes its own JSON string field.
        // Example: empty scheduleIds and one time item give a body of just times. If both are
        // empty the body is null and the call stays a plain POST.
        val scheduleIdsJson = if (!scheduleIds.isNullOrEmpty()) {
            Moshi.Builder().build().adapter<List<ScheduleIdModel>>(Types.newParameterizedType(List::class.java, ScheduleIdModel::class.java)).toJson(scheduleIds)
        } else null
        val timesJson = if (!times.isNullOrEmpty()) {
            Moshi.Builder().build().adapter<List<TimeFilterItemModel>>(Types.newParameterizedType(List::class.java, TimeFilterItemModel::class.java)).toJson(times)
        } else null
        val body = if (!scheduleIdsJson.isNullOrEmpty()) {
            if (!timesJson.isNullOrEmpty()) listOf("schedule_ids" to scheduleIdsJson, "times" to timesJson) else listOf("schedule_ids" to scheduleIdsJson)
        } else if (!timesJson.isNullOrEmpty()) listOf("times" to timesJson) else null
        request(Method.POST, listOf("location_id" to locationId, "schedule_id" to scheduleId), body, null, "/workspacelist", WorkspaceListModel::class.java, callback)
    }

    fun getWorkspaceZones(locationId: Int, zoneId: Int, scheduleIds: List<ScheduleIdModel>?, callback: (Any?, ErrorModel?) -> Unit) {
        // Schedule ids are sent only when non-empty. Otherwise the call is a plain POST with the
        // two ids.
        val body = if (!scheduleIds.isNullOrEmpty()) {
            listOf("schedule_ids" to Moshi.Builder().build().adapter<List<ScheduleIdModel>>(Types.newParameterizedType(List::class.java, ScheduleIdModel::class.java)).toJson(scheduleIds))
        } else null
        request(Method.POST, listOf("location_id" to locationId, "zone_id" to zoneId), body, null, "/workspacezone", WorkspaceZoneModel::class.java, callback)
    }

    fun getReportFilters(locationId: Int?, callback: (Any?, ErrorModel?) -> Unit) {
        // The location id is written into the path rather than the params. A null id leaves it
        // out, and in a multipart call the built query would be appended after it.
        val path = if (locationId != null) "/reportfilters?location_id=" + locationId else "/reportfilters"
        request(Method.GET, null, null, null, path, ReportFilterModel::class.java, callback)
    }

    fun getReportPeoplePresence(selectedLocationFilter: LocationReportFilterModel, selectedPeopleTypeFilter: PeopleTypeReportFilterModel, callback: (Any?, ErrorModel?) -> Unit) {
        val model = FilterBodyParamModel(selectedLocationFilter, selectedPeopleTypeFilter)
        // Both selected filters are wrapped in one model and sent as a single JSON field named
        // filters.
        request(Method.POST, null, listOf("filters" to moshi.adapter(FilterBodyParamModel::class.java).toJson(model)), null, "/reportpeoplepresence", ReportPeoplePresenceListModel::class.java, callback)
    }

    fun getScheduleList(filter: String? = null, locationId: Int? = null, callback: (Any?, ErrorModel?) -> Unit) {
        // With no body, both parameters travel in a plain POST.
        request(Method.POST, listOf("filter" to filter, "location_id" to locationId), null, null, "/schedulelist", ScheduleListModel::class.java, callback)
    }

    fun getScheduleTeamList(locationId: Int, scheduleId: Int? = null, date: String? = null, fromToModel: FromToModel? = null, callback: (Any?, ErrorModel?) -> Unit) {
        // Only the optional time range goes in the body. When it is null the call stays a plain
        // POST.
        val body = if (fromToModel != null) listOf("from_to_times" to Moshi.Builder().build().adapter(FromToModel::class.java).toJson(fromToModel)) else null
        request(Method.POST, listOf("location_id" to locationId, "schedule_id" to scheduleId, "date" to date), body, null, "/scheduleteamlist", ScheduleTeamListModel::class.java, callback)
    }

    fun sendCode(code: String, callback: (Any?, ErrorModel?) -> Unit) {
        // The code is handed to AppLogger before the request, so it is recorded even if the
        // request fails.
        AppLogger.setCode(code)
        request(Method.GET, listOf("code" to code), null, null, "/sendCode", SendCodeModel::class.java, callback)
    }

    fun signIn(locationId: Int, onsiteSpOrgId: Int?, questionnaire: SignInQuestionnaireResponseModel?, isAutoSign: Boolean = false, isRemoteSign: Int = 0, customQuestionnaire: CustomQuestionnaireAnswerListModel? = null, scheduleIds: List<ScheduleIdModel>? = null, callback: (Any?, ErrorModel?) -> Unit) {
        val json = if (questionnaire != null) {
            // Unanswered questions are removed from the caller's model in place before it is
            // serialised.
            questionnaire.questions = questionnaire.questions?.filter { !it.answer.isNullOrEmpty() }
            val questionnaireJson = Moshi.Builder().build().adapter(SignInQuestionnaireResponseModel::class.java).toJson(questionnaire)
            AppLogger.log("sign in ------- " + questionnaireJson)
            questionnaireJson
        } else null
        // Every document and certification file becomes an upload part named by its map key,
        // remote URLs included. The two maps are then set to null on the caller's model, so the
        // JSON built next leaves them out.
        val parts = ArrayList<DataPart>()
        var body: MutableList<Pair<String, Any?>>? = if (customQuestionnaire != null) {
            val localForDocs = customQuestionnaire.localForDocs
            if (localForDocs != null) {
                for ((key, value) in localForDocs) {
                    parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                }
            }
            customQuestionnaire.localForDocs = null
            val localForCertifications = customQuestionnaire.localForCertifications
            if (localForCertifications != null) {
                for ((key, value) in localForCertifications) {
                    parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                }
            }
            customQuestionnaire.localForCertifications = null
            val customJson = Moshi.Builder().build().adapter(CustomQuestionnaireAnswerListModel::class.java).toJson(customQuestionnaire)
            AppLogger.log("custom questionnaire ----- " + customJson)
            mutableListOf<Pair<String, Any?>>("custom_questionnaire" to customJson)
        } else null
        // schedule_ids joins the body whether or not a custom questionnaire was given.
        if (!scheduleIds.isNullOrEmpty()) {
            val scheduleIdsJson = Moshi.Builder().build().adapter<List<ScheduleIdModel>>(Types.newParameterizedType(List::class.java, ScheduleIdModel::class.java)).toJson(scheduleIds)
            if (body != null) {
                body.add("schedule_ids" to scheduleIdsJson)
            } else {
                body = mutableListOf("schedule_ids" to scheduleIdsJson)
            }
        }
        // Subject to the one-second sign throttle, and it carries X-Geolocation. Flags go as 1 or
        // 0. Any body or part makes this a multipart upload, with these params in the query
        // string.
        request(Method.POST, listOf("location_id" to locationId, "onsite_sp_org_id" to onsiteSpOrgId, "questionnaire" to json, "is_auto_sign" to (if (isAutoSign) 1 else 0), "is_remote_sign" to isRemoteSign), body, if (parts.isNotEmpty()) parts else null, "/signin", SignInModel::class.java) { model, error ->
            callback(model, error)
        }
    }

    fun getSignInQuestionnaire(locationId: Int, isRemoteSign: Int = 0, callback: (Any?, ErrorModel?) -> Unit) {
        // No body, so this is a plain POST with the location and remote-sign flag.
        request(Method.POST, listOf("location_id" to locationId, "is_remote_sign" to isRemoteSign), null, null, "/signinquestionnaire", SignInQuestionnaireModel::class.java, callback)
    }

    fun signOut(customQuestionnaire: CustomQuestionnaireAnswerListModel?, isAutoSign: Boolean = false, distanceFromGeofence: Int? = null, callback: (Any?, ErrorModel?) -> Unit) {
        val parts = ArrayList<DataPart>()
        // Parts and body are built the same way as in signIn, without schedule ids. The caller's
        // document and certification maps are cleared too.
        val body = if (customQuestionnaire != null) {
            val localForDocs = customQuestionnaire.localForDocs
            if (localForDocs != null) {
                for ((key, value) in localForDocs) {
                    parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                }
            }
            customQuestionnaire.localForDocs = null
            val localForCertifications = customQuestionnaire.localForCertifications
            if (localForCertifications != null) {
                for ((key, value) in localForCertifications) {
                    parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                }
            }
            customQuestionnaire.localForCertifications = null
            listOf("custom_questionnaire" to Moshi.Builder().build().adapter(CustomQuestionnaireAnswerListModel::class.java).toJson(customQuestionnaire))
        } else null
        // Shares the sign throttle with signIn and carries X-Geolocation.
        request(Method.POST, listOf("is_auto_sign" to (if (isAutoSign) 1 else 0), "distance_from_geofence" to distanceFromGeofence), body, if (parts.isEmpty()) null else parts, "/signout", SignOutModel::class.java) { model, error ->
            callback(model, error)
        }
    }

    fun sendSosAlert(alertStatus: String, callback: (Any?) -> Unit) {
        // Carries X-Geolocation. Only the error reaches the callback, and it is null on success.
        request(Method.POST, listOf("alert_status" to alertStatus), null, null, "/sosAlert", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun getStaffProfile(callback: (Any?, ErrorModel?) -> Unit) {
        // Skips the sign throttle and passes the untyped staff-profile result straight on.
        sendRequestRaw(Method.GET, null, null, "/staffprofile", callback)
    }

    fun sendSupportRequest(name: String?, email: String?, subject: String?, content: String?, type: String?, image0: File?, image1: File?, image2: File?, autoSignLog: File?, callback: (Any?) -> Unit) {
        // All five text fields always form a body, so this is a multipart upload even with no
        // attachments. Null fields are still listed.
        val body = listOf("name" to name, "email" to email, "subject" to subject, "content" to content, "type" to type)
        val parts = ArrayList<DataPart>()
        // Only files that exist are attached. Each image has a fixed part name and is sent as
        // JPEG. The named path = keeps Fuel's file-path form: unnamed, its directory + file name
        // form was taken, which looks for "<file>/image0.JPEG" and leaves the upload hanging.
        if (image0 != null && image0.exists()) {
            parts.add(FileDataPart.from(path = image0.path, "image0.JPEG", "image0", "image/jpeg"))
        }
        if (image1 != null && image1.exists()) {
            parts.add(FileDataPart.from(path = image1.path, "image1.JPEG", "image1", "image/jpeg"))
        }
        if (image2 != null && image2.exists()) {
            parts.add(FileDataPart.from(path = image2.path, "image2.JPEG", "image2", "image/jpeg"))
        }
        if (autoSignLog != null && autoSignLog.exists()) {
            // The log part is given no explicit content type.
            parts.add(FileDataPart.from(autoSignLog.path, "auto_sign_log.txt", "auto_sign_log", null))
        }
        request(Method.POST, null, body, if (parts.isEmpty()) null else parts, "/support", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun updateAnswer(locationId: Int, onsiteSpOrgId: Int?, questionnaire: SignInQuestionnaireResponseModel?, callback: (Any?, ErrorModel?) -> Unit) {
        var json: String? = null
        if (questionnaire != null) {
            // Filters unanswered questions in place, like signIn. /updateanswer also carries
            // X-Geolocation.
            questionnaire.questions = questionnaire.questions?.filter { !it.answer.isNullOrEmpty() }
            json = Moshi.Builder().build().adapter(SignInQuestionnaireResponseModel::class.java).toJson(questionnaire)
        }
        // Uses EmptyModel, so the callback's model argument is always null.
        request(Method.POST, listOf("questionnaire" to json, "onsite_sp_org_id" to onsiteSpOrgId, "location_id" to locationId), null, null, "/updateanswer", EmptyModel::class.java, callback)
    }

    fun updateGps(callback: (Any?) -> Unit) {
        // No parameters are sent. The location travels only in the X-Geolocation header that
        // buildHeaders adds for this path.
        request(Method.GET, null, null, null, "/updateGPS", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun updateNotice(noticeId: Int, read: Int?, delete: Int?, callback: (Any?, ErrorModel?) -> Unit) {
        if (AppPreferences.INSTANCE.getSavedUser() == null) {
            return
        }
        // read and delete are added only when given. This uses the same /notice path as
        // getNotices, but as POST. Without a saved user the callback is never called.
        val params = mutableListOf<Pair<String, Any?>>("notice_id" to noticeId)
        if (read != null) {
            params.add("read" to read)
        }
        if (delete != null) {
            params.add("delete" to delete)
        }
        request(Method.POST, params, null, null, "/notice", EmptyModel::class.java, callback)
    }

    fun updateProfile(customFieldElements: List<CustomFieldElementModel>, callback: (Any?) -> Unit) {
        // Serialised with ProfileCustomFieldsAdapter, and nulls are written on both the writer and
        // the adapter, so empty fields go out as explicit nulls. An empty list sends no body and
        // makes a plain POST.
        val body = if (customFieldElements.isNotEmpty()) {
            val type = Types.newParameterizedType(List::class.java, CustomFieldElementModel::class.java)
            val adapter = Moshi.Builder().add(ProfileCustomFieldsAdapter()).build().adapter<List<CustomFieldElementModel>>(type)
            val buffer = Buffer()
            val writer = JsonWriter.of(buffer)
            writer.serializeNulls = true
            adapter.serializeNulls().toJson(writer, customFieldElements)
            listOf("staff_profile_form" to buffer.readUtf8())
        } else null
        request(Method.POST, null, body, null, "/updateprofile", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun updateSchedule(updateScheduleModel: UpdateScheduleModel?, callback: (Any?, ErrorModel?) -> Unit) {
        // A null model sends a body-less POST. Otherwise the schedule goes as one JSON field.
        val body = if (updateScheduleModel != null) listOf("schedule" to Moshi.Builder().build().adapter(UpdateScheduleModel::class.java).toJson(updateScheduleModel)) else null
        request(Method.POST, null, body, null, "/updateschedule", ScheduleModel::class.java, callback)
    }

    fun updateSchedules(schedules: List<UpdateScheduleModel>?, callback: (Any?, ErrorModel?) -> Unit) {
        // A null or empty list sends a body-less POST. Otherwise all schedules go as one JSON
        // array field.
        val body = if (!schedules.isNullOrEmpty()) {
            listOf("schedules" to Moshi.Builder().build().adapter<List<UpdateScheduleModel>>(Types.newParameterizedType(List::class.java, UpdateScheduleModel::class.java)).toJson(schedules))
        } else null
        request(Method.POST, null, body, null, "/updateschedules", ScheduleListModel::class.java, callback)
    }

    fun cancelSchedule(scheduleId: Int?, scheduleIds: List<ScheduleIdModel>?, action: String, callback: (Any?) -> Unit) {
        // The single id and action are always sent. The id list is added as a JSON field only when
        // non-empty.
        val body = if (!scheduleIds.isNullOrEmpty()) {
            listOf("schedule_ids" to Moshi.Builder().build().adapter<List<ScheduleIdModel>>(Types.newParameterizedType(List::class.java, ScheduleIdModel::class.java)).toJson(scheduleIds))
        } else null
        request(Method.POST, listOf("schedule_id" to scheduleId, "action" to action), body, null, "/cancelschedule", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun updateStaffProfilePhoto(delete: Boolean = false, image: File?, callback: (Any?) -> Unit) {
        // A delete flag and a new photo can be sent together. With neither, the call is a plain
        // POST with no fields.
        val body = if (delete) listOf("delete" to 1) else null
        val parts = ArrayList<DataPart>()
        if (image != null && image.exists()) {
            parts.add(FileDataPart.from(path = image.path, "photo.JPEG", "photo", "image/jpeg"))
        }
        request(Method.POST, null, body, if (parts.isEmpty()) null else parts, "/updatestaffprofilephoto", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun searchCustomFieldPersons(elementId: Int, keyword: String, callback: (Any?, ErrorModel?) -> Unit) {
        request(Method.GET, listOf("element_id" to elementId, "keyword" to keyword), null, null, "/customFieldPersonSearch", CustomFieldPersonSearchListModel::class.java, callback)
    }

    fun updateWorkspace(scheduleId: Int?, workspaceId: String?, action: String, callback: (Any?) -> Unit) {
        // Plain POST. Only the error reaches the callback.
        request(Method.POST, listOf("schedule_id" to scheduleId, "workspace_id" to workspaceId, "action" to action), null, null, "/updateworkspace", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun getCustomQuestionnaire(locationId: Int, isRemoteSign: Int, callback: (Any?, ErrorModel?) -> Unit) {
        // Goes through sendRequest, so it is neither throttled nor typed.
        sendRequest(Method.GET, listOf("location_id" to locationId, "is_remote_sign" to isRemoteSign), null, "/customQuestionnaire", callback)
    }

    fun getUserPrefs(callback: (Any?, ErrorModel?) -> Unit) {
        request(Method.GET, null, null, null, "/userprefs", UserPrefsModel::class.java) { model, error ->
            callback(model, error)
        }
    }

    fun updateUserPrefs(favoriteLocationId: Int? = null, userPrefsModel: UserPrefsModel? = null, callback: (Any?, ErrorModel?) -> Unit) {
        // favorite_location_id travels as a parameter and the preferences as a JSON field. Without
        // prefs the call is a plain POST.
        val body = if (userPrefsModel != null) listOf("user_prefs" to Moshi.Builder().build().adapter(UserPrefsModel::class.java).toJson(userPrefsModel)) else null
        request(Method.POST, listOf("favorite_location_id" to favoriteLocationId), body, null, "/userprefs", EmptyModel::class.java, callback)
    }

    fun requestForgotCode(type: String?, value: String?, callback: (Any?, ErrorModel?) -> Unit) {
        // An absolute URL is passed as the path. With its body this is the one case buildRequest
        // sends as JSON, so a null type or value key is left out.
        request(Method.POST, null, listOf("type" to type, "value" to value), null, "https://api.service.example/forgot/wolmobile", RequestCodeModel::class.java, callback)
    }

    fun getCountryCodes(callback: (Any?, ErrorModel?) -> Unit) {
        request(Method.GET, null, null, null, "/countrycodelist", CountryList::class.java, callback)
    }

    fun getUserProfile(callback: (Any?, ErrorModel?) -> Unit) {
        // Without a saved user the callback is never called.
        if (AppPreferences.INSTANCE.getSavedUser() == null) {
            return
        }
        request(Method.POST, null, null, null, "/userprofile", UserProfileModel::class.java, callback)
    }

    fun cancelVisitor(locationId: Int, vid: Int, callback: (Any?) -> Unit) {
        request(Method.POST, listOf("location_id" to locationId, "vid" to vid), null, null, "/visitorcancel", EmptyModel::class.java) { _, error ->
            callback(error)
        }
    }

    fun getVisitorCustomQuestionnaire(locationId: Int, audienceLocationId: Int, audienceId: Int, visitorType: String, callback: (Any?, ErrorModel?) -> Unit) {
        // Same endpoint as getCustomQuestionnaire, with remote sign fixed at 0 and the audience
        // fields added.
        sendRequest(Method.GET, listOf("location_id" to locationId, "is_remote_sign" to 0, "audience_id" to audienceId, "audience_type" to visitorType, "audience_location_id" to audienceLocationId), null, "/customQuestionnaire", callback)
    }

    fun updateUserProfile(userId: Int, locationId: Int, userType: String, communityId: String?, callback: (Any?, ErrorModel?) -> Unit) {
        // locationId is sent twice: as location_id in the query and as favorite_location_id in the
        // body. The body makes this a multipart upload.
        val body = listOf("favorite_location_id" to locationId)
        val params = listOf("user_id" to userId, "location_id" to locationId, "user_type" to userType, "community_id" to communityId)
        request(Method.POST, params, body, null, "/userprofile", UserProfileModel::class.java, callback)
    }

    fun getVisitorInfo(locationId: Int, vid: Int, callback: (Any?, ErrorModel?) -> Unit) {
        request(Method.POST, listOf("location_id" to locationId, "vid" to vid), null, null, "/visitorinfo", VisitorModel::class.java, callback)
    }

    fun inviteVisitor(locationId: Int, visitor: VisitorInviteModel, callback: (Any?, ErrorModel?) -> Unit) {
        val body = listOf("visitor" to Moshi.Builder().build().adapter(VisitorInviteModel::class.java).toJson(visitor))
        // The invite goes as one JSON field, and the location id goes in the query string of the
        // multipart upload.
        request(Method.POST, listOf("location_id" to locationId), body, null, "/visitorinvite", VisitorModel::class.java, callback)
    }

    fun getVisitorPreregisterList(callback: (Any?, ErrorModel?) -> Unit) {
        request(Method.POST, null, null, null, "/visitorpreregisterlist", VisitorListModel::class.java, callback)
    }

    fun searchVisitors(locationId: Int, keyword: String, callback: (Any?, ErrorModel?) -> Unit) {
        request(Method.POST, listOf("location_id" to locationId, "keyword" to keyword), null, null, "/visitorsearch", VisitorSearchListModel::class.java, callback)
    }

    fun signInVisitor(locationId: Int, audienceLocationId: Int, questionnaire: SignInQuestionnaireResponseModel?, visitor: VisitorModel, customQuestionnaire: CustomQuestionnaireAnswerListModel?, callback: (Any?, ErrorModel?) -> Unit) {
        val parts = ArrayList<DataPart>()
        if (questionnaire != null) {
            // A name_input answer taken from the visitor is appended to the caller's list in
            // place. A null list stays null.
            questionnaire.questions = questionnaire.questions?.plus(BasicQuestionResponseModel("name_input", visitor.name))
        }
        if (questionnaire != null) {
            val questions = questionnaire.questions
            // When a visiting_staff_id_input question exists, a visiting_question_input answer of
            // "1" is appended as well.
            if (questions != null && questions.any { it.identifier == "visiting_staff_id_input" }) {
                questionnaire.questions = questionnaire.questions?.plus(BasicQuestionResponseModel("visiting_question_input", "1"))
            }
        }
        val json = if (questionnaire != null) {
            // The photo_id_input answer is treated as a local file path and attached under that
            // name. The answer also stays in the questionnaire JSON.
            val photoAnswer = questionnaire.questions?.find { it.identifier == "photo_id_input" }?.answer
            if (photoAnswer != null) {
                parts.add(FileDataPart.from(photoAnswer, null, "photo_id_input", getMimeType(photoAnswer)))
            }
            questionnaire.questions = questionnaire.questions?.filter { !it.answer.isNullOrEmpty() }
            val questionnaireJson = Moshi.Builder().build().adapter(SignInQuestionnaireResponseModel::class.java).toJson(questionnaire)
            AppLogger.log("sign in ------- " + questionnaireJson)
            questionnaireJson
        } else null
        val body = if (customQuestionnaire != null) {
            // Unlike signIn, remote document URLs are not uploaded. They are rewritten inside the
            // answers by addLocalDocParts before the JSON is built.
            addLocalDocParts(customQuestionnaire, parts)
            customQuestionnaire.localForDocs = null
            val localForCertifications = customQuestionnaire.localForCertifications
            if (localForCertifications != null) {
                for ((key, value) in localForCertifications) {
                    parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                }
            }
            customQuestionnaire.localForCertifications = null
            val questionnaires = customQuestionnaire.questionnaires
            if (questionnaires != null) {
                for (answers in questionnaires) {
                    // The model built here is not used.
                    BasicQuestionResponseModel(answers.id.toString(), answers.answers?.firstOrNull()?.answer)
                }
            }
            val customJson = Moshi.Builder().build().adapter(CustomQuestionnaireAnswerListModel::class.java).toJson(customQuestionnaire)
            AppLogger.log("custom questionnaire ----- " + customJson)
            listOf("custom_questionnaire" to customJson)
        } else null
        // Posts to /signin, so it shares the one-second throttle with staff sign-ins and
        // sign-outs. onsite_sp_org_id is always null and is dropped from the query.
        request(Method.POST, listOf("location_id" to locationId, "onsite_sp_org_id" to null, "questionnaire" to json, "is_auto_sign" to 0, "is_remote_sign" to 0, "audience_id" to visitor.id, "audience_type" to visitor.type, "audience_location_id" to audienceLocationId), body, if (parts.isEmpty()) null else parts, "/signin", VisitorModel::class.java) { model, error ->
            callback(model, error)
        }
    }

    fun getVisitorSignInQuestionnaire(locationId: Int, visitor: VisitorModel, audienceLocationId: Int, callback: (Any?, ErrorModel?) -> Unit) {
        // Same as getSignInQuestionnaire, with the visitor's id, type and audience location added.
        request(Method.POST, listOf("location_id" to locationId, "is_remote_sign" to 0, "audience_id" to visitor.id, "audience_type" to visitor.type, "audience_location_id" to audienceLocationId), null, null, "/signinquestionnaire", SignInQuestionnaireModel::class.java, callback)
    }

    fun signOutVisitor(audienceLocationId: Int, audienceId: Int, visitorType: String, customQuestionnaire: CustomQuestionnaireAnswerListModel?, callback: (Any?, ErrorModel?) -> Unit) {
        val parts = ArrayList<DataPart>()
        val body = if (customQuestionnaire != null) {
            // Same part handling as signInVisitor. The caller's document and certification maps
            // are cleared.
            addLocalDocParts(customQuestionnaire, parts)
            customQuestionnaire.localForDocs = null
            val localForCertifications = customQuestionnaire.localForCertifications
            if (localForCertifications != null) {
                for ((key, value) in localForCertifications) {
                    parts.add(FileDataPart.from(value, null, key, getMimeType(value)))
                }
            }
            customQuestionnaire.localForCertifications = null
            listOf("custom_questionnaire" to Moshi.Builder().build().adapter(CustomQuestionnaireAnswerListModel::class.java).toJson(customQuestionnaire))
        } else null
        // Posts to /signout, so it is subject to the shared sign throttle.
        request(Method.POST, listOf("is_auto_sign" to 0, "distance_from_geofence" to null, "audience_id" to audienceId, "audience_type" to visitorType, "audience_location_id" to audienceLocationId), body, if (parts.isEmpty()) null else parts, "/signout", SignOutModel::class.java) { model, error ->
            callback(model, error)
        }
    }

    fun getHome(callback: (Any?, ErrorModel?) -> Unit) {
        // Without a saved user the callback is never called.
        if (AppPreferences.INSTANCE.getSavedUser() == null) {
            return
        }
        request(Method.GET, null, null, null, "/home", HomeModel::class.java) { model, error ->
            if (model != null) {
                // Order matters: organisation ids are stamped before tag-on locations are
                // collected, so the stored locations carry them. The service is started or stopped
                // only after the home model is saved.
                ExpectedTimeTracker.getInstance().update(model)
                model.location_list = applySpOrganisationIds(model.location_list)
                // Collects, across all organisations, the locations whose prefs have tag_on set to
                // true. Organisations with null locations are skipped.
                val tagOnLocations = model.location_list?.organisations
                    ?.mapNotNull { organisation -> organisation.locations?.filter { it.prefs?.tag_on == true } }
                    ?.flatten()
                AppPreferences.INSTANCE.setTagOnLocations(tagOnLocations)
                // A missing signed-in location or preference is stored as false.
                AppPreferences.INSTANCE.setGeoSendWay(model.signed_in?.location?.prefs?.geo_send_way ?: false)
                AppPreferences.INSTANCE.setSavedHome(model)
                LocationUpdatesService.startOrStopService()
            }
            callback(model, error)
        }
    }

    fun updateVisitorAnswer(audienceId: Int, locationId: Int, visitorType: String, onsiteSpOrgId: Int?, questionnaire: SignInQuestionnaireResponseModel?, callback: (Any?, ErrorModel?) -> Unit) {
        var json: String? = null
        if (questionnaire != null) {
            questionnaire.questions = questionnaire.questions?.filter { !it.answer.isNullOrEmpty() }
            json = Moshi.Builder().build().adapter(SignInQuestionnaireResponseModel::class.java).toJson(questionnaire)
        }
        // audience_location_id is given the same locationId value as location_id.
        request(Method.POST, listOf("questionnaire" to json, "onsite_sp_org_id" to onsiteSpOrgId, "location_id" to locationId, "audience_id" to audienceId, "audience_type" to visitorType, "audience_location_id" to locationId), null, null, "/updateanswer", EmptyModel::class.java, callback)
    }

    fun bookWorkspaceAdHoc(workspaceId: String, callback: (Any?, ErrorModel?) -> Unit) {
        // Plain POST with only the workspace id. The reply is decoded as
        // WorkspaceAdHocBookingModel.
        request(Method.POST, listOf("workspace_id" to workspaceId), null, null, "/workspaceadhocbooking", WorkspaceAdHocBookingModel::class.java, callback)
    }
}
