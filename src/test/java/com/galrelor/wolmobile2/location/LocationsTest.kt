/*
 * Robolectric tests for the location screens. They open the list from home's "see all", store
 * favourites on the server, narrow the list with search, check the detail page's texts and
 * intents, pick a location through the confirm screens, and draw geofences. Each test gets a fresh
 * SignedInApp from setUp, and tearDown stops it. HostMap stands in for the Maps renderer with
 * reflection proxies that record each call. The geofence test hands its GoogleMap to the detail
 * fragment, fires the recorded loaded callback, then reads back the circle, polygon and markers
 * the fragment added.
 */
package com.galrelor.wolmobile2.location

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.location.AppPreferences
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.databinding.ConfirmLocationFragmentBinding
import com.galrelor.wolmobile2.home.fragment.HomeFragmentDirections
import com.galrelor.wolmobile2.home.fragment.HomePageFragment
import com.galrelor.wolmobile2.models.HomeModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LocationsTest {

    private lateinit var app: SignedInApp

    @Before
    fun setUp() {
        app = SignedInApp("AB12CD")
    }

    @After
    fun tearDown() {
        // setUp can fail before assigning app, and reading an unassigned lateinit would throw.
        if (::app.isInitialized) app.stop()
    }

    /** The locations list from the home tab's "see all", once its rows are in. */
    private fun openLocations(): RecyclerView {
        // The see-all button exists only once the home page is built.
        app.waitUntil("home") { app.activity.findViewById<View>(R.id.btnSeeAllLocations) != null }
        app.tap(app.activity.findViewById<View>(R.id.btnSeeAllLocations))
        val list = app.waitFor<LocationAllFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewLocations)
        // More than 3 items means the organisation header plus its three locations have arrived.
        app.waitUntil("rows") { (list.adapter?.itemCount ?: 0) > 3 }
        return list
    }

    @Test
    fun locationsListOpensALocation() {
        val list = openLocations()
        // One organisation header, then its three locations, Alice's favourite (Head Office) first.
        assertEquals(4, list.adapter!!.itemCount)
        app.row(list, R.id.resIdM6, "Head Office")
        // Child 1 is the first location, right after the header at child 0.
        assertEquals("Head Office", (list.getChildAt(1).findViewById<android.widget.TextView>(R.id.resIdM6)).text)

        app.tap(app.row(list, R.id.resIdM6, "Port Depot"))
        val detail = app.waitFor<LocationDetailFragment>()
        // The detail's arguments are read back through the generated Args class to confirm which
        // location was passed.
        assertEquals("Port Depot", LocationDetailFragmentArgs.fromBundle(detail.requireArguments()).locationModel.name)
    }

    @Test
    fun favouriteToggleIsStoredByTheServer() {
        val list = openLocations()
        // resIdJ2 inside the North Warehouse row is the view tapped to toggle it.
        app.tap(app.row(list, R.id.resIdM6, "North Warehouse").findViewById<View>(R.id.resIdJ2))
        // Two ids means the existing favourite plus the new one.
        app.waitUntil("favourite saved") { (app.server.user("AB12CD")["favourite_location_ids"] as List<*>).size == 2 }
        // The row follows the server: North Warehouse joins Head Office among the favourites first.
        app.waitUntil("resorted") {
            app.row(list, R.id.resIdM6, "Head Office")
            // Child 2 comes after the header and Head Office, so North Warehouse has moved up to
            // second among the locations.
            list.getChildAt(2).findViewById<android.widget.TextView>(R.id.resIdM6).text == "North Warehouse"
        }

        // The search box narrows the rows to matching names (and their organisation).
        app.screen()!!.requireView().findViewById<SearchView>(R.id.searchViewLocations).setQuery("depot", false)
        // "depot" matches only Port Depot, leaving 2 items: its organisation header and its row.
        app.waitUntil("filtered") { list.adapter!!.itemCount == 2 }
    }

    /** The home page's pick: the location its sign tab signs in at, and the tab it shows. */
    private fun homePick(): Pair<String?, Int> {
        val home = app.waitFor<HomePageFragment>()
        // The location name is null until the view model holds a location.
        return home.viewModel.locationLiveData.value?.name to
            home.requireView().findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem
    }

    @Test
    fun signInFromADetailHandsTheLocationToTheHomePage() {
        val list = openLocations()
        app.tap(app.row(list, R.id.resIdM6, "Port Depot"))
        app.tap(app.waitFor<LocationDetailFragment>().requireView().findViewById(R.id.buttonSignIn))
        app.waitUntil("home") { homePick().first == "Port Depot" }
    }

    @Test
    fun confirmLocationTakesTheLocationPickedOnTheList() {
        // The home list's way in, for a location that several organisations list: those
        // organisations are stored, then the confirm screen opens on the location.
        val organisations = (app.waitFor<HomePageFragment>().viewModel.homeLiveData.value as HomeModel).location_list!!
        // The organisations from the home model are stored in the preferences before the confirm
        // screen opens on Head Office.
        AppPreferences.INSTANCE.setLocationList(organisations)
        // first throws if the first organisation has no Head Office.
        val headOffice = organisations.organisations!![0].locations!!.first { it.name == "Head Office" }
        // Navigation goes straight to the confirm screen through the generated directions.
        app.activity.findNavController(R.id.navHostFragment).navigate(HomeFragmentDirections.actions.actionConfirmLocation(headOffice))

        // Tapping the location area opens the list of choices.
        app.tap(app.waitFor<ConfirmLocationFragment>().requireView().findViewById(R.id.resIdConstraintLayoutLocation))
        val choices = app.waitFor<ConfirmLocationListFragment>().requireView().findViewById<RecyclerView>(R.id.resIdRecyclerViewLocations)
        // Three choices, matching the three locations in the organisation.
        app.waitUntil("choices") { (choices.adapter?.itemCount ?: 0) == 3 }
        app.tap(app.row(choices, R.id.radioButton, "North Warehouse").findViewById(R.id.radioButton))

        // After the choice, the confirm screen is awaited again; it should now show the picked
        // location.
        val confirm = app.waitFor<ConfirmLocationFragment>()
        app.waitUntil("pick shown") {
            // The pick is read from the screen's data binding rather than from its texts.
            DataBindingUtil.getBinding<ConfirmLocationFragmentBinding>(confirm.requireView())!!.locationModel?.name == "North Warehouse"
        }
        app.tap(confirm.requireView().findViewById(R.id.resIdLocationBtnConfirm))
        app.waitUntil("home") { homePick().first == "North Warehouse" }
    }

    private fun openDetail(name: String): LocationDetailFragment {
        app.tap(app.row(openLocations(), R.id.resIdM6, name))
        // The fragment type for waitFor is inferred from the return type.
        return app.waitFor()
    }

    @Test
    fun locationDetailShowsItsAddressAndContactAndCallsAndDirects() {
        val view = openDetail("Port Depot").requireView()
        assertEquals("40 Wharf Rd, Balmain NSW 2041", view.findViewById<TextView>(R.id.tvLocationAddressDetail).text.toString())
        assertEquals("+61 2 9000 0002", view.findViewById<TextView>(R.id.tvLocationPhoneNumber).text.toString())
        assertEquals("Hi-vis required past the gate.", view.findViewById<TextView>(R.id.tvLocationDetails).text.toString())

        // The dialer and the maps app are the host's: the app hands them the number and the place.
        app.tap(view.findViewById(R.id.ivPhoneCall))
        // nextStartedActivity takes the next recorded intent, so the later call reads the
        // directions intent, not the dial one.
        val call = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+61 2 9000 0002", call.action to call.data.toString())
        app.tap(view.findViewById(R.id.ivDirection))
        // The navigation URI gives the coordinates with six decimals.
        assertEquals("google.navigation:q=-33.848000,151.179000", shadowOf(app.activity).nextStartedActivity.data.toString())
    }

    @Test
    fun locationDetailDrawsTheGeofencesOfItsModel() {
        val detail = openDetail("Head Office")
        // No tag-on here: the location's tag-on text, then its details, and no Sign in button.
        assertEquals("Tag on with your access card at reception.\n\nReception is on level 2.",
            detail.requireView().findViewById<TextView>(R.id.tvLocationDetails).text.toString())
        // The Sign in button is hidden at a location with tag-on.
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.buttonSignIn).visibility)
        // The host's part: the Maps SDK's renderer, which hands the screen its map once ready.
        val map = HostMap()
        // The fragment gets the proxy-backed map; loaded() then fires the load callback it
        // registered, and the drawing below is checked after that.
        detail.onMapReady(map.googleMap)
        map.loaded()
        // single() fails unless exactly one circle was added; the expected centre and 60 m radius
        // are the circle geofence's.
        val circle = map.drawn("addCircle").single() as CircleOptions
        assertEquals(LatLng(-33.865, 151.2097) to 60.0, circle.center to circle.radius)
        assertEquals(4, (map.drawn("addPolygon").single() as PolygonOptions).points.size)
        // The location's pin, and the circle's zone name as a label (the polygon has no boundary point to carry one).
        assertEquals(listOf("Head Office", null), map.drawn("addMarker").map { (it as MarkerOptions).title })
    }

    /** The names the home tab lists, in order. */
    private fun homeNames(): List<String> {
        val list = app.waitFor<HomePageFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewLocations)
        // A fixed 1080 by 4000 layout makes the list lay out rows, so the children can be read
        // without a real screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvLocationName)?.text?.toString() }
    }

    @Test
    fun favouriteFromTheDetailIsStoredAndListedFirstAtHome() {
        app.waitUntil("home list") { homeNames() == listOf("Head Office", "Port Depot", "North Warehouse") }
        openDetail("North Warehouse")
        app.tap(app.activity.findViewById(R.id.imageButtonRight))
        // The ids are compared as ints in order: favourite 1 stays, and 3 is added.
        app.waitUntil("favourite saved") { (app.server.user("AB12CD")["favourite_location_ids"] as List<*>).map { (it as Number).toInt() } == listOf(1, 3) }
        // The user leaves once the page has the server's answer.
        TestHost.settle()
        app.activity.onBackPressed()
        app.waitFor<LocationAllFragment>()
        app.activity.onBackPressed()
        // After two back presses the home list should order the new favourite right after Head
        // Office.
        app.waitUntil("listed first") { homeNames() == listOf("Head Office", "North Warehouse", "Port Depot") }
    }

    /** A GoogleMap whose renderer (the host's) records what the app draws on it. */
    private class HostMap {
        /**
         * Every proxy call adds its method name and first argument in call order.
         */
        private val calls = mutableListOf<Pair<String, Any?>>()
        /**
         * The map's delegate is a recording proxy, so every drawing call lands in calls.
         */
        val googleMap = GoogleMap(host(IGoogleMapDelegate::class.java))

        init {
            // Those factories are handed proxies too, so calls the fragment makes through them are
            // answered here.
            BitmapDescriptorFactory.zza(host(zzi::class.java))
            CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate::class.java))
        }

        /**
         * drawn gives the first arguments of each recorded call with that method name, in order.
         */
        fun drawn(call: String) = calls.filter { it.first == call }.map { it.second }

        /** The renderer reports the map loaded. */
        fun loaded() = (drawn("setOnMapLoadedCallback").single() as zzan).zzb()

        @Suppress("UNCHECKED_CAST")
        private fun <T> host(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            calls += m.name to args?.firstOrNull()
            when {
                // equals is identity with the argument, and hashCode matches it, so proxies behave
                // as distinct objects.
                m.name == "equals" -> proxy === args!![0]
                m.name == "hashCode" -> System.identityHashCode(proxy)
                m.name == "toString" -> type.simpleName
                // Primitive boolean, float and int returns get false or zero.
                m.returnType == Boolean::class.javaPrimitiveType -> false
                m.returnType == Float::class.javaPrimitiveType -> 0f
                m.returnType == Int::class.javaPrimitiveType -> 0
                // Interface return types get a fresh recording proxy, so chained calls on returned
                // objects are recorded as well; other return types get null.
                m.returnType.isInterface -> host(m.returnType)
                else -> null
            }
        } as T
    }
}
