/*
 * Records auto sign-in/out events as JSON entries appended to a text file in the app's external
 * files directory. logEvent adds the current sign-in flag and the saved user's location id to the
 * message. buildSavedModel then pairs it with the last known location, a timestamp and the device
 * status from buildExtraInfo, and saveToFile serializes the result with Moshi and appends it.
 * Before an append, the file is emptied once it is over 2 MB. The three nested data classes are
 * also Parcelable, and each Creator reads fields back in exactly the order that writeToParcel
 * writes them.
 */
package com.galrelor.wolmobile2.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.android.fileSizeMb
import app.location.AppPreferences
import app.location.LocationHelper
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.account.FeedbackActivity
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.services.SignForegroundService
import java.io.File
import com.squareup.moshi.Moshi

object AutoSignLogs {
    
    /**
     * When LocationHelper has no last location, every LogLocation field is null. Otherwise
     * accuracy and fix time are widened to Double to match the model.
     */
    private fun buildSavedModel(isSignIn: Boolean, log: String, uploaded: Boolean, model: AutoSignModel?):LogSavedModel {
        val loc = LocationHelper.lastLocation
        val _locModel = LogLocation(
            loc?.latitude,
            loc?.longitude,
            loc?.accuracy?.toDouble(),
            loc?.time?.toDouble()
        )
        // The entry timestamp is the current epoch time in milliseconds, stored as a Double.
        val _now = System.currentTimeMillis().toDouble()
        return LogSavedModel(log, _now, _locModel, buildExtraInfo(isSignIn, uploaded), model)
    }

    private fun buildExtraInfo(isSignIn: Boolean, uploaded: Boolean): LogExtraInfo {
        val wifiConnected = NetworkJobScheduler.isWifiEnabled2(WolApp.appContext)
        // The values are joined as "Beacon:<v>,isForeOn:<v>,isForeNotifyOn:<v>". The last one
        // holds the result of isNotificationEnabled.
        val extra = "Beacon:" + SignForegroundService.isBluetoothAvailable() +
                ",isForeOn:" + AppPreferences.INSTANCE.isLocationAccuracyForegroundService +
                ",isForeNotifyOn:" + NotificationHelper.instance.isNotificationEnabled(WolApp.appContext)
        val locationPermission = FeedbackActivity.getLocationServiceStatus()
        // backgroundRefreshStatus is always passed as an empty string here, so the joined status
        // text travels in extra.
        return LogExtraInfo(isSignIn, uploaded, wifiConnected, locationPermission, "", extra)
    }

    /**
     * Log any auto sign in/out related events
     * @param isSignIn true or false for sign in/out event
     * @param log log any related infos
     * @param signModel pass in signModel object to help add to logs later
     * */
    fun logEvent(isSignIn: Boolean, log: String, signModel: AutoSignModel? = null) {
        val _isSignedIn = AppPreferences.INSTANCE.isSignedIn
        val _loc = AppPreferences.INSTANCE.savedUser?.current_location?.id
        // Every entry written through logEvent is marked as uploaded.
        val uploaded = true
        // For example, log "enter" with isSignedIn true and location id 5 becomes "enter
        // in:true,loc:5". With no saved user or location, the suffix reads "loc:null".
        val savedModel = buildSavedModel(isSignIn, log  + " in:" + _isSignedIn + ",loc:" + _loc, uploaded, signModel)
        saveToFile(savedModel)
    }


    private fun saveToFile(model: LogSavedModel?) {
        if (model == null) {
            return
        }

        // A new Moshi instance and adapter are built on each call. The JSON keys follow
        // LogSavedModel's property names.
        val _adapter = Moshi.Builder().build().adapter(LogSavedModel::class.java)
        val _json = _adapter.toJson(model)

        // Any exception while writing is caught and ignored, so that event is silently dropped.
        try {
            val file = File(logFilePath)

            //limit log file size to 2MB
            if (file.fileSizeMb() > 2.0) {
                // The size check runs before the append, so the file can pass 2 MB by one entry.
                // Once it is over, all earlier entries are discarded rather than trimmed.
                file.writeText("")
            }
            // Entries are separated by a blank line, so the file is not a single JSON document.
            file.appendText("$_json\n\n")
        } catch (e: Exception) {
        }
    }

