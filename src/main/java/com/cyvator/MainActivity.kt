/*
 * Hosts the main navigation container and bottom tab bar, and sends deep links to a
 * DeepLinkHandler from three sources: Branch session callbacks, new intents, and fragments as they
 * resume. setUpActivity must run first. It injects the fields, builds the NavController, and
 * replaces the injected handler with one bound to that controller; every later callback relies on
 * these. Fragment lifecycle callbacks read and clear the activity's current intent, so onNewIntent
 * stores each new intent before any fragment sees it. Calendar and notification permission flows
 * are also started here, and PreferenceStore counters decide when a denial dialog appears.
 */
package com.cyvator

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.attrs.AppConfig
import app.attrs.BrandUtils
import app.attrs.FragmentIdRegistry
import brand.isGoOnboardingEnabled
import brand.isSpecialBrand
import brand.isVodEnabled
import bus.CommunicationBusProvider
import com.myperformanceiq.yogasix.R
import com.cyvator.account.AccountDetailFragment
import com.cyvator.core.AppMarker
import com.cyvator.core.CalendarEvents
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.MainContract
import com.cyvator.core.RxPermissionManager
import com.cyvator.core.ScreenEvent
import com.cyvator.core.ViewState
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.mvp.MvpActivity
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.ActivityMainBinding
import com.cyvator.home.HomeFragment
import com.cyvator.logic.ViewEvent
import com.cyvator.splash.SplashFragment
import com.cyvator.xpass.screens.welnorio.XpassWelnoRioFragment
import com.cyvator.xpass.screens.offer.XpassOfferPromoFragment
import com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment
import com.cyvator.xpass.screens.xpass.XpassFragment
import app.deeplink.DeepLinkHandler
import app.di.AppComponent
import app.resources.DaggerMainActivityComponent
import app.di.FragmentCreatorFactory
import app.di.MainActivityComponent
import app.ui.extensions.configureBottomNav
import extensions.showCalendarDeniedDialog
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.ui.DeepLinkCallback
import logging.debug
import logging.errorWithCause
import logging.info
import logging.verbose
import org.json.JSONObject
import app.preferences.PreferenceStore
import app.services.ReviewPromptManager as AppReviewManager
import app.binding.ActivityViewBindingProperty

/**
 * Registers itself as the Branch listener, so both the init call in onStart and the reInit call in
 * onNewIntent report back through onInitFinished.
 */
