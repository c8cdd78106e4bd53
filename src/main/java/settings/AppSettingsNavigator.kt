package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings page of this app (where a denied permission can be granted).
 */
object AppSettingsNavigator {
    fun open(context: Context) {
        // The package URI with this app's name selects this app's own details page rather than the
        // general settings list.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
