package base

/** A screen that handles the device back button itself while it is MainActivity's current page. */
interface BackPressHandler {
    fun onBackPressed()
}
