/*
 * Hosts a four-tab pager screen whose tabs are built only after the view model reports that
 * loading has completed; other view model events are routed to navigation, a loading indicator and
 * a points header. setupViews picks the starting tab from the navigator's current params, wires
 * the tab listener and the button, observes the view model's LiveData and only then asks it to
 * load. tabPosition is shared by setupViews, setupTabs and the tab listener, which puts the pager
 * back on it when a guest selects the settings tab. A companion flag records whether the screen
 * has loaded and is set when handleLoadView runs.
 */
package com.cyvator.xpass.screens.xpass

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.myperformanceiq.yogasix.R
import com.cyvator.MainActivity
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.databinding.XpassFragmentBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import kotlinx.coroutines.MainScope
import app.di.FragmentCreatorFactory
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBinding
import app.ui.CommonActionListener
import ui.extensions.upperCaseForBrand
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator

/**
 * Both dependencies come through the constructor, so without a no-argument constructor the
 * fragment can only be recreated by a FragmentFactory that supplies them.
 */
class XpassFragment(
    private val daggerFragmentFactory: FragmentCreatorFactory,
    viewModelFactory: ViewModelFactory<XpassViewModel>
) : BaseFragment(R.layout.xpass_fragment) {

    private val viewModel by viewModels<XpassViewModel> { viewModelFactory }

    private val viewBinding by viewBinding(XpassFragmentBinding::bind)

    /**
     * Index of the last accepted tab; it starts at 0 (home) unless the navigator's params choose
     * another.
     */
    private var tabPosition = 0

    override fun setupViews() {
        (activity as MainActivity).setTab(R.id.xpass_graph)
        // Open the brands tab for filter params, otherwise the search tab
        AppNavigator.instance.currentParams(this)?.also {
            // Tab indexes follow setupTabs: 0 home, 1 search, 2 brands, 3 and above settings. The
            // value is applied when the tabs are set up and when the pager is switched back after a
            // blocked tab, so it has to stay in sync with that order.
            tabPosition = when (it) {
                is XpassFilterParamsModel -> 2
                else -> 1
            }
        }

        // The light status bar flag gives dark status bar icons; the assignment replaces any other
        // system UI flags on the decor view.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        viewBinding.tabsLayout.addOnTabSelectedListener(TabSelectedListener(viewBinding, this))
        // Swiping is disabled so tabs change only through the tab layout, where the listener can
        // turn guests away from settings.
        viewBinding.vpXpass.isUserInputEnabled = false

        viewBinding.btnTestUtility.apply {
            // Falls back to MainScope when no view tree lifecycle owner is found; that scope is
            // not cancelled with the view.
            val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            setOnClickListener(CommonActionListener(500L, scope) { viewModel.triggerReload() })
        }

        applyTabBackground()
        // Observers use viewLifecycleOwner so they are removed with the view, and they are
        // registered before doLoadView so that events posted while loading reach them.
        with(viewModel) {
            loadingCompleted.observe(viewLifecycleOwner, loadViewObserver)
            reloadRequested.observe(viewLifecycleOwner, tapTestObserver)
            onBoardingRequired.observe(viewLifecycleOwner, onboardingObserver)
            errorMessage.observe(viewLifecycleOwner, welnoRioObserver)
            loading.observe(viewLifecycleOwner, hudObserver)
            plans.observe(viewLifecycleOwner, promoObserver)
            points.observe(viewLifecycleOwner, pointsObserver)
        }
        viewModel.doLoadView()

        // The tab is tied to the fragment's lifecycle rather than the view's, and the same
        // instance is handed to the guest alert.
        customTab.bind(requireContext())
        lifecycle.addObserver(customTab)
    }

    fun reload() {
        viewModel.doOnBoardingDismissed()
    }

    fun handleDeepLink(params: XpassDeepLinkParams) {
        viewModel.postErrorMessage(params.link)
    }

    /**
     * Declared below setupViews but initialised at construction, so it already exists when
     * setupViews binds it.
     */
    private val customTab = ChromeCustomTab(false)

    private class TabSelectedListener(private val binding: XpassFragmentBinding, private val fragment: XpassFragment) :
        TabLayout.OnTabSelectedListener {
        // Example: tabPosition is 1 and a guest taps tab 3. The pager goes back to page 1, the
        // mediator reselects tab 1, and this method runs again with position 1, leaving
        // tabPosition at 1.
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Guests may not open the settings tab: stay on the current tab and show an alert
            if (tab.position == 3 && AppNavigator.instance.isGuest()) {
                binding.vpXpass.setCurrentItem(fragment.tabPosition, true)
                AlertHelper.defaultInstance.showGuestErrorAlert(fragment, fragment.customTab)
            } else {
                fragment.tabPosition = tab.position
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    /**
     * The Void observers react only to the event being posted and ignore its value.
     */
    private val loadViewObserver = Observer<Void> { handleLoadView() }
    private val tapTestObserver = Observer<Void> { navigateToTestUtility() }
    private val onboardingObserver = Observer<Void> { navigateToOnboarding() }
    /**
     * Whatever string errorMessage carries is passed on as the argument to the choose-studio
     * screen.
     */
    private val welnoRioObserver = Observer<String> { navigateToWelnoRio(it) }
    private val hudObserver = Observer<Boolean> { toggleHud(it) }
    private val pointsObserver = Observer<Int> { showAvailablePoints(it) }
    private val promoObserver = Observer<XpassPlansListModel> { navigateToPromoOffer(it) }

    /**
     * Runs on each load completion, and each call sets a new adapter and attaches a new mediator.
     */
    private fun setupTabs() {
        with(viewBinding) {
            vpXpass.adapter = TabsPagerAdapter(this@XpassFragment, daggerFragmentFactory)
            // Before attach: attach selects the pager's current tab, which overwrites tabPosition.
            vpXpass.setCurrentItem(tabPosition, false)
            TabLayoutMediator(tabsLayout, vpXpass) { tab, position ->
                tab.text = (
                    when (position) {
                        0 -> getString(R.string.xpass_tab_home)
                        1 -> getString(R.string.xpass_tab_search)
                        2 -> getString(R.string.xpass_tab_brands)
                        else -> getString(R.string.xpass_tab_settings)
                    }
                ).upperCaseForBrand()
            }.attach()
            tabsLayout.visibility = View.VISIBLE
            imgLine.visibility = View.VISIBLE
        }
    }

    private fun handleLoadView() {
        AppLogger.debug("handleLoadView")
        // The button is hidden once loading completes, and the flag is set before the tabs are
        // built.
        viewBinding.btnTestUtility.visibility = View.GONE
        setLoaded(true)
        setupTabs()
    }

    private fun showAvailablePoints(points: Int) {
        viewBinding.tvAvailablePoints.apply {
            visibility = View.VISIBLE
            // The header format string takes the points count as its only argument and is
            // formatted with the default locale.
            text = String.format(getString(R.string.xpass_header_available_points), points)
        }
    }

    private fun toggleHud(show: Boolean) {
        with(viewBinding.hudView) {
            if (show) show() else hide()
        }
    }

    private fun navigateToPromoOffer(model: XpassPlansListModel) {
        AppLogger.debug("handlePromoOffer $model")
        AppNavigator.instance.navigate(this, R.id.xpass_offer_promo_fragment, model)
    }

    private fun navigateToTestUtility() {
        AppLogger.debug("handleTapTest")
        AppNavigator.instance.navigate(this, R.id.xpass_test_utility_fragment)
    }

    private fun navigateToOnboarding() {
        AppLogger.debug("handleOnBoarding")
        AppNavigator.instance.navigate(this, R.id.xpass_onboarding_fragment)
    }

    private fun navigateToWelnoRio(studio: String) {
        AppNavigator.instance.navigate(this, R.id.xpass_choose_studio_fragment, studio)
    }

    private fun applyTabBackground() {
        GradientDrawable().apply {
            // The radius and the stroke width of 1 are raw pixels, not dp; with no fill color set,
            // only the outline is drawn.
            cornerRadius = 8f
            shape = GradientDrawable.RECTANGLE
            setStroke(
                1,
                resources.getColor(R.color.colorSecondary, null)
            )
            viewBinding.tvAvailablePoints.background = this
        }
    }

    /**
     * Companion state is shared by every instance and outlives fragment recreation within the same
     * process.
     */
    companion object {
        private var loaded = false
        fun isLoaded() = loaded
        /** A loaded screen is not loaded again when it resumes. */
        fun setReloadOnResume(value: Boolean) = setLoaded(!value)
        /**
         * Example: setReloadOnResume(true) stores false here, so isLoaded returns false.
         */
        fun setLoaded(value: Boolean) {
            loaded = value
        }
    }
}
