/*
 * Keeps the device's most recent location in one process-wide object and builds distance
 * formatting, permission prompts, auto sign geofence checks and location list ordering on top of
 * it. Every fix obtained here, from requestLocation or requestLastLocation, goes through the
 * lastLocation setter, which also serialises it to JSON, saves it in AppPreferences and tracks an
 * analytics event. The distance helpers return -1 (or null) when a point is missing, and callers
 * treat a negative distance as unknown. The permission and battery prompts are limited to once per
 * local calendar day by saving today's ISO date in preferences. Location lists are flattened
 * across organisations, sorted by distance to lastLocation, and then reordered around the saved
 * user's home and current locations.
 */
package app.location

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import analytics.Analytics
import app.android.hasPermission
import app.android.showAlertDialogRes
import app.android.showToast
import app.resources2.TextIds
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.helpers.AutoSignHelper2
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.CoordsModel
import com.galrelor.wolmobile2.models.GeofenceModel
import com.galrelor.wolmobile2.models.LocationListModel
import com.galrelor.wolmobile2.models.LocationModel
import app.binding.UiDispatcher
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.google.android.gms.location.LocationServices
import com.squareup.moshi.Moshi
import java.util.HashSet
import java.util.Locale

/**
 * Singleton, so lastLocation and lastLocationJson are one shared state for every caller in the
 * process.
 */
object LocationHelper {
    /**
     * The device's last known location
     */
    var lastLocation: Location? = null
        set(value) {
            // The field is assigned even for null; a null clears only the in-memory value and
            // leaves lastLocationJson and the saved preference as they were.
            field = value

            value?.let {
                // The third CoordsModel argument is left null and the accuracy in metres is
                // carried as a Double.
                val coords = CoordsModel(
                        it.latitude,
                        it.longitude,
                        null,
                        it.accuracy.toDouble()
                )
                val jsonModelParser = Moshi.Builder().build().adapter(CoordsModel::class.java)

                lastLocationJson = jsonModelParser.toJson(coords)
                // The JSON copy goes into preferences and the event is tracked only for non-null
                // locations.
                AppPreferences.INSTANCE.lastLocation = lastLocationJson
                Analytics.track(Analytics.AnalyticsEvent.LOCATION_LIST_UPDATE)
            }
        }

    /**
     * The device's last known location, as CoordsModel JSON
     */
    var lastLocationJson = ""
        /**
         * Only the setter above writes this, so it stays empty until the first non-null location
         * arrives.
         */
        private set

    /**
     * Gives metres from lastLocation to the model's coordinates, or -1 when either is missing;
     * unlike distanceFromLocation, a latitude or longitude of exactly 0.0 is still measured.
     */
    private fun distanceToLastLocation(l: LocationModel?): Double {
        // Location.distanceBetween writes the distance to index 0 and the initial bearing to index
        // 1, so the array needs two slots.
        val distance = FloatArray(2)

        return if (lastLocation != null && l?.coords?.latitude != null && l.coords?.longitude != null) {
            Location.distanceBetween(lastLocation!!.latitude, lastLocation!!.longitude, l.coords!!.latitude!!, l.coords!!.longitude!!, distance)
            distance[0].toDouble()
        } else {
            -1.0
        }
    }

    @JvmStatic
    fun formatDistanceFromLastLocation(coords: CoordsModel?): String {
        val distanceFromParam = distanceFromLocation(coords, lastLocation)

        // A -1 sentinel from distanceFromLocation means unknown, shown as an empty string.
        if (distanceFromParam == -1f) {
            return ""
        }

        // Devices whose default locale has the ISO3 country USA or MMR get miles; all others get
        // metres or kilometres. For example, 850 m gives "850.00m", 12345 m gives "12.3km", 150000
        // m gives "150km", and in miles 1609 m gives "1.00miles". The "%.2f" formats use the
        // default locale, so the decimal separator can be a comma.
        return if (!Locale.getDefault().isO3Country.equals("usa", true) && !Locale.getDefault().isO3Country.equals("mmr", true)) {

            if (distanceFromParam < 1000f) {
                "${"%.2f".format(distanceFromParam)}m"
            } else {
                val formatted = distanceFromParam / 1000
                if (formatted > 100) "${formatted.toInt()}km" else "${"%.1f".format(formatted)}km"
            }
        } else {
            "${"%.2f".format(distanceFromParam * 0.000621371)}miles"
        }
    }

