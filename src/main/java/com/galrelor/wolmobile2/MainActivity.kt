/*
 * Hosts the app's main navigation screen: a toolbar, a side drawer and a nav host whose
 * destination changes drive how the toolbar, right-hand button, drawer lock and SOS pulse look.
 * Every destination change runs refreshUi and then updateRightButtonForPage, so the right-button
 * setup from the second call overrides the first. A launch or new intent is decoded once by
 * handleLaunchIntent, its one-shot extras are removed, and deep links go through handleDeepLink to
 * either a join-code flow or a workspace screen. onResume drives the session: it clears
 * notifications, sends users with no saved account to login, requests location and refreshes the
 * UI. An orientation listener opens the landscape profile screen when the device is turned
 * sideways on the home or profile page.
 */
package com.galrelor.wolmobile2

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.api.WolApiClient
import base.BackPressHandler
import com.google.android.material.navigation.NavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.galrelor.wolmobile2.account.profilelandscape.ProfileLandscapeActivity
import com.galrelor.wolmobile2.databinding.ActivityMainBinding
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.helpers.NotificationHelper
import com.galrelor.wolmobile2.helpers.PushNotificationHelper
import com.galrelor.wolmobile2.home.fragment.HomeFragmentDirections
import com.galrelor.wolmobile2.home.fragment.HomePageFragment
import com.galrelor.wolmobile2.login.LoginActivity
import com.galrelor.wolmobile2.models.DialogModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel
import com.galrelor.wolmobile2.schedule.ScanActivity
import com.galrelor.wolmobile2.services.SignForegroundService
import com.galrelor.wolmobile2.widget.TokenBigWidget
import com.galrelor.wolmobile2.widget.TokenSmallWidget
import app.android.SplashDialogFragment
import app.android.dpToPxScaled
import app.android.hasPermission
import app.android.isLaunchedFromHistory
import app.android.runDelayed
import app.android.setOnClick
import app.android.showAlertDialogRes
import app.location.AppLogger
import app.location.AppPreferences
import app.location.LocationHelper
import delegates.ViewBindingDelegate
import app.home.sign.DialogStepper
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import app.ui.text.TextViewKt
import app.binding.PinCodeDialog
import app.binding.UriUtils
import java.net.URLDecoder
import kotlin.properties.Delegates

/**
 * Also serves as a one-shot global layout listener, used to place the SOS pulse animation over the
 * toolbar's right button once sizes are known.
 */
