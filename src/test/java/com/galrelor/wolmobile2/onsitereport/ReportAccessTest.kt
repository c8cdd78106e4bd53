/*
 * Signs in a user who has no report access and checks that the drawer hides the reporting item.
 * finally stops the app even when the check fails.
 */
package com.galrelor.wolmobile2.onsitereport

import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportAccessTest {

    @Test
    fun aUserWithoutReportAccessHasNoReportEntry() {
        val app = SignedInApp("JK56LM")
        try {
            val drawer = app.activity.findViewById<NavigationView>(R.id.navigationView).menu
            assertFalse(drawer.findItem(R.id.menuReporting).isVisible)
        } finally {
            app.stop()
        }
    }
}
