/*
 * Runs a landscape profile pager on top of BasePinActivity. After fetchProfile, onCreate builds a
 * list of pages: info, one per token, location, inductions and qualifications. ViewPager2 reads
 * that list through ProfilePagerAdapter, and page dots track its size. An orientation listener
 * sends the user back to MainActivity when the device leaves landscape, unless the screen was
 * opened from the burger menu. The close button and back also return, and both set
 * MainActivity.isOrientationSuppressed first. The listener is enabled only between onResume and
 * onPause.
 */
package com.galrelor.wolmobile2.account.profilelandscape

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.android.overrideActivityTransition
import delegates.ViewBindingDelegate
import app.binding.PinCodeDialog
import com.galrelor.wolmobile2.BasePinActivity
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.databinding.ActivityProfileLandscapeBinding
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ProfileLandscapeActivity : BasePinActivity() {

    companion object {
        /**
         * The extra is read in onCreate, and when true it turns off the automatic return on
         * rotation.
         */
        fun launch(context: Context, fromBurgerMenu: Boolean = false) {
            val intent = Intent(context, ProfileLandscapeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("fromBurgerMenu", fromBurgerMenu)
            context.startActivity(intent)
        }

        /**
         * Does nothing for a null activity. Without a live MainActivity it starts a new one and
         * leaves this activity open. Otherwise it brings the existing one to the front and
         * finishes this one.
         */
        fun returnToMain(activity: ProfileLandscapeActivity?) {
            if (activity != null) {
                PinCodeDialog.dismissCurrentDialog()
                if (WolApp.mainActivity == null) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else {
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

    private val binding: ActivityProfileLandscapeBinding by ViewBindingDelegate(
        ActivityProfileLandscapeBinding::class.java
    )

    private var orientationListener: OrientationEventListener? = null

    private var pagerAdapter: ProfilePagerAdapter? = null
    private var infoFragment: ProfileInfoFragment? = null
    private var tokenFragments: MutableList<ProfileTokenFragment>? = null
    private var locationFragment: ProfileLocationFragment? = null
    private var inductionFragment: ProfileInductionFragment? = null
    private var qualificationsFragment: ProfileQualificationFragment? = null
    /**
     * The list backing the pager. populateFragments replaces it wholesale. The adapter reads this
     * field on every call, so it sees the new list after notifyDataSetChanged.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    private var fromBurgerMenu = false
    /**
     * Time in milliseconds of the latest landscape reading, used to debounce the return to
     * portrait.
     */
    private var lastRotationTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fromBurgerMenu = intent.getBooleanExtra("fromBurgerMenu", false)

        // If this callback runs before the adapter below exists, the null-safe notify is skipped.
        // The adapter still reads the filled list once it is attached.
        MainActivity.fetchProfile { profile ->
            if (profile != null) {
                populateFragments(profile)
            }
        }

        if (pagerAdapter == null) {
            pagerAdapter = ProfilePagerAdapter(supportFragmentManager, lifecycle)
        }
        binding.viewpagerContainer.adapter = pagerAdapter
        binding.pagerDots.setViewPager(binding.viewpagerContainer)
        // Registering the dots' observer keeps the dot count in step with later data changes.
        pagerAdapter?.registerAdapterDataObserver(binding.pagerDots.adapterDataObserver)

        binding.btnClose.setOnClickListener { onCloseClicked(it) }

        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // OrientationEventListener reports -1 when the device lies flat. That value is not
                // a landscape angle, so it falls into the portrait branch.
                if (orientation.isLandscapeAngle()) {
                    lastRotationTime = System.currentTimeMillis()
                } else if (!fromBurgerMenu) {
                    val now = System.currentTimeMillis()
                    // Leave only 300 ms after the last landscape reading, and not while
                    // a PIN dialog is showing
                    if (now >= lastRotationTime + 300 && !PinCodeDialog.BiometricHelper.promptInProgress) {
                        // Stays put while the PIN dialog instance holds a showing dialog, or when
                        // its dialog turns null between the two reads.
                        if (PinCodeDialog.getDialogInstance().dialog != null) {
                            val dialog: Dialog? = PinCodeDialog.getDialogInstance().dialog
                            if (dialog == null || dialog.isShowing) {
                                return
                            }
                        }
                        returnToMain(this@ProfileLandscapeActivity)
                    }
                }
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back sets the same suppression flag as the close button; the automatic rotation
                // path does not set it.
                MainActivity.isOrientationSuppressed = true
                returnToMain(this@ProfileLandscapeActivity)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Stopping the listener while paused means rotations in the background cannot trigger
        // returnToMain.
        PinCodeDialog.dismissCurrentDialog()
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations closes the screen with no transition, matching the
        // no-animation launch flag.
        overrideActivityTransition(false, 0, 0)
    }

    private fun Int.isLandscapeAngle(): Boolean {
        // Both ranges include their ends: 45, 90 and 270 count as landscape, while 0, 44, 180 and
        // 316 do not.
        return this in 45..135 || this in 225..315
    }

    private fun onCloseClicked(v: View) {
        MainActivity.isOrientationSuppressed = true
        returnToMain(this@ProfileLandscapeActivity)
    }

    /**
     * Page order is info, then tokens, location, inductions and qualifications. For example, two
     * tokens with location_access set and no inductions or qualifications give four pages. The
     * info page is added only while infoFragment has not yet been created.
     */
    private fun populateFragments(userProfileModel: UserProfileModel?) {
        fragments = mutableListOf()

        if (infoFragment == null) {
            infoFragment = ProfileInfoFragment.create()
                .also { fragments.add(it) }
        }
        if (userProfileModel?.tokens?.isNotEmpty() == true) {
            tokenFragments = mutableListOf<ProfileTokenFragment>()
            // Each token gets its own ProfileTokenFragment, with the model assigned before the
            // fragment is added to the pager.
            userProfileModel?.tokens!!.forEach { token ->
                ProfileTokenFragment.newInstance()
                    .apply {
                        tokenModel = token
                    }
                    .also { tokenFragments!!.add(it) }
            }
            tokenFragments?.let { tokenList ->
                if (tokenList.isNotEmpty()) fragments.addAll(tokenFragments!!)
            }
        }
        // A non-null location_access is enough, even when it holds nothing.
        if (userProfileModel?.location_access != null) {
            locationFragment = ProfileLocationFragment.newInstance()
                .also { fragments.add(it) }
        }
        if (userProfileModel?.inductions?.isNotEmpty() == true) {
            inductionFragment = ProfileInductionFragment.create()
                .also { fragments.add(it) }
        }
        if (userProfileModel?.qualifications?.isNotEmpty() == true) {
            qualificationsFragment = ProfileQualificationFragment.newInstance()
                .also { fragments.add(it) }
        }

        // The null-safe call does nothing when the adapter has not been created yet.
        pagerAdapter?.notifyDataSetChanged()
    }

    inner class ProfilePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
        : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Returns the stored instance at that position instead of building a new one.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
    }
}
