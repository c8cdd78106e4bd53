/*
 * Robolectric UI tests of the on-site reporting screens: the report home with its people-type
 * cards, the location filter, the presence list and a person's report profile. Each test starts an
 * app signed in with one login code, and setUp then posts a Head Office sign-in for a second code
 * straight to the app's server over HTTP, so the report has someone on site. The helpers open a
 * screen through the drawer or by tapping rows, wait for its adapter to fill, and return the
 * RecyclerView the next step needs. chooseLocation and openStaffPresence must start from the
 * report home that openReport opens. tearDown stops the app after every test.
 */
package com.galrelor.wolmobile2.onsitereport

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.findNavController
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.material.navigation.NavigationView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    /**
     * Built fresh for each test in setUp and used by every helper, including signIn, which takes
     * its server URL from it.
     */
    private lateinit var app: SignedInApp

    @Before
    fun setUp() {
        // Must be created before signIn runs, because the sign-in goes to this app's server.
        app = SignedInApp("AB12CD")
        // The host's part: Ben signs in at Head Office from his own phone.
        signIn("EF34GH", headOfficeForm)
    }

    /** A sign-in at Head Office with its questions answered. */
    private val headOfficeForm get() = "location_id=1&questionnaire=${enc("""{"questions":[{"identifier":"zone_id_input","answer":"301"},{"identifier":"health_check_input","answer":"Yes"}]}""")}" +
        "&custom_questionnaire=${enc("""{"questionnaires":[{"id":1,"answers":[{"question_id":"3","answer":"Office"},{"question_id":"4","answer":"No"},{"question_id":"6","answer":"Agreed"}]}]}""")}"

    /**
     * Encodes a JSON answer so its braces, quotes and spaces survive as a single form field value.
     */
    private fun enc(json: String) = URLEncoder.encode(json, "UTF-8")

    /** A sign-in sent from another phone, with [code]'s login. */
    private fun signIn(code: String, form: String) {
        (URL(app.server.baseUrl() + "/signin").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            // The raw login code is the Authorization value, and it decides whose sign-in the
            // server records.
            setRequestProperty("Authorization", code)
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // use closes the stream, so the whole body is sent before responseCode is read.
            outputStream.use { it.write(form.toByteArray()) }
            val status = responseCode
            // On failure the server's error body becomes the assertion message. On success
            // errorStream is null, so the message is null too.
            assertEquals(errorStream?.reader()?.readText(), 200, status)
        }
    }

    @After
    fun tearDown() = app.stop()

    /** The report home with its people-type cards in. */
    private fun openReport(): RecyclerView {
        // The drawer's Reporting item, there for a user with report access.
        val drawer = app.activity.findViewById<NavigationView>(R.id.navigationView).menu
        // Checking visibility first makes a user without report access fail here rather than as a
        // wait timeout.
        assertTrue(drawer.findItem(R.id.menuReporting).isVisible)
        drawer.performIdentifierAction(R.id.menuReporting, 0)
        val cards = app.waitFor<OnSiteInsightsFragment>().requireView().findViewById<RecyclerView>(R.id.peopleInfoRecyclerView)
        // Waiting for all three cards means a later row lookup by type never runs against a
        // half-filled adapter.
        app.waitUntil("cards") { (cards.adapter?.itemCount ?: 0) == 3 }
        return cards
    }

    /**
     * Reads the value text of the location field on the current screen. The !! throws if no screen
     * is showing.
     */
    private fun locationShown() =
        app.screen()!!.requireView().findViewById<View>(R.id.layoutLocation).findViewById<TextView>(R.id.fieldValue).text.toString()

    /**
     * Finds the card whose type label equals type and returns its on-site count as text.
     */
    private fun onSite(cards: RecyclerView, type: String) =
        app.row(cards, R.id.tvPeopleType, type).findViewById<TextView>(R.id.tvCurrentUserCount).text.toString()

    private fun openStaffPresence(): RecyclerView {
        app.tap(app.row(openReport(), R.id.tvPeopleType, "Staff"))
        val list = app.waitFor<PeoplePresenceReportsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewPeoplePresent)
        // At least one person must be listed before callers look up rows.
        app.waitUntil("people") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Chooses the report location [name] on ConfirmLocationFilterFragment; back on the report home, its cards. */
    private fun chooseLocation(name: String): RecyclerView {
        // Precondition: the current screen is the report home, because layoutLocation is looked up
        // on it.
        app.tap(app.screen()!!.requireView().findViewById(R.id.layoutLocation))
        val locations = app.waitFor<ConfirmLocationFilterFragment>().requireView().findViewById<RecyclerView>(R.id.resIdRecyclerViewLocations)
        app.waitUntil("locations") { (locations.adapter?.itemCount ?: 0) == 3 }
        // The click goes to the row's radio button, not to the row itself.
        app.row(locations, R.id.radioButtonLocation, name).findViewById<View>(R.id.radioButtonLocation).performClick()
        app.tap(app.screen()!!.requireView().findViewById(R.id.resIdBtnConfirm))
        // No wait here. Callers wait for the new location's counts before they read them.
        return app.waitFor<OnSiteInsightsFragment>().requireView().findViewById(R.id.peopleInfoRecyclerView)
    }

    @Test
    fun reportHomeShowsTheServersFiltersAndChangesLocation() {
        val cards = openReport()
        assertEquals("Head Office", locationShown())
        // Only the setUp sign-in is at Head Office, so its staff count is 1.
        assertEquals("1", onSite(cards, "Staff"))

        val depotCards = chooseLocation("Port Depot")
        // runCatching turns a failed row lookup, while the cards are still reloading, into false
        // so that the wait retries.
        app.waitUntil("Port Depot's counts") { locationShown() == "Port Depot" && runCatching { onSite(depotCards, "Staff") == "0" }.getOrDefault(false) }
    }

    @Test
    fun aLocationPickedInASearchStaysPickedWhenTheSearchIsCleared() {
        openReport()
        app.tap(app.screen()!!.requireView().findViewById(R.id.layoutLocation))
        val screen = app.waitFor<ConfirmLocationFilterFragment>().requireView()
        val locations = screen.findViewById<RecyclerView>(R.id.resIdRecyclerViewLocations)
        app.waitUntil("locations") { (locations.adapter?.itemCount ?: 0) == 3 }
        val search = screen.findViewById<SearchView>(R.id.resIdSearchViewLocations)
        // Of the three locations only Port Depot matches "depot". Passing false filters the list
        // without submitting the query.
        search.setQuery("depot", false)
        app.waitUntil("Port Depot alone") { locations.adapter!!.itemCount == 1 }
        app.row(locations, R.id.radioButtonLocation, "Port Depot").findViewById<View>(R.id.radioButtonLocation).performClick()
        // Clearing the query brings back all three rows, and the selection made in the filtered
        // list must survive that.
        search.setQuery("", false)
        app.waitUntil("all locations") { locations.adapter!!.itemCount == 3 }
        app.tap(screen.findViewById(R.id.resIdBtnConfirm))
        app.waitFor<OnSiteInsightsFragment>()
        app.waitUntil("Port Depot chosen") { locationShown() == "Port Depot" }
    }

    @Test
    fun bothFiltersNarrowThePresenceList() {
        // The host's part: Chloe (staff) and the visitor Farah (signed in by Alice) are at Port Depot.
        signIn("JK56LM", "location_id=2&questionnaire=${enc("""{"questions":[{"identifier":"expected_time_input","answer":"17:00"}]}""")}")
        // A visitor signed in under the app's own login code at audience location 2, so the
        // depot's Visitors count becomes 1.
        signIn("AB12CD", "audience_id=703&audience_location_id=2&audience_type=visitor" +
            "&questionnaire=${enc("""{"questions":[{"identifier":"name_input","answer":"Farah Khan"}]}""")}" +
            "&custom_questionnaire=${enc("""{"questionnaires":[{"id":2,"answers":[{"question_id":"21","answer":"Acme"}]}]}""")}")
        openReport()
        val cards = chooseLocation("Port Depot")
        app.waitUntil("Port Depot's counts") { locationShown() == "Port Depot" && runCatching { onSite(cards, "Visitors") == "1" }.getOrDefault(false) }

        // The people type: the Visitors card.
        app.tap(app.row(cards, R.id.tvPeopleType, "Visitors"))
        val screen = app.waitFor<PeoplePresenceReportsFragment>().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewPeoplePresent)
        app.waitUntil("people") { (list.adapter?.itemCount ?: 0) > 0 }
        // This view holds the list title, built as people type, a dash, then the location.
        assertEquals("Visitors - Port Depot", screen.findViewById<TextView>(R.id.textViewNoSignInsAvailable).text.toString())
        // Only the visitor is listed, because the staff sign-in at the same depot is filtered out
        // by type.
        assertEquals(1, list.adapter!!.itemCount)
        app.row(list, R.id.tvName, "Farah Khan")
    }

    @Test
    fun presenceListShowsWhoIsSignedIn() {
        // The host's part: Ben's department is empty, so his row names the organisation instead.
        app.server.user("EF34GH")["department"] = ""
        val list = openStaffPresence()
        assertEquals(1, list.adapter!!.itemCount)
        val department = app.row(list, R.id.tvName, "Ben Carter").findViewById<TextView>(R.id.tvDepartment)
        assertEquals(View.VISIBLE, department.visibility)
        assertEquals("Harbour Works", department.text.toString())
    }

    @Test
    fun opensAPersonsReportProfile() {
        app.tap(app.row(openStaffPresence(), R.id.tvName, "Ben Carter"))
        val profile = app.waitFor<ReportUserProfileFragment>()
        // Reads the arguments the profile was opened with from the navigation back stack.
        val args = app.activity.findNavController(R.id.navHostFragment).currentBackStackEntry!!.arguments!!
        assertEquals(102, args.getInt("userId"))
        // Location 1 is the Head Office sign-in sent by setUp.
        assertEquals(1, args.getInt("locationId"))
        val rows = profile.requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)
        // The profile rows load later, so a lookup that throws only means not yet.
        app.waitUntil("profile") { runCatching { app.row(rows, R.id.textViewName, "Ben Carter") }.isSuccess }
    }

    @Test
    @Config(qualifiers = "h2400dp") // a screen tall enough for the whole profile
    fun aReportProfileListsThePersonsInductions() {
        // Alice's induction expiry is a calendar date, not a number of milliseconds.
        signIn("AB12CD", headOfficeForm)
        val people = openStaffPresence()
        app.waitUntil("Alice listed") { people.adapter!!.itemCount == 2 }
        app.tap(app.row(people, R.id.tvName, "Alice Nguyen"))
        val rows = app.waitFor<ReportUserProfileFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewProfile)
        // The induction row appearing shows that its date-based expiry was parsed rather than
        // rejected.
        app.waitUntil("induction") { runCatching { app.row(rows, R.id.tvCourseValue, "Site safety induction") }.isSuccess }
    }
}
