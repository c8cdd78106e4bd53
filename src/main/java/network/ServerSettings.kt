package network

import com.github.kittinunf.fuel.core.FuelManager

/**
 * The server every WolApiClient request goes to. WolApiClient sets Fuel's base path only when it is
 * created, so a server switch (SendCodeFragment) moves the base path here too.
 */
class ServerSettings private constructor() {
    fun updateBaseUrl(baseUrl: String) {
        // Fuel builds each later request's URL from basePath, so requests made after this go to
        // the new server.
        FuelManager.instance.basePath = baseUrl
    }

    companion object {
        val instance = ServerSettings()
    }
}
