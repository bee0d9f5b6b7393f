/*
 * Shows an onboarding carousel, passes taps and page movement to the view model, and reacts to the
 * view model's LiveData events. setUpViews attaches the click listeners, subscribes the observer
 * fields and then calls loadData. The setup event builds the carousel and the sign-in label. The
 * other events scroll the pager, relabel the next button, open the login page in a custom tab, or
 * dismiss and navigate. The custom tab is bound to the context and follows the fragment's
 * lifecycle.
 */
package com.cyvator.xpass.screens.onboarding

import adapter.DatePickerAdapter
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import base.viewBindingProperty
import xpass.onboarding.OnboardingAdapter
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentOnboardingBinding
import com.cyvator.widget.ChromeCustomTab
import app.location.AppLogger
import app.location.AppNavigator
import app.di.ViewModelFactory
import ui.extensions.highlightText
import kotlinx.coroutines.MainScope
import app.model.OnboardingPage
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.CommonActionListener
import com.cyvator.xpass.viewmodels.XpassOnboardingViewModel

/**
 * The constructor takes an argument, so the system can only recreate this fragment through a
 * FragmentFactory that supplies the view model factory.
 */
class XpassOnboardingFragment(
    viewModelFactory: ViewModelFactory<XpassOnboardingViewModel>
) :
    BaseFragment(R.layout.xpass_fragment_onboarding) {
    /**
     * The factory lambda runs only when the view model is first needed, and it runs once.
     */
    private val viewModel by viewModels<XpassOnboardingViewModel> { viewModelFactory }
    private val viewBinding by viewBindingProperty(XpassFragmentOnboardingBinding::bind)
    private val customTab = ChromeCustomTab(false)

    private val pagerAdapter = DatePickerAdapter()

    /**
     * Each observer is held as a field, so every observe call gets the same instance.
     */
    private val setupObserver = Observer<Void?> { handleInitialState(it) }
    private val loginObserver = Observer<String> { handleTapLogin(it) }
    private val closeObserver = Observer<Void?> { handleTapClose(it) }
    private val nextObserver = Observer<Int> { handleTapNext(it) }
    private val redeemObserver = Observer<Void?> { handleRedeemOffer(it) }
    private val pageChangeObserver = Observer<Int> { handlePageChange(it) }

    /**
     * The brand is appended to the query string without encoding.
     */
    private fun loadLoginUrl(brand: String) =
        customTab.openUrl("https://members.fitness-pass.example/auth/login?mobile=true&brand=".plus(brand))

    private fun handleInitialState(void: Void?) {
        setUpCarousel()
        setUpSignInText()
    }

    /**
     * The argument is a string resource id, resolved through the context before it is set on the
     * button.
     */
    private fun handlePageChange(buttonText: Int) {
        AppLogger.log("handlePagChange")
        viewBinding.btnPagerNext.text = requireContext().getText(buttonText)
    }

    /**
     * This fragment is dismissed first, and then it is passed as the source when navigating to the
     * offer screen.
     */
    private fun handleRedeemOffer(void: Void?) {
        AppLogger.log("handleRedeemOffer")
        AppNavigator.navigator.dismissFragment(this)
        AppNavigator.navigator.navigate(this, R.id.xpass_offer_fragment)
    }

    private fun handleTapClose(void: Void?) {
        AppLogger.log("handleTapClose")
        AppNavigator.navigator.dismissFragment(this)
    }

    /**
     * The login page opens in the custom tab, and the onboarding screen then closes.
     */
    private fun handleTapLogin(brand: String) {
        AppLogger.log("handleTapLogin")
        loadLoginUrl(brand)
        AppNavigator.navigator.dismissFragment(this)
    }

    /**
     * The page index comes from the view model, and the pager scrolls to it with animation.
     */
    private fun handleTapNext(page: Int) {
        AppLogger.log("handleTapNext")
        viewBinding.carousel.setCurrentItem(page, true)
    }

    private fun setUpCarousel() {
        viewBinding.carousel.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the last selected page so onPageScrolled can report it next to the page
                // being scrolled. For example, dragging from page 1 back toward page 0 reports
                // selected 1, position 0 and dragging true.
                private var selectedPosition: Int = 0
                private var scrollState: Int = 0
                private fun Int.isDragging(): Boolean {
                    return this == ViewPager2.SCROLL_STATE_DRAGGING
                }

                override fun onPageScrollStateChanged(state: Int) {
                    scrollState = state
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Runs on every scroll frame, not only when a page settles.
                    viewModel.onPageScrolled(selectedPosition, position, scrollState.isDragging())
                }

                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                    viewModel.onPageSelected(position)
                }
            })
        }
        // The mediator makes one tab per adapter item, and the empty configure step leaves those
        // tabs unlabeled.
        viewBinding.tlPageControl.let { tabLayout ->
            TabLayoutMediator(
                tabLayout,
                viewBinding.carousel,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = Unit
                }).attach()
        }
        // Builds one carousel item per OnboardingPage constant, in declaration order.
        OnboardingPage.values()
            .map { page -> OnboardingAdapter(page) }
            .let { carouselItems -> pagerAdapter.setItems(carouselItems, true) }
    }

    /**
     * The login button text is the first string as it is, followed by the second string
     * highlighted in black.
     */
    private fun setUpSignInText() {
        viewBinding.btnLogin.run {
            context.run {
                SpannableStringBuilder(getString(R.string.xpass_onboarding_signin_text1))
                    .append(
                        highlightText(
                            getString(R.string.xpass_onboarding_signin_text2),
                            color = ContextCompat.getColor(
                                this,
                                R.color.black
                            )
                        )
                    )
            }.run(::setText)
        }
    }

    override fun setUpViews() {
        with(viewBinding) {
            // Each listener runs in the button's view-tree lifecycle scope, or a main scope if it has none
            btnPagerNext.setOnClickListener(
                CommonActionListener(500L, btnPagerNext.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    // Sends the current page index, so the view model decides which page comes
                    // next.
                    viewModel.onNextTapped(carousel.currentItem)
                })
            btnLogin.setOnClickListener(
                CommonActionListener(500L, btnLogin.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onLoginTapped()
                })
            btnClose.setOnClickListener(
                CommonActionListener(500L, btnClose.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.onCloseTapped()
                })
        }

        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, even if the fragment itself lives on.
            setupEvent.observe(viewLifecycleOwner, setupObserver)
            loginEvent.observe(viewLifecycleOwner, loginObserver)
            closeEvent.observe(viewLifecycleOwner, closeObserver)
            nextEvent.observe(viewLifecycleOwner, nextObserver)
            redeemEvent.observe(viewLifecycleOwner, redeemObserver)
            pageChangeEvent.observe(viewLifecycleOwner, pageChangeObserver)
        }

        // Called only after every observer is attached.
        viewModel.loadData()
        with(customTab) {
            bind(requireContext())
            // The custom tab observes the fragment's own lifecycle, not the view lifecycle.
            lifecycle.addObserver(this)
        }
    }
}
