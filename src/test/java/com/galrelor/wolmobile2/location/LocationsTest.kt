package com.galrelor.wolmobile2.location

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.location.AppPreferences
import com.galrelor.wolmobile2.R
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

@RunWith(RobolectricTestRunner::class)
class LocationsTest {

    private lateinit var app: SignedInApp

    @Before
    fun setUp() {
        app = SignedInApp("AB12CD")
    }

    @After
    fun tearDown() {
        if (::app.isInitialized) app.stop()
    }

    /** The locations list from the home tab's "see all", once its rows are in. */
    private fun openLocations(): RecyclerView {
        app.waitUntil("home") { app.activity.findViewById<View>(R.id.btnSeeAllLocations) != null }
        app.tap(app.activity.findViewById<View>(R.id.btnSeeAllLocations))
        val list = app.waitFor<LocationAllFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerViewLocations)
        app.waitUntil("rows") { (list.adapter?.itemCount ?: 0) > 3 }
        return list
    }

    @Test
    fun locationsListOpensALocation() {
        val list = openLocations()
        // One organisation header, then its three locations, Alice's favourite (Head Office) first.
        assertEquals(4, list.adapter!!.itemCount)
        app.row(list, R.id.resIdM6, "Head Office")
        assertEquals("Head Office", (list.getChildAt(1).findViewById<android.widget.TextView>(R.id.resIdM6)).text)

        app.tap(app.row(list, R.id.resIdM6, "Port Depot"))
        val detail = app.waitFor<LocationDetailFragment>()
        assertEquals("Port Depot", LocationDetailFragmentArgs.fromBundle(detail.requireArguments()).locationModel.name)
    }

    @Test
    fun favouriteToggleIsStoredByTheServer() {
        val list = openLocations()
        app.tap(app.row(list, R.id.resIdM6, "North Warehouse").findViewById<View>(R.id.resIdJ2))
        app.waitUntil("favourite saved") { (app.server.user("AB12CD")["favourite_location_ids"] as List<*>).size == 2 }
        // The row follows the server: North Warehouse joins Head Office among the favourites first.
        app.waitUntil("resorted") {
            app.row(list, R.id.resIdM6, "Head Office")
            list.getChildAt(2).findViewById<android.widget.TextView>(R.id.resIdM6).text == "North Warehouse"
        }

        // The search box narrows the rows to matching names (and their organisation).
        app.screen()!!.requireView().findViewById<SearchView>(R.id.searchViewLocations).setQuery("depot", false)
        app.waitUntil("filtered") { list.adapter!!.itemCount == 2 }
    }

    /** The home page's pick: the location its sign tab signs in at, and the tab it shows. */
    private fun homePick(): Pair<String?, Int> {
        val home = app.waitFor<HomePageFragment>()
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
        AppPreferences.INSTANCE.setLocationList(organisations)
        val headOffice = organisations.organisations!![0].locations!!.first { it.name == "Head Office" }
        app.activity.findNavController(R.id.navHostFragment).navigate(HomeFragmentDirections.actions.actionConfirmLocation(headOffice))

        app.tap(app.waitFor<ConfirmLocationFragment>().requireView().findViewById(R.id.resIdConstraintLayoutLocation))
        val choices = app.waitFor<ConfirmLocationListFragment>().requireView().findViewById<RecyclerView>(R.id.resIdRecyclerViewLocations)
        app.waitUntil("choices") { (choices.adapter?.itemCount ?: 0) == 3 }
        app.tap(app.row(choices, R.id.radioButton, "North Warehouse").findViewById(R.id.radioButton))

        val confirm = app.waitFor<ConfirmLocationFragment>()
        app.waitUntil("pick shown") {
            DataBindingUtil.getBinding<ConfirmLocationFragmentBinding>(confirm.requireView())!!.locationModel?.name == "North Warehouse"
        }
        app.tap(confirm.requireView().findViewById(R.id.resIdLocationBtnConfirm))
        app.waitUntil("home") { homePick().first == "North Warehouse" }
    }
}