    /**
     * Same unit rules as formatDistanceFromLastLocation, but it measures between two models and
     * returns null when either is incomplete or has a coordinate of exactly 0.0.
     */
    fun formatDistanceBetween(coords1: CoordsModel?, coords2: CoordsModel?): String? {
        val distance = FloatArray(2)
        if (coords1?.longitude == null || coords1.latitude == null || coords1.longitude == 0.0 || coords1.latitude == 0.0 ||
                coords2?.longitude == null || coords2.latitude == null || coords2.longitude == 0.0 || coords2.latitude == 0.0) {
            return null
        }

        Location.distanceBetween(coords1.latitude!!, coords1.longitude!!, coords2.latitude!!, coords2.longitude!!, distance)

        val distanceFromParam = distance[0]

        if (distanceFromParam == -1f) {
            return null
        }

        return if (!Locale.getDefault().isO3Country.equals("usa", true) && !Locale.getDefault().isO3Country.equals("mmr", true)) {

            if (distanceFromParam < 1000f) {
                "${"%.2f".format(distanceFromParam)}m"
            } else {
                val formatted = distanceFromParam / 1000
                if (formatted > 100) "${formatted.toInt()}km" else "${"%.1f".format(formatted)}km"
            }
        } else {
            "${"%.2f".format(distanceFromParam * 0.000621371)}miles"
        }
    }

    /**
     * No null or zero checks here, so both locations must be real fixes.
     */
    fun distanceBetween(location0: Location, location1: Location): Float {
        val distance = FloatArray(2)

        Location.distanceBetween(location0.latitude, location0.longitude, location1.latitude, location1.longitude, distance)

        return distance[0]
    }

    /**
     * Returns -1 when the location is null or the coords are incomplete or have latitude or
     * longitude equal to 0.0; otherwise the distance in metres, which is the same in either
     * direction.
     */
    fun distanceFromLocation(coords: CoordsModel?, location: Location?): Float {
        val distance = FloatArray(2)

        if (coords?.longitude != null && coords.latitude != null && coords.longitude != 0.0 && coords.latitude != 0.0 && location != null) {
            Location.distanceBetween(location.latitude, location.longitude, coords.latitude!!, coords.longitude!!, distance)
        } else {
            return -1f
        }

        return distance[0]
    }

    /**
     * Asks for location permission only when auto sign is enabled, at most once per day, and does
     * nothing for a null activity.
     */
    fun requestBackgroundLocationPermission(activity: MainActivity?) {
        if (activity == null) {
            return
        }

        // On Android 10 and later "granted" means background location; earlier versions have no
        // separate background permission, so fine location is checked instead.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        val hasFinePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Already granted, so there is no prompt and the saved date is left as it is.
        if (hasPermission) {
            return
        }

        if (AutoSignManager.INSTANCE.hasEnabledAutoSign()) {
            // Background location is requested only once fine location is held on Android 10 and
            // later; otherwise fine location is requested first.
            val permission = if (hasFinePermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            } else {
                Manifest.permission.ACCESS_FINE_LOCATION
            }

            val date = AppPreferences.INSTANCE.locationPermissionDialogDate
            // Dates are ISO local dates (yyyy-MM-dd) in the system zone, so a match with the saved
            // value means a prompt was already launched today.
            if (!date.isNullOrEmpty() && ZonedDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault())) == date) {
                return
            }

