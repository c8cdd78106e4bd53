package delegates

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.home.fragment.HomePageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen's view binding (FragmentViewBindingDelegate) goes with its view and is made again for the next one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class FragmentViewBindingDelegateTest {

    /**
     * Kept in a field so tearDown can stop the app even when an assertion fails partway through
     * the test.
     */
    private var app: SignedInApp? = null

    @After
    fun tearDown() {
        app?.stop()
    }

    @Test
    fun homeScreensBindingIsRenewedWhenItsViewIs() {
        val app = SignedInApp("JK56LM").also { this.app = it }
        val home = app.waitFor<HomePageFragment>()
        val firstView = home.requireView()
        // "See all" opens the location list; home stays on the back stack without its view.
        app.tap(app.activity.findViewById(R.id.btnSeeAllLocations))
        // Waiting for home.view to become null ensures the first view was destroyed, so going back
        // must build a fresh view and binding.
        app.waitUntil("location list") { app.screen() !is HomePageFragment && home.view == null }
        app.activity.onBackPressed()
        app.waitUntil("home again") { app.screen() === home && home.view != null }

        val secondView = home.requireView()
        assertNotSame(firstView, secondView)
        // The binding the fragment now uses is the new view's: its pager answers selectTab.
        home.selectTab(1)
        // If the binding still pointed at the first view, selectTab would move that view's pager
        // instead of this one.
        assertEquals(1, secondView.findViewById<ViewPager2>(R.id.viewpagerContainer).currentItem)
        assertEquals(View.VISIBLE, secondView.findViewById<View>(R.id.viewpagerContainer).visibility)
    }
}