class MainActivity : MvpActivity<ViewState, ScreenEvent, MainContract.ViewModel>(),
        Branch.BranchReferralInitListener {
    /**
     * Built lazily on first use of component, which setUpActivity triggers when it calls inject.
     */
    private val activityComponent: MainActivityComponent by lazy {
        DaggerMainActivityComponent.builder()
            .appComponent(appComponent)
            .context(this.applicationContext)
            .view(this)
            .build()
    }

    val component: MainActivityComponent
        get() = activityComponent

    override val viewModelKClass = MainContract.ViewModel::class
    private lateinit var navController: NavController
    private val binding: ActivityMainBinding by ActivityViewBindingProperty(R.layout.activity_main)

    private val appComponent: AppComponent
        get() = (application as CyvatorApplication).appComponent

    @Inject
    lateinit var deeplinkHandler: DeepLinkHandler

    @Inject
    lateinit var communicationBusProvider: CommunicationBusProvider

    @Inject
    lateinit var fragmentFactory: FragmentCreatorFactory

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var preferenceStore: PreferenceStore

    /**
     * Applies each ViewState to the tab bar. The binding variable hasUnread is fed from
     * showNetworkUnavailable. The VOD item is looked up with a safe call, so a menu without it is
     * skipped instead of failing.
     */
    override fun render(state: ViewState) {
        binding.apply {
            hasUnread = state.showNetworkUnavailable
            val menu = bottomNav.menu
            menu.findItem(R.id.schedule_fragment).isVisible = state.areScheduleTabsShown
            menu.findItem(R.id.classes_schedule_fragment).isVisible = state.areScheduleTabsShown
            menu.findItem(R.id.goonboarding_fragment).isVisible = appComponent.brand.isGoOnboardingEnabled()
            menu.findItem(R.id.vod_graph)?.isVisible = appComponent.brand.isVodEnabled()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * The value is assigned as a menu item id, not an index. Selecting an item this way goes
     * through the selection listener installed in setupBottomNav.
     */
    fun setTab(position: Int) {
        debug(TAG, "setTab(position=$position)")
        binding.apply {
            bottomNav.selectedItemId = position
        }

    }

    /**
     * A clicked Branch link prefers its deeplink path and falls back to the referring URL. Without
     * a Branch click, only a non-empty non-Branch link is handled. Example: params with
     * "+clicked_branch_link" true and an empty path send the "~referring_link" value to handleUrl.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            debug(TAG, "BRANCH SDK initialized with params : $referringParams")

            if (referringParams?.optBoolean("+clicked_branch_link", false) == true) {
                val deeplink =
                        referringParams.optString("\$deeplink_path", "") ?: ""
                val referringLink = referringParams.optString("~referring_link", "") ?: ""
                if (deeplink.isNotEmpty()) {
                    deeplinkHandler.handlePath(deeplink)
                } else {
                    deeplinkHandler.handleUrl(referringLink)
                }
            } else {
                val link = referringParams?.optString("+non_branch_link", "") ?: ""
                if (link.isNotEmpty()) {
                    deeplinkHandler.handleUrl(link)
                }
            }
        } else {
            // A failed Branch init is only logged, and no deep link is handled.
            debug(TAG, "Error initializing BRANCH SDK with code ${error.errorCode} : ${error.message}")
        }

    }

    /**
     * Replacing the stored intent lets the fragment callbacks and the Branch reInit read this
     * intent and not the launch one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        debug(TAG, "onNewIntent(intent=$intent)")

        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(this).reInit()

        // Only intents that carry a "deep_link" string extra are passed to the handler directly.
        // Branch links arrive later through onInitFinished.
        if (intent.getStringExtra("deep_link") != null) {
            deeplinkHandler.handleIntent(intent)
        }
    }

    /**
     * For each permission, only the first grant result is checked.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.contains(READ_CALENDAR) && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showCalendarDeniedDialog(this, supportFragmentManager)
        }
        if (permissions.contains(POST_NOTIFICATIONS) && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // The notification dialog appears only on a first run, or when the denial counter
            // equals exactly 5. For example, a counter of 6 with isFirstRun false shows nothing.
            // Confirming opens the app's system settings.
            if (preferenceStore.isFirstRun || preferenceStore.displayedDeniedNotification == 5) {
                CommonAlertDialog.newInstance(
                    getString(R.string.notification_permission_denied_text),
                    getString(R.string.notification_permission_enable),
                    false,
                    supportFragmentManager,
                    getString(R.string.notification_permission_cancel),
                ).setOnConfirmListener(::openNotificationSettings)
            }
            // Cleared after any notification denial, so only the first denial counts as a first
            // run.
            preferenceStore.isFirstRun = false
        }

    }

    /**
     * Runs on every resume: subscribers are told to re-check fine location permission, and a
     * launch is recorded for the review prompt.
     */
    override fun onResume() {
        super.onResume()

        verbose(TAG, "onResume()")

        communicationBusProvider.publish(ViewEvent.PermissionChange(ACCESS_FINE_LOCATION))
        appReviewManager.recordLaunch()

    }

    override fun onStart() {
        super.onStart()

        verbose(TAG, "onStart()")

        // The Branch session starts with the current intent's URI, and its result arrives in
        // onInitFinished.
        Branch.sessionBuilder(this).withCallback(this).withData(intent?.data).init()
        communicationBusProvider.publish(ViewEvent.Cancel)

    }

    /**
     * A REMOVE_CALENDAR_EVENT screen request is consumed here and never reaches the base class.
     * Its data must be a ClassDetailDto, or the cast throws. All other actions go to super.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                if (action.screenName == "REMOVE_CALENDAR_EVENT") {
                    requestCalendarPermission(action.data as ClassDetailDto)
                    return
                }
            }

            else -> Unit
        }
        super.onNavigationAction(action)
    }

    /**
     * The order matters. Injection fills the lateinit fields, the fragment factory is set before
     * the nav host creates fragments, and the nav controller must exist before the deep link
     * handler and bottom nav are wired.
     */
    override fun setUpActivity(savedInstanceState: Bundle?) {
        verbose(TAG, "setUpActivity()")

        component.inject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory
        binding.executePendingBindings()

        navController = Navigation.findNavController(this, R.id.main_container)
        deeplinkHandler = DeepLinkHandler(navController)
        CustomFormatAdHolder.initialize(this)

        (supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).childFragmentManager.apply {
            // The false argument makes these callbacks non-recursive. They fire only for fragments
            // that sit directly in the nav host's child manager.
            registerFragmentLifecycleCallbacks(object :
                    FragmentManager.FragmentLifecycleCallbacks() {

                // The launch intent's deep link is handled only on the first splash resume
                private var deeplinkPending = true

                // Each resume reports whether the fragment is an AppMarker. Then the first branch
                // that matches the fragment's type, in this order, decides what deep link work is
                // done.
                override fun onFragmentResumed(
                    fm: FragmentManager,
                    f: Fragment
                ) {
                    (f as? MvpFragment<*, *>)?.let {
                        info(TAG, "onFragmentResumed(fragment=" + it.screenName + ")")
                    }

                    sendEvent(ScreenEvent.ScreenChange(f is AppMarker))

                    if (f is SplashFragment) {
                        if (deeplinkPending) {
                            deeplinkHandler.handleIntent(intent)
                            deeplinkPending = false
                        }
                    } else if (f is AccountDetailFragment) {
                        // The logbook result is delivered each time the account screen resumes
                        // while the intent still matches. The intent data is not cleared here.
                        if (deeplinkHandler.isLogbookResultIntent(intent)) {
                            f.onLogbookDeeplink(deeplinkHandler.parseLogbookParams(intent))
                        }
                    } else if (f is HomeFragment) {
                        // The home screen gets a chance to show the in-app review prompt on every
                        // resume.
                        appReviewManager.maybeRequestReview(this@MainActivity)
                    } else if (f is DeepLinkCallback) {
                        if (deeplinkHandler.isXpassLoginIntent(intent)) {
                            // The parameters are parsed before the data is cleared, so a later
                            // resume of any fragment no longer sees the login intent.
                            val params = deeplinkHandler.parseXpassParams(intent)
                            intent.data = null
                            f.onDeepLinkReceived(params)
                        }
                    } else if (f is XpassFragment) {
                        if (deeplinkHandler.isXpassLoginIntent(intent)) {
                            val params = deeplinkHandler.parseXpassParams(intent)
                            // Clearing the data here stops later resumes from reading the same
                            // login intent again.
                            intent.data = null
                            f.handleDeepLink(params)
                        }
                    }
                }

                // Destroying Xpass overlays adjusts the fragment that is now last in the manager's
                // list, which is the screen being revealed.
                override fun onFragmentDestroyed(
                    fm: FragmentManager,
                    f: Fragment
                ) {
                    super.onFragmentDestroyed(fm, f)
                    (f as? MvpFragment<*, *>)?.run {
                        info(
                            TAG,
                            "onFragmentDestroyed(fragment=${this.screenName})"
                        )
                    }
                    // Once onboarding closes over an XpassFragment, that fragment reloads straight
                    // away.
                    if (f is XpassOnboardingFragment) {
                        fm.fragments.lastOrNull()?.let {
                            if (it is XpassFragment)
                                it.reload()
                        }
                    } else if (f is XpassOfferPromoFragment) {
                        // A promo closed over the WelnoRio screen turns off XpassFragment's
                        // reload-on-resume flag.
                        fm.fragments.lastOrNull()?.let {
                            if (it is XpassWelnoRioFragment)
                                XpassFragment.setReloadOnResume(false)
                        }
                    }
                }
            }, false)
        }

        setupBottomNav()

        // Runs on every activity setup. The notification counter can therefore climb across
        // launches while the permission stays ungranted.
        requestNotificationPermission()

    }

    /**
     * Opens this app's system details page, where notifications can be enabled.
     */
    private fun openNotificationSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }.run {
            startActivity(this)
        }
    }

    /**
     * Returns true when navigation succeeds, so the tab bar marks the item selected. Returns false
     * when the destination is unknown to the graph, so the selection is left unchanged.
     */
    private fun navigateToTab(item: MenuItem): Boolean {
        debug(TAG, "navigateToTab(item=${item.title})")
        // launchSingleTop keeps a second copy of an already-top destination off the back stack.
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        // Items outside the secondary menu category pop back to home first
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            builder.setPopUpTo(R.id.home_fragment, false)
        }
        val options = builder.build()

        try {
            // With Xpass disabled, its tab opens the performance stats screen instead
            if (AppConfig.isXpassDisabled && item.itemId == R.id.xpass_graph) {
                navController.navigate(R.id.performance_stats_fragment, null, options)
            } else {
                navController.navigate(
                    item.itemId,
                    null,
                    options
                )
            }
            // Reached only if navigate did not throw.
            return true
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Does nothing unless READ_CALENDAR is already granted. When WRITE_CALENDAR is granted,
     * matching events for the class are deleted on the main thread.
     */
    private fun requestCalendarPermission(classDetail: ClassDetailDto) {
        debug(TAG, "requesting Calendar Permission")

        if (RxPermissionManager(this).isGranted(READ_CALENDAR)) {
            // The subscription is added to the activity's disposables so it ends with the
            // activity.
            addDisposable(
                RxPermissionManager(this).requestEach(WRITE_CALENDAR)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (it.granted) CalendarEvents.deleteMatchingEvents(contentResolver, classDetail) }) { error ->
                        errorWithCause(TAG, error, "Error requesting calendar permission")
                    }
            )
        }
    }

    private fun requestNotificationPermission() {
        debug(TAG, "requesting Notification Permission")
        if (!RxPermissionManager(this).isGranted(POST_NOTIFICATIONS)) {
            // Incremented before the request and only while the permission is missing. This is the
            // value onRequestPermissionsResult compares with 5.
            preferenceStore.displayedDeniedNotification++
            addDisposable(
                RxPermissionManager(this).requestEach(POST_NOTIFICATIONS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}) { error ->
                        errorWithCause(TAG, error, "Error requesting calendar permission")
                    }
            )
        }
    }

    /**
     * The specialBrand binding flag is read from the current brand once, during setup.
     */
    private fun setupBottomNav() = binding.run {
        specialBrand = BrandUtils.currentBrand().isSpecialBrand()
        // Nested graphs are skipped. Only concrete destinations set tab bar visibility, soft input
        // mode and orientation, from their id in FragmentIdRegistry.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination !is NavGraph) {
                setNavVisible(FragmentIdRegistry.isFragmentEnabled(destination.id, resources))
                window.setSoftInputMode(FragmentIdRegistry.getPrimaryFlags(destination.id))
                requestedOrientation = FragmentIdRegistry.getSecondaryFlags(destination.id)
            }
        }
        bottomNav.configureBottomNav()

        NavigationUI.setupWithNavController(bottomNav, navController)

        // Installed after setupWithNavController, so it replaces that helper's selection handling
        // with navigateToTab and its custom options.
        bottomNav.setOnNavigationItemSelectedListener { item ->
            navigateToTab(item)
        }

        // Reselecting the current tab does nothing
        bottomNav.setOnNavigationItemReselectedListener { }
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