class MainActivity : BasePinActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Created in onCreate, enabled in onResume only when the access summary page is allowed, and
     * disabled in every onPause.
     */
    private var orientationListener: OrientationEventListener? = null
    private var navHostFragment: NavHostFragment? = null
    /**
     * Read by other classes; only this activity assigns it, once in onCreate from the nav host.
     */
    var navController: NavController? = null
        private set
    private var currentPage = 0
    /**
     * Assigning a page index stores it and redraws the toolbar at once, even when the new value
     * equals the old one.
     */
    var observePageChange: Int by Delegates.observable(0) { _, _, newValue ->
        currentPage = newValue
        refreshUi()
    }

    /**
     * Registered in onCreate, which the Activity Result API requires before the activity is
     * started; its results go to handlePermissionResult.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Runs when the right button carries the done, edit, save, skip or right-button tag; it does
     * nothing unless another class has replaced it.
     */
    var backAction: () -> Unit = {}

    private val binding by ViewBindingDelegate(ActivityMainBinding::class.java)

    private var profileImageView: ImageView? = null
    private var userNameView: TextView? = null
    private var organisationNameView: TextView? = null

    /**
     * Kept so the orientation listener can skip the landscape switch while the schedule splash
     * dialog is visible.
     */
    private var scheduleFragment: SplashDialogFragment? = null

    /** Receives workspace upcoming booking events and opens their deep link */
    private val workspaceBookingsReceiver = object : BroadcastReceiver() {
        // Does nothing when the context is null; otherwise the deep link in the intent's extra is
        // handled 500 ms later.
        override fun onReceive(context: Context?, intent: Intent?) {
            AppLogger.log("workspaceUpcomingBookingsReceiver")
            context?.let {
                it.runDelayed(500L) {
                    handleDeepLink(intent?.getStringExtra("deepLinkUriStr"))
                    AppLogger.log("workspaceUpcomingBookingsReceiver.delayed")

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate inflates any views, or the default theme
        // would be used.
        setTheme(R.style.styleTheme)
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appbar.myToolbar)

        // Registers this instance globally; onDestroy clears it again, so the reference never
        // outlives the activity.
        WolApp.setMainActivity(this)
        binding.appbar.tvTitle.text = binding.appbar.myToolbar.title

        // Assumes the layout holds a NavHostFragment with this id; the forced unwraps below depend
        // on it.
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment?.navController
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            updateToolbarForPage(destination.id)
        }

        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions -> handlePermissionResult(permissions) }


        // No openable layout is passed, so the toolbar shows an up arrow and never a drawer icon;
        // a failed navigate-up falls back to doing nothing.
        val appBarConfig = AppBarConfiguration.Builder(navController!!.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.appbar.myToolbar.let {
            NavigationUI.setupWithNavController(
                it,
                navController!!,
                appBarConfig
            )
        }

        // Set after setupWithNavController so it replaces the click handler NavigationUI
        // installed, routing the up arrow through handleBackPress instead.
        binding.appbar.myToolbar.setNavigationOnClickListener {
            handleBackPress()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)


        val launchIntent = intent
        // Launch extras are handled only on a fresh start: not when reopened from recents, where
        // the old intent would replay, and not on recreation with saved state.
        if (!launchIntent.isLaunchedFromHistory && savedInstanceState == null) {
            AppLogger.log("isLaunchFromHistory = ${
                launchIntent.getBooleanExtra(
                    "ForegroundServiceExplaining",
                    false
                )
            }")
            handleLaunchIntent()
        }


        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(angle: Int) {
                // Landscape opens the profile screen only when nothing suppresses it and no PIN
                // prompt, biometric prompt or splash dialog is showing, and only from the home or
                // profile page.
                if (isLandscapeAngle(angle)) {
                    if (!isOrientationSuppressed && !AppPreferences.INSTANCE.isAccessSummaryPageOff && WolApp.isStarted && !PinCodeDialog.BiometricHelper.promptInProgress) {
                        if (PinCodeDialog.getDialogInstance().dialog?.isShowing == true) return

                        if (scheduleFragment?.isVisible == true) return

                        val currentPageId = navController?.currentDestination?.id
                        if (!(currentPageId == R.id.homeFragment || currentPageId == R.id.profileFragment)) return

                        ProfileLandscapeActivity.launch(this@MainActivity)
                    }
                } else {
                    // Any non-landscape reading clears the suppression, including
                    // ORIENTATION_UNKNOWN (-1) when the device lies flat, so a suppressed switch
                    // stays off until the phone turns away from landscape.
                    isOrientationSuppressed = false
                }
            }
        }


        // Drawer header
        val headerView = binding.navigationView.getHeaderView(0)
        profileImageView = headerView.findViewById(R.id.imageViewAvatar)
        userNameView = headerView.findViewById(R.id.textViewName)
        organisationNameView = headerView.findViewById(R.id.textViewOrganisationName)

        headerView.setOnClick {
            navController?.navigate(HomeFragmentDirections.actions.actionToHome())
            binding.drawerLayout.closeDrawers()
        }

        // Uses the cached profile when one exists; otherwise it loads from the API, which also
        // refreshes the widgets.
        fetchProfile()

        // Register BroadcastReceiver
        Analytics.register(
            this,
            AnalyticsEvent.WORKSPACE_UPCOMING_BOOKINGS,
            workspaceBookingsReceiver
        )
        // Holds back handling for the whole activity; handleBackPress feeds into it for a few
        // destinations.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Treats the first child of the nav host as the visible screen; a screen that
                // handles back itself gets full control.
                val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
                if (currentFragment is BackPressHandler) {
                    currentFragment.onBackPressed()
                } else {
                    if (navController?.currentDestination?.id == R.id.homeFragment) {
                        finish() // Exit only from home screen
                    } else {
                        navController?.navigateUp()
                    }
                }
            }
        })

        // Starts after the drawer is built, because the observer reads the visitor menu item's
        // current visibility.
        observeMenuVisibility()
    }

    /**
     * The tag holds the same text as the label, and onNavBarRightClick compares that tag against
     * string resources to choose the action.
     */
    private fun showRightButton(text: String, style: Int) {
        binding.appbar.btnRight.visibility = View.VISIBLE
        binding.appbar.btnRight.tag = text
        binding.appbar.btnRight.text = text
        TextViewKt.applyStyle(binding.appbar.btnRight, style)
    }


    /**
     * Uses the current location's prefs while signed in and the home location's otherwise; a
     * missing user, location or prefs means no SOS.
     */
    private fun isSosEnabled(): Boolean {
        val user = AppPreferences.INSTANCE.getSavedUser()
        val locationModel = if (AppPreferences.INSTANCE.isSignedIn) user?.current_location else user?.home_location
        return locationModel?.prefs?.sos_enabled ?: false
    }

    private fun updateToolbarForPage(destinationId: Int) {
        // Order matters: refreshUi resets the right button for home or hides it elsewhere, then
        // updateRightButtonForPage sets it for the destination.
        refreshUi()
        updateRightButtonForPage(destinationId)
    }


    /**
     * Rebuilds all user-dependent chrome from the saved user: insets, title, toolbar colours,
     * drawer lock, drawer header, home icon, right button and drawer menu items.
     */
    fun refreshUi() {
        val contentView = findViewById<View>(android.R.id.content)
        fun applyInsets(view: View) {
            ViewCompat.requestApplyInsets(view)
        }
        // Insets can only be requested on an attached view; otherwise the request waits for
        // attachment, and the listener removes itself so it runs once.
        if (contentView.isAttachedToWindow) {
            applyInsets(contentView)
        } else {
            contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    contentView.removeOnAttachStateChangeListener(this)
                    applyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
        if (navController?.currentDestination?.id == R.id.homeFragment) {
            binding.appbar.tvTitle.text = AppPreferences.INSTANCE.getSavedUser()?.organisation?.name ?: getString(R.string.organisation_name)
        }
        updatePulsatorSos()

        // Only the signed-in home page gets the header look, in SOS colour while an SOS is active;
        // every other case gets the primary colour.
        if (navController?.currentDestination?.id == R.id.homeFragment && AppPreferences.INSTANCE.isSignedIn) {
            binding.appbar.myToolbar.setBackgroundResource(
                if (AppPreferences.INSTANCE.getSavedUser()?.sos_status == true) R.color.colorSos else R.drawable.headerBackground)
            binding.appbar.tvTitle.setTextColor(
                ContextCompat.getColor(this@MainActivity, R.color.colorPrimary))
        } else {
            binding.appbar.myToolbar.setBackgroundResource(R.color.colorPrimary)
            binding.appbar.tvTitle.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.colorOnPrimary))
        }

        // Users with neither the schedule add-on nor visitor pre-registration cannot swipe the
        // drawer open.
        binding.drawerLayout.setDrawerLockMode(if (hasScheduleOrVisitorAccess()) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The header avatar loads at 126 dp, scaled to pixels, and is set when the loader calls
        // back.
        AppLogger.loadImage(this@MainActivity, AppPreferences.INSTANCE.getSavedUser()?.photo_url, this.resources, dpToPxScaled(126)) {
            profileImageView?.setImageDrawable(it)
        }
        userNameView?.text = AppPreferences.INSTANCE.getSavedUser()?.name
        organisationNameView?.text = AppPreferences.INSTANCE.getSavedUser()?.organisation?.name ?: getString(R.string.organisation_name)

        if (navController?.currentDestination?.id == R.id.homeFragment) {
            // On home, users with drawer access see a menu icon that reflects sign-in state;
            // others see their own photo as a 28 dp icon.
            if (hasScheduleOrVisitorAccess()) {
                supportActionBar?.setIcon(ContextCompat.getDrawable(this@MainActivity, if (AppPreferences.INSTANCE.isSignedIn) R.drawable.icMenuSignedIn else R.drawable.icMenuSignedOut))
            } else {
                AppLogger.loadImage(this@MainActivity, AppPreferences.INSTANCE.getSavedUser()?.photo_url, this.resources, dpToPxScaled(28)) {
                    supportActionBar?.setIcon(it)
                }
            }

            // Shows the SOS button when the location prefs enable it; updateRightButtonForPage
            // runs after this on destination changes and may show it again.
            binding.appbar.btnRight.visibility = if (isSosEnabled()) View.VISIBLE else View.GONE
            binding.appbar.btnRight.tag = "SOS"
            binding.appbar.btnRight.setText(R.string.sos)
            TextViewKt.applyStyle(binding.appbar.btnRight, R.style.styleSos)

            supportActionBar?.setDisplayShowHomeEnabled(false)
            // A view over the home icon area takes the tap: it opens the drawer when the user may
            // use it, and otherwise navigates home.
            binding.viewBlockBackBtn.visibility = View.VISIBLE
            binding.viewBlockBackBtn.setOnClick {
                if (hasScheduleOrVisitorAccess()) {
                    binding.drawerLayout.open()
                } else {
                    navController?.navigate(HomeFragmentDirections.actions.actionToHome())
                }
            }
            // No drawer entry stays highlighted while on home.
            binding.navigationView.checkedItem?.isChecked = false
        } else {
            supportActionBar?.setIcon(null)
            binding.appbar.btnRight.visibility = View.GONE
            binding.viewBlockBackBtn.visibility = View.GONE
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }


        // The drawer listener and settings click are set again on each refresh, each replacing the
        // previous one.
        binding.navigationView.setNavigationItemSelectedListener { item -> onNavigationItemSelected(item) }

        binding.btnSettings.setOnClick {
            // "Settings" opens the account page (PIN, profile, preferences, accounts, feedback).
            navController?.navigate(R.id.accountFragment)
            binding.drawerLayout.closeDrawers()
        }

        // These menu visibilities come from the saved user; the visitors item is managed
        // separately by observeMenuVisibility.
        binding.navigationView.menu.findItem(R.id.menuVisitorPreRegistration).isVisible = AppPreferences.INSTANCE.getSavedUser()?.home_location?.prefs?.visitor_pre_registration == true
        binding.navigationView.menu.findItem(R.id.menuSchedule).isVisible = AppPreferences.INSTANCE.getSavedUser()?.schedule_addon_enabled == true
        binding.navigationView.menu.findItem(R.id.menuScan).isVisible = AppPreferences.INSTANCE.getSavedUser()?.schedule_addon_enabled == true
        // The on-site report (report home) is shown to users with report access.
        binding.navigationView.menu.findItem(R.id.menuReporting).isVisible = AppPreferences.INSTANCE.isOnsiteReporting

    }

    /**
     * While SOS is active, the pulse is placed on the next layout pass in onGlobalLayout, which
     * also starts it; otherwise it is hidden and stopped.
     */
    private fun updatePulsatorSos() {
        if (AppPreferences.INSTANCE.getSavedUser()?.sos_status == true) {
            binding.pulsatorSOS.visibility = View.VISIBLE
            // A dead ViewTreeObserver cannot take listeners, so positioning is skipped then.
            if (binding.mainContent.viewTreeObserver.isAlive) {
                binding.mainContent.viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        } else {
            binding.pulsatorSOS.visibility = View.GONE
            binding.pulsatorSOS.stop()
        }
    }

    private fun updateRightButtonForPage(destinationId: Int) {

        // The first matching branch wins; destinations not listed keep whatever refreshUi left on
        // the button.
        when {
            destinationId == R.id.profileFragment -> {
                showRightButton(getString(R.string.edit), R.style.styleButton)
            }

            destinationId == R.id.editProfileFragment -> {
                showRightButton(getString(R.string.save), R.style.styleButton)
            }

            destinationId in setOf(R.id.cancelToHomeFragment, R.id.cancelableFormFragment, R.id.cancelableListFragment, R.id.cancelableDetailFragment) -> {
                showRightButton(getString(R.string.cancel), R.style.styleButton)
            }

            destinationId == R.id.homeFragment -> {
                // On home the button shows SOS only while an SOS is active, even if the prefs
                // disable it.
                if (AppPreferences.INSTANCE.getSavedUser()?.sos_status == true) {
                    showRightButton(getString(R.string.sos), R.style.styleSos)
                }
            }

            destinationId == R.id.doneFragment -> {
                showRightButton(getString(R.string.done), R.style.styleButton)
            }

            // Action pages give the button a tag that differs from its label, so
            // onNavBarRightClick sends their taps to backAction.
            destinationId in setOf(R.id.actionFragment, R.id.actionDetailFragment, R.id.actionListFragment) -> {
                binding.appbar.btnRight.visibility = View.VISIBLE
                binding.appbar.btnRight.setTag(getString(R.string.right_button_tag))
                binding.appbar.btnRight.setText(R.string.right_button_text)
            }
        }
    }

    /**
     * Centres the pulse on the right button through its left and bottom margins. Example: button x
     * 900, width 120 gives centre 960, and pulse width 200 gives left margin 860; content height
     * 2000, button y 20, height 100 gives centre 70, and pulse height 200 gives bottom margin
     * 1830.
     */
    override fun onGlobalLayout() {
        val marginX = binding.appbar.btnRight.x + binding.appbar.btnRight.width / 2
        val marginY = binding.appbar.btnRight.y + binding.appbar.btnRight.height / 2
        val bottomMargin =
            binding.mainContent.height - marginY - binding.pulsatorSOS.height / 2
        val leftMargin = marginX - binding.pulsatorSOS.width / 2
        val layoutParams =
            binding.pulsatorSOS.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(leftMargin.toInt(), 0, 0, bottomMargin.toInt())
        binding.pulsatorSOS.requestLayout()
        binding.pulsatorSOS.start()
        AppLogger.log("marginX = ${leftMargin.toInt()}  marginY = ${bottomMargin.toInt()}")
        // Removed after one pass; updatePulsatorSos registers it again when SOS must be redrawn.
        binding.mainContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }



    companion object {

        /**
         * Shared by all instances; a true value stops landscape switching until the device leaves
         * landscape.
         */
        var isOrientationSuppressed = false
        var isActivityVisible = false

        var currentProfile: UserProfileModel? = null
        /**
         * Returns the cached profile unless forceReload is set. Otherwise the profile the API
         * callback delivers, null included, is saved, replaces the cache and refreshes both
         * widgets before completion runs.
         */
        fun fetchProfile(forceReload: Boolean = false, completion: ((UserProfileModel?) -> Unit)? = null) {
            if (currentProfile != null && !forceReload) {
                completion?.invoke(currentProfile)
            } else {
                WolApiClient.instance.getUserProfile { newProfile, _ ->
                    AppPreferences.INSTANCE.setUserProfile(newProfile as UserProfileModel?)
                    currentProfile = newProfile
                    // Refresh widgets
                    TokenSmallWidget.requestUpdate()
                    TokenBigWidget.notifyWidgetUpdate()
                    completion?.invoke(currentProfile)
                }
            }
        }

        /**
         * The marker extra makes handleLaunchIntent take the foreground-service branch, unless an
         * earlier branch matches first.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("ForegroundServiceExplaining", true)
            return intent
        }
    }

    private fun handleIntentDeepLink() {
        // Activity-scoped listeners are dropped when the activity stops. With no dynamic link, the
        // data is null and the string "null" is passed on; it has no query parameters, so nothing
        // happens.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get the deep link from the dynamic link data
                val deepLink: Uri? = pendingDynamicLinkData?.link
                AppLogger.log("deepLink = $deepLink")
                handleDeepLink(deepLink.toString())
            }
            .addOnFailureListener(this) { _ ->
                // Failures are ignored
            }
    }

    private fun requestLocationUpdates() {
        LocationHelper.requestLocation(this) {
            this.runOnUiThread {
                Analytics.track(AnalyticsEvent.LOCATION_LIST_UPDATE)
            }
        }
    }

    /**
     * Checks in order: a top-level code of exactly six characters, a workspace id, then a
     * URL-encoded link parameter, decoded and searched for a code of any length or a workspace. A
     * top-level five-character code with no other parameter does nothing.
     */
    private fun handleDeepLink(deepLinkUrl: String?) {
        deepLinkUrl?.let {
            // Parse the deep link
            val deepLink = Uri.parse(it) ?: return
            AppLogger.log("deepLink = $deepLink")
            val code = deepLink.getQueryParameter("code")
            val workspace = deepLink.getQueryParameter("workspace")
            val link = deepLink.getQueryParameter("link")
            if (!code.isNullOrEmpty() && code.length == 6)
                handleCodeDeepLink(code)
            else if (!workspace.isNullOrEmpty())
                handleWorkspaceDeepLink(workspace)
            else if (!link.isNullOrEmpty()) {
                val decodedUri =
                    Uri.parse(URLDecoder.decode(link, "UTF-8"))
                val code = decodedUri.getQueryParameter("code")
                val workspace = decodedUri.getQueryParameter("workspace")
                if (!code.isNullOrEmpty())
                    handleCodeDeepLink(code)
                else if (!workspace.isNullOrEmpty())
                    handleWorkspaceDeepLink(workspace)
            }
        }
    }

    /**
     * A code that already belongs to a saved account is ignored. Signed-in users get codes of one
     * to six characters on the add-code page; without a saved user, only six-character codes start
     * login with the code held for it. A seven-character code from a nested link is dropped in
     * both cases.
     */
    private fun handleCodeDeepLink(code: String) {
        if (AppPreferences.INSTANCE.getSavedUser() != null) {
            val existingUser =
                AppPreferences.INSTANCE.allUsers?.firstOrNull { it.code == code }
            if (existingUser != null) {
                return
            }
            if (code.isNotEmpty() && code.length <= 6) {
                navController?.navigate(
                    R.id.addCodeFragment,
                    bundleOf("NewAddCode" to code)
                )
            }
        } else {
            if (code.isNotEmpty() && code.length == 6) {
                LoginActivity.newAddCode = code
                LoginActivity.start(this@MainActivity)
            }
        }
    }

    private fun handleWorkspaceDeepLink(workspaceId: String) {
        navController?.navigate(ScanActions.factory.toWorkspace(workspaceId))
    }

    fun refreshHomePage() {
        // Looks up the nav host among the activity's fragments again and refreshes the home page
        // only if it is added and currently holds a HomePageFragment; otherwise nothing happens.
        val navHost = supportFragmentManager.fragments.firstOrNull() as? NavHostFragment
        val navFragment = navHost?.takeIf { it.isAdded }

        val homeFragment = navFragment?.childFragmentManager?.fragments?.firstOrNull { it is HomePageFragment } as? HomePageFragment
        // Trigger refresh
        homeFragment?.viewModel?.refreshHome()
    }

    /**
     * The dynamic-link lookup runs asynchronously alongside the extras handling below. Only the
     * first matching case of the when runs, and most cases act 500 ms later.
     */
    private fun handleLaunchIntent() {
        handleIntentDeepLink() // Handle deep links
        val fromSignInOutListViewItemClick =
            intent.getBooleanExtra("FromSignInOutListViewItemClick", false)
        // Android 13 and later need the typed Parcelable getter; the untyped one is used below
        // that.
        val dialogs = if (UriUtils.isAndroid13OrLater()) intent.getParcelableArrayListExtra(
            "Triggers",
            DialogModel::class.java
        ) else intent.getParcelableArrayListExtra<DialogModel>("Triggers")
        val notificationIdentifier = intent.getStringExtra("identifier")
        val isFromForegroundServiceExplaining = intent.getBooleanExtra("ForegroundServiceExplaining", false)

        // These one-shot extras are removed after reading so a later call does not act on them
        // again; the other keys read below stay on the intent.
        intent.apply {
            removeExtra("FromSignInOutListViewItemClick")
            removeExtra("Triggers")
            removeExtra("identifier")
            removeExtra("ForegroundServiceExplaining")
        }

        when {
            fromSignInOutListViewItemClick -> {
                this.runDelayed(500L) {
                    val locationModel = if (UriUtils.isAndroid13OrLater()) getIntent().getParcelableExtra(
                        "SELECTED_LOCATION_MODEL",
                        LocationModel::class.java
                    ) else getIntent().getParcelableExtra<LocationModel>(
                        "SELECTED_LOCATION_MODEL"
                    )
                    val bundle = Bundle()
                    bundle.putParcelable("SelectedLocationModel", locationModel)
                    // The widget-button flag picks which of the two location events is tracked
                    // with the selected location.
                    if (getIntent().getBooleanExtra("WIDGET_SIGN_BUTTON_CLICK", false))
                        Analytics.track(AnalyticsEvent.SELECTED_LOCATION, bundle)
                    else
                        Analytics.track(AnalyticsEvent.WIDGET_SELECTED_LOCATION, bundle)
                }

            }

            intent.getBooleanExtra("WIDGET_SOS_CLICK", false) -> {
                this.runDelayed(500L) {
                    SosActivity.start(this)
                }
            }

            dialogs != null && dialogs.isNotEmpty() -> {
                this.runDelayed(500L) {
                    DialogStepper(this, dialogs)
                }
            }

            !notificationIdentifier.isNullOrEmpty() -> {
                this.runDelayed(500L) {
                    NotificationHelper.instance.cancelNotification(
                        NotificationHelper.NotificationChannelType.ChannelAskSignInOut.id
                    )
                    val isSignIn = getIntent().getBooleanExtra("isSignIn", true)
                    // Defaults are sign-in true and zone -1 when the notification omitted them.
                    val zoneId = getIntent().getLongExtra("zoneId", -1)
                    Analytics.track(
                        AnalyticsEvent.LOCATION_AND_SIGN, bundleOf(
                            "identifier" to notificationIdentifier,
                            "isSignIn" to isSignIn,
                            "zoneId" to zoneId
                        )
                    )
                }
            }

            isFromForegroundServiceExplaining -> {
                val isAutoSignErrorLearnMoreTapped = intent.getBooleanExtra("AutoSignInOutOptimizationLearnMoreTapped", false)
                this.runDelayed(500L) {
                    if (isAutoSignErrorLearnMoreTapped) {
                        AppLogger.showAutoSignLearnMore(this@MainActivity)
                    } else
                        Analytics.track(AnalyticsEvent.NAVIGATE_TO_SIGN_PAGE)
                }
            }

            else -> {
                // Any launch not matched above goes to the push-notification helper with the raw
                // extras.
                PushNotificationHelper.getInstance().handleMessage(intent.extras, this, true)
            }
        }

        // Checked after the when whatever branch ran, so a schedule reminder bundle always opens
        // the schedule screen.
        val bundle = intent.getBundleExtra("NotificationBundle")
        if (bundle != null) {
            val type = bundle.getString("notice_type")
            if (type == "schedule_reminder") {
                navController?.navigate(ScanActions.factory.toSchedule())
            }
        }
    }

    override fun onDestroy() {
        // The global reference is cleared before super.onDestroy finishes.
        isActivityVisible = false
        WolApp.setMainActivity(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A PIN dialog open while the app is not started is dismissed as the activity leaves the
        // foreground.
        if (!WolApp.isStarted) {
            PinCodeDialog.dismissCurrentDialog()
        }
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        if (!AppPreferences.INSTANCE.isAccessSummaryPageOff) {
            orientationListener?.enable()
        }
        // Runs on every resume, before the login check, so notifications and auto-sign state are
        // reset even when the user is sent to login.
        clearNotificationsAndSession()
        // Without a saved user the activity hands off to login and stops, skipping location, UI
        // refresh and splash.
        if (AppPreferences.INSTANCE.getSavedUser() == null) {
            LoginActivity.start(this)
            finish()
            return
        }
        requestLocationUpdates()
        refreshUi()
        // The splash is shown only to schedule add-on users and is kept so the orientation
        // listener can see when it is up.
        if (!AppPreferences.INSTANCE.isSplashShown && AppPreferences.INSTANCE.getSavedUser() != null) {
            if (AppPreferences.INSTANCE.getSavedUser()?.schedule_addon_enabled == true) {
                scheduleFragment = SplashDialogFragment.create(true)
                scheduleFragment?.show(supportFragmentManager, SplashDialogFragment::class.simpleName)
            }
        }
    }

    /**
     * Ignores the result map and checks granted permissions directly. Fine location starts
     * updates; on Android 10 and later a missing background permission shows a dialog whose OK
     * button requests it.
     */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        if (this.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
            requestLocationUpdates()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !this.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            showAlertDialogRes(
                R.string.background_location_title, R.string.background_location_message, R.string.ok, {
                    LocationHelper.requestBackgroundLocationPermission(this)
                }, R.string.cancel, {}, null, null
            )
        }
    }

    private fun handleBackPress() {
        val currentId = navController?.currentDestination?.id

        // Pages that handle back themselves go through the dispatcher so the callback set up in
        // onCreate runs; all others navigate up directly and skip it.
        when (currentId) {
            R.id.actionFragment, R.id.customBackFragment -> {
                onBackPressedDispatcher.onBackPressed() // uses overridden handleOnBackPressed
            }
            else -> {
                navController?.navigateUp()
            }
        }
    }



    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleLaunchIntent and its delayed blocks read the new
        // extras through getIntent.
        setIntent(intent)

        AppLogger.log("aaaaaa = ${intent.getBooleanExtra("ForegroundServiceExplaining", false)}")
        // Unlike onCreate, every new intent is handled, with no recents or saved-state check.
        handleLaunchIntent()
    }

    /**
     * Observes [WolApiClient.stateLiveData] to set the visibility of the visitor menu item.
     */
    private fun observeMenuVisibility() {
        // Bound to this activity's lifecycle; the emitted value is cast to Boolean, and the menu
        // changes only when the value differs from its current visibility.
        WolApiClient.instance.stateLiveData.observe(this) { isMenuVisible ->
            if (isMenuVisible != binding.navigationView.menu.findItem(R.id.menuVisitors).isVisible) {
                setVisitorMenuVisible(isMenuVisible as Boolean)
            }
        }
    }

    /**
     * Toggle the visitor item visibility in the drawer menu
     */
    private fun setVisitorMenuVisible(visible: Boolean) {
        val navView = findViewById<NavigationView>(R.id.navigationView)
        val visitorItem =
            navView.menu.findItem(R.id.menuVisitors)
        visitorItem.isVisible = visible
    }


    /**
     * Checks if either the schedule add-on is enabled or the visitor pre-registration
     * feature is enabled for the current user or their home location.
     */
    private fun hasScheduleOrVisitorAccess(): Boolean {
        val user = AppPreferences.INSTANCE.getSavedUser()
        return user?.schedule_addon_enabled == true ||
                user?.home_location?.prefs?.visitor_pre_registration == true
    }

    /**
     * Called when a drawer item is clicked.
     */
    private fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Returning true below keeps the tapped item highlighted; the drawer closes after every
        // selection.
        menuItem.isChecked = true

        when (menuItem.itemId) {
            // The sign entry only tracks an analytics event here and does not navigate.
            R.id.menuSign -> Analytics.track(AnalyticsEvent.NAVIGATE_TO_SIGN_PAGE)
            R.id.menuVisitorPreRegistration -> navController?.navigate(ScanActions.factory.toVisitorPreRegister())
            R.id.menuSchedule -> navController?.navigate(ScanActions.factory.toSchedule())
            R.id.menuScan -> ScanActivity.start(this@MainActivity)
            R.id.menuProfile -> ProfileLandscapeActivity.launch(this@MainActivity, true)
            R.id.menuVisitors -> navController?.navigate(ScanActions.factory.toVisitor())
            R.id.menuReporting -> navController?.navigate(R.id.onSiteInsightsFragment)
        }
        binding.drawerLayout.closeDrawers()
        return true
    }


    /**
     * Angles near 90 and 270 degrees count as landscape: 90 and 250 match, while 0, 180 and -1 for
     * unknown do not.
     */
    private fun isLandscapeAngle(angle: Int): Boolean {
        return angle in 60..115 || angle in 245..295
    }

    /**
     * Cancels all notifications, deletes three notification channels by id, clears stored prompt
     * and error identifiers, stops the sign foreground service and resets the auto-sign flag.
     */
    private fun clearNotificationsAndSession() {
        NotificationManagerCompat.from(this).apply {
            cancelAll()
            deleteNotificationChannel("ChannelSignIn")
            deleteNotificationChannel("ChannelSignOut")
            deleteNotificationChannel("ChannelBeaconForegroundService")
        }
        AppPreferences.INSTANCE.setPromptNotificationIdentifier(null)
        AppPreferences.INSTANCE.setSignErrorNotificationIdentifier(null)
        SignForegroundService.stop()
        AutoSignManager.INSTANCE.setDoingSignProcess(false)
    }

    /**
     * Dispatches on the tag set by showRightButton or updateRightButtonForPage; a tag that matches
     * none of these strings does nothing.
     */
    fun onNavBarRightClick(view: View) {
        if (view.tag == getString(R.string.cancel)) {
            if (navController?.currentDestination?.id == R.id.cancelToHomeFragment) {
                // From a cancel-to-home page the stack pops back to home, keeping home; other
                // cancelable pages go up one level.
                navController?.popBackStack(R.id.homeFragment, false)
            } else {
                navController?.navigateUp()
            }
            // The toolbar is redrawn for home whatever destination is actually reached.
            updateToolbarForPage(R.id.homeFragment)
            return
        } else if (view.tag == getString(R.string.sos)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Confirm haptics exist only on Android 11 and later; older devices just open the
                // SOS screen.
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            SosActivity.start(this)
        } else if (view.tag == getString(R.string.right_button_tag) || view.tag == getString(R.string.done) || view.tag == getString(R.string.edit) || view.tag == getString(R.string.save) || view.tag == getString(R.string.skip)) {
            backAction()
        }
    }
}