            // The date is saved before launching, so a dismissed or denied request is not repeated
            // until the next local day.
            AppPreferences.INSTANCE.locationPermissionDialogDate = ZonedDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()))
            activity.activityResultLauncher.launch(arrayOf(permission))

        }
    }

    /**
     * Shows a dialog leading to battery optimisation settings when auto sign is enabled on Android
     * 6 or later and the app is not exempt, throttled to once per day.
     */
    fun requestBatteryOptimizationExemption(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AutoSignManager.INSTANCE.hasEnabledAutoSign()) {
                val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.packageName)

                if (!isIgnoringBatteryOptimizations) {

                    // Uses its own preference key, so this prompt and the permission prompt are
                    // throttled independently.
                    val date = AppPreferences.INSTANCE.dozeModePermissionDialogDate
                    if (!date.isNullOrEmpty() && ZonedDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault())) == date) {
                        return
                    }

                    AppPreferences.INSTANCE.dozeModePermissionDialogDate = ZonedDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()))
                    context.showAlertDialogRes(
                            TextIds.batteryOptimizationTitle,
                            TextIds.batteryOptimizationMessage,
                            TextIds.batteryOptimizationConfirm,
                            {
                                // A device may have no activity for this settings action, in which
                                // case a toast is shown instead of crashing.
                                try {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    context.showToast(TextIds.settingsUnavailable)
                                }

                            },
                            TextIds.batteryOptimizationCancel,
                            {}
                    )
                }
            }
        }
    }

    /**
     * Returns null when the location is null or the auto sign has no usable coordinates or radius;
     * otherwise true only for a strictly smaller distance, so 80 m inside a 100 m radius is true
     * and exactly 100 m is false.
     */
    fun isWithinAutoSignRadius(location: Location?, autoSign: AutoSignModel?): Boolean? {
        if (location == null) {
            return null
        }

        val distanceFromLastUserLocation = distanceFromLocation(autoSign?.coords, location)

        val requiredRadius = if (autoSign != null && autoSign.coords != null && autoSign.coords!!.radius != null) {
            autoSign.coords!!.radius!!.toFloat()
        } else {
            -1f
        }

        if (distanceFromLastUserLocation < 0 || requiredRadius < 0) {
            return null
        }

        return distanceFromLastUserLocation < requiredRadius
    }

    /**
     * Fills lastLocation only when nothing is cached and fine location is granted; the result
     * arrives asynchronously and can be null, which the setter stores without touching the JSON.
     */
    fun requestLastLocation() {
        if (lastLocation == null) {
            if (WolApp.appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                (LocationServices.getFusedLocationProviderClient(WolApp.appContext)).lastLocation.addOnSuccessListener { location ->
                    lastLocation = location
                }
            }
        }
    }

    // Accepts a recent location that is either clearly outside the current auto sign geofence
    // or accurate to within 65m
    fun isOutsideAutoSignGeofence(currentLocation: Location?): Boolean {
        // Null or stale fixes (older than a minute) are never accepted.
        if (currentLocation == null) {
            return false
        }

        if (!isRecentLocation(currentLocation)) {
            return false
        }

        val currentLocationAccuracy = currentLocation.accuracy

        // The geofence test runs only when signed in and the user's current location maps to a
        // non-empty auto sign identifier.
        if (AppPreferences.INSTANCE.isSignedIn) {
            // 200 m serves both as extra margin beyond the radius and as the worst accuracy
            // allowed for the outside test.
            val autoSignAccuracy = 200
            val autoSignId = AutoSignModel.getIdentifier(AppPreferences.INSTANCE.savedUser?.current_location)


            if (!autoSignId.isNullOrEmpty()) {
                val autoSign = AutoSignManager.INSTANCE.getAutoSignByIdentifier(autoSignId)
                if (autoSign?.multiGeofence == null) {
                    if (autoSign?.coords?.radius != null) {
                        val autoSignRadius = autoSign.coords!!.radius!!
                        val distanceFromAutosignCenterPoint = distanceFromLocation(autoSign.coords, currentLocation)

                        // With a 100 m radius and 30 m accuracy, the fix must be more than 330 m
                        // from the centre; accuracy of 200 m or worse never passes.
                        if (distanceFromAutosignCenterPoint > autoSignRadius + currentLocationAccuracy + autoSignAccuracy && currentLocationAccuracy < autoSignAccuracy) {
                            return true
                        }
                    }
                } else {
                    // -1 marks "no shape measured yet"; the loop keeps the nearest circle or
                    // polygon and the radius of that same shape.
                    var distanceFromAutosignShape = -1f
                    var autoSignRadius = -1f
                    autoSign.multiGeofence!!.forEach { geofence ->
                        if (geofence.shape_type == GeofenceModel.ShapeType.circle) {
                            val temp = distanceFromLocation(AutoSignHelper2.INSTANCE.toCoordsModel(geofence.shape), currentLocation)
                            // A negative best is always replaced, even by another -1, and after
                            // that only a valid, smaller distance wins.
                            if (distanceFromAutosignShape < 0 || (temp >= 0 && temp < distanceFromAutosignShape)) {
                                distanceFromAutosignShape = temp
                                autoSignRadius = geofence.shape?.radius?.toFloat() ?: -1f
                            }
                        } else if (geofence.shape_type == GeofenceModel.ShapeType.polygon) {
                            // Polygons are measured from their boundary coordinates and use the
                            // boundary's radius.
                            val temp = distanceFromLocation(geofence.shape?.boundary, currentLocation)
                            if (distanceFromAutosignShape < 0 || (temp >= 0 && temp < distanceFromAutosignShape)) {
                                distanceFromAutosignShape = temp
                                autoSignRadius = geofence.shape?.boundary?.radius?.toFloat() ?: -1f
                            }
                        }
                    }

                    // If no shape gave a distance, the -1 can never exceed the positive threshold,
                    // so the code falls through to the accuracy test.
                    if (distanceFromAutosignShape > autoSignRadius + currentLocationAccuracy + autoSignAccuracy && currentLocationAccuracy < autoSignAccuracy) {
                        return true
                    }
                }
            }
        }

        // Otherwise any recent fix is accepted when its accuracy is 65 m or better, wherever it
        // lies; 65 passes and 66 does not.
        return currentLocationAccuracy <= 65
    }

    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    // Returns false if the device seems to have moved more than 270m within 10 seconds of the last location
    fun isReasonableJump(currentLocation: Location?): Boolean {
        // A null fix is rejected, while a first fix with nothing to compare against is accepted.
        if (currentLocation == null) {
            return false
        }

        if (lastLocation == null) {
            return true
        }

        val lastTime = lastLocation!!.time
        val currentTime = currentLocation.time

        val distance = distanceBetween(lastLocation!!, currentLocation)
        // Uses the fix timestamps, so a current fix older than the last one gives a negative
        // difference, which also counts as under ten seconds.
        val timeDiff = currentTime - lastTime

        // For example, 300 m in 5 s is rejected but 300 m in 12 s is accepted.
        if (timeDiff < 10_000 && distance > 270) {
            AppLogger.log("Not reasonable: Time = $timeDiff and distance = $distance")
            return false
        }

        return true
    }

    fun isRecentLocation(currentLocation: Location?): Boolean {
        if (currentLocation == null) {
            return false
        }

        val currentTime = System.currentTimeMillis()
        val locationTime = currentLocation.time

        val differenceMs = currentTime - locationTime
        // One minute in milliseconds: a 59 s old fix is recent and a 60 s old fix is not; a
        // timestamp ahead of the clock also counts as recent.
        val validWindow = 1 * 60 * 1_000

        return differenceMs < validWindow
    }

    /**
     * Returns null when the list or its organisations are null; organisations without locations
     * are skipped.
     */
    fun getLocationsSortedByDistance(locationList: LocationListModel?): List<LocationModel>? {
        val organisations = locationList?.organisations ?: return null
        val listOfListsOfLocations = mutableListOf<List<LocationModel>>()
        organisations.forEach {
            if (it.locations != null) {
                listOfListsOfLocations.add(it.locations!!)
            }
        }

        val mutableList = listOfListsOfLocations.flatten()
                .sortedBy { distanceToLastLocation(it) }
        return mutableList
    }

    /**
     * Returns the favourite locations followed by the other locations, each group in distance order.
     * The home location and, when signed in, the current location are moved to the front, and at most
     * 10 locations are returned.
     */
    fun getFavouriteFirstLocations(locationList: LocationListModel?): List<LocationModel>? {
        val organisations = locationList?.organisations ?: return null
        val favouritesFirstList = mutableListOf<LocationModel>()
        var listOfListsOfLocations = mutableListOf<List<LocationModel>>()

        organisations.forEach {
            val favourites = it.locations?.filter { l -> l.is_favourite == true }
            if (favourites != null) {
                listOfListsOfLocations.add(favourites)
            }
        }

        val listOfFavourites = listOfListsOfLocations.flatten()
                .sortedBy { distanceToLastLocation(it) }

        listOfListsOfLocations = mutableListOf()

        organisations.forEach {
            // Locations whose is_favourite is null match neither filter and are left out of the
            // result.
            val nonFavourites = it.locations?.filter { l -> l.is_favourite == false }
            if (nonFavourites != null) {
                listOfListsOfLocations.add(nonFavourites)
            }
        }

        val listOfNonFavourites = listOfListsOfLocations.flatten()
                .sortedBy { distanceToLastLocation(it) }

        favouritesFirstList.addAll(listOfFavourites)
        favouritesFirstList.addAll(listOfNonFavourites)

        var uniqueIds = HashSet<Int?>()

        // HashSet.add returns false for an id already seen, so only the first copy is kept;
        // favourites win over later copies, and all null ids collapse into one entry.
        var favouritesFirstListUniqueIds = favouritesFirstList.filter { uniqueIds.add(it.id) }

        val plainList = favouritesFirstListUniqueIds.toMutableList()

        // If the home location is in the list, and its not the first one, move it to the front of the list
        val homeLocationIndex = plainList.withIndex().find { it.value.id == AppPreferences.INSTANCE.savedUser?.home_location?.id }?.index
        if (plainList.isNotEmpty() && homeLocationIndex != null && homeLocationIndex > 0) {
            val currentHome = plainList.removeAt(homeLocationIndex)
            plainList.add(0, currentHome)
        }

        // If the user is signed in, bring the location they are signed into to the front of the list
        if (AppPreferences.INSTANCE.isSignedIn) {

            // If the current location is in the list, and its not the first one, move it to the front of the list
            val currentOrgIndex = plainList.withIndex().find { it.value.id == AppPreferences.INSTANCE.savedUser?.current_location?.id }?.index
            // This runs after the home move, so when both are present and different the current
            // location ends first and home second.
            if (plainList.isNotEmpty() && currentOrgIndex != null && currentOrgIndex > 0) {
                val currentOrg = plainList.removeAt(currentOrgIndex)
                plainList.add(0, currentOrg)
            }
        }

        if (plainList.size > 10) {
            // Keeps the first ten; a 14-item list loses its last 4.
            return plainList.dropLast(plainList.size - 10)
        }

        return plainList
    }

    /**
     * Runs on the UI thread; with location services off it clears lastLocation and reports null
     * instead of asking for a fix.
     */
    fun requestLocation(context: Context, callback: (Location?) -> Unit) {
        // Runnable request for location
        UiDispatcher.runOnUiThread(context) {
            if (!isLocationServiceEnabled(context)) {
                AppLogger.log("Not enabled location service")
                lastLocation = null
                callback.invoke(null)
                return@runOnUiThread Unit
            }

            AppLogger.log("GoogleFusedLocationHelper.Requesting a new location")
            // lastLocation is updated through the setter before the callback runs, so the callback
            // sees the new value and the saved JSON.
            GoogleFusedLocationHelper.getInstance(context).requestLocation { location ->
                lastLocation = location
                callback.invoke(location)

                if (location != null) {
                    AppLogger.log("new location ====== " + location.accuracy + " ---- " + (System.currentTimeMillis() - location.time))
                } else {
                    AppLogger.log("empty location returned")
                }
            }
        }
    }

    /**
     * Remote use requires allow_remote == 1 and then a favourite, the home location, or the
     * signed-in current location.
     */
    fun isRemoteAllowed(location: LocationModel?): Boolean {
        if (location == null) {
            return false
        }

        if (location.allow_remote == null || location.allow_remote != 1) {
            return false
        }

        if (location.is_favourite == true) {
            return true
        } else if (location.id == AppPreferences.INSTANCE.savedUser?.home_location?.id) {
            return true
        } else if (location.id == AppPreferences.INSTANCE.savedUser?.current_location?.id && AppPreferences.INSTANCE.isSignedIn) {
            // Only the current-location case also checks the user's remote flag, which must be
            // exactly 1; favourites and home skip it.
            val user = AppPreferences.INSTANCE.savedUser ?: return false

            if (user.remote == null || user.remote != 1) {
                return false
            }

            return true
        }

        return false
    }
}