    /**
     * The path is recomputed on each read. If getExternalFilesDir returns null, the concatenation
     * yields the relative path "null/AutoSignLogs.txt".
     */
    val logFilePath:String
        get() {
            val statsDir = WolApp.appContext.getExternalFilesDir("AutoSignLogs")
            return statsDir?.absolutePath + "/AutoSignLogs.txt"
        }

    @Keep
    data class LogSavedModel (
        var log: String,
        var timestamp: Double?,
        var logLocation: LogLocation,
        var logExtraInfo: LogExtraInfo?,
        var autoSignModel: AutoSignModel?
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is: the log string, a marker with timestamp, then LogLocation inline without
         * a marker because it is non-null, then markers with the extra info and sign model. A
         * value of 1 means a value follows and 0 means null. Any change here must be mirrored in
         * createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(log)
                timestamp?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: run {
                    writeInt(0)
                }
                logLocation.writeToParcel(out,flags)
                logExtraInfo?.let {
                    writeInt(1)
                    it.writeToParcel(out,flags)
                } ?: run {
                    writeInt(0)
                }
                autoSignModel?.let {
                    writeInt(1)
                    it.writeToParcel(out,flags)
                } ?: run {
                    writeInt(0)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LogSavedModel> = LogSavedModelCreator()
        }

        class LogSavedModelCreator : Parcelable.Creator<LogSavedModel> {
            override fun createFromParcel(parcel: Parcel): LogSavedModel {
                // Kotlin evaluates these arguments left to right, which keeps each marker read
                // right before the value it guards. Reordering the arguments would misalign the
                // parcel.
                return LogSavedModel(parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readDouble(), LogLocation.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else LogExtraInfo.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else AutoSignModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LogSavedModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class LogExtraInfo (
        var isSignIn: Boolean,
        var uploaded: Boolean,
        var wifiConnected: Boolean,
        var locationPermission:String,
        var backgroundRefreshStatus: String,
        var extra: String? = null
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The three booleans are written as 1 or 0 ints. extra is written as a nullable string
         * with no separate marker.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(if (isSignIn) 1 else 0)
                writeInt(if (uploaded) 1 else 0)
                writeInt(if (wifiConnected) 1 else 0)
                writeString(locationPermission)
                writeString(backgroundRefreshStatus)
                writeString(extra)

            }
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LogExtraInfo> = LogExtraInfoCreator()
        }

        class LogExtraInfoCreator : Parcelable.Creator<LogExtraInfo> {
            override fun createFromParcel(parcel: Parcel): LogExtraInfo {
                // A nonzero int becomes true. The two strings declared non-null are asserted with
                // !!, while extra stays nullable.
                return LogExtraInfo(parcel.readInt()!=0, parcel.readInt()!=0, parcel.readInt()!=0, parcel.readString()!!, parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<LogExtraInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    @Keep
    data class LogLocation (
        var latitude: Double?,
        var longitude: Double?,
        var accuracy: Double?,
        var timestamp: Double?
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each of the four doubles is preceded by its own marker, so a location with no data
         * occupies four zero ints.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                latitude?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: run {
                    writeInt(0)
                }
                longitude?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: run {
                    writeInt(0)
                }
                accuracy?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: run {
                    writeInt(0)
                }
                timestamp?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: run {
                    writeInt(0)
                }
            }
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LogLocation> = LogLocationCreator()
        }

        class LogLocationCreator : Parcelable.Creator<LogLocation> {
            override fun createFromParcel(parcel: Parcel): LogLocation {
                // A 0 marker yields null without consuming a double, so the next readInt reads the
                // following marker. For example, latitude null with longitude 2.5 reads 0, then 1
                // and 2.5.
                return LogLocation(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LogLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
