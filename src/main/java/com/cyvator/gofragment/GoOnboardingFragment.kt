/*
 * Shows a horizontal pager of five onboarding cards and routes the resulting button presses and
 * navigation actions to a store page, the subscription screen or the next page. onViewReady wires
 * the pager to a shared adapter and tab strip, then fills the adapter with the cards. Cards built
 * with this fragment as their action call back into onDestinationSelected, which posts a ViewState
 * event per destination. onNavigationAction separately handles DisplayScreen actions by screen
 * name, and any other action type falls through to the base fragment.
 */
package com.cyvator.gofragment

import adapter.DatePickerAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentViewBindingProperty
import com.google.android.material.tabs.TabLayoutMediator
import com.myperformanceiq.yogasix.R
import com.cyvator.core.goonboarding.GoOnboardingContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentGoOnboardingBinding
import app.di.ViewModelFactory
import dialog.Destination
import dialog.DialogConfig
import dialog.DialogListener
import onboarding.OnboardingItem
import ui.state2.GoOnboardingState
import ui.state2.ViewState

class GoOnboardingFragment(
    viewModelFactory: ViewModelFactory<GoOnboardingContract.ViewModel>
) : MvpFragment<GoOnboardingState, ViewState>(), DialogListener {

    /**
     * Created lazily by viewModels through the injected factory, so the factory must be supplied
     * when the fragment is constructed.
     */
    override val viewModel by viewModels<GoOnboardingContract.ViewModel> { viewModelFactory }
    override val binding: FragmentGoOnboardingBinding by FragmentViewBindingProperty(R.layout.fragment_go_onboarding)
    override val screenName: String
        get() = "GoOnboardingFragment"

    /**
     * The status bar style comes from a boolean resource, so resource qualifiers decide it rather
     * than code.
     */
    override fun isLightStatusBar() = resources.getBoolean(R.bool.is_onboarding_dark_themed)

    /**
     * One adapter instance is shared by the pager and populateCards, so items set later show in
     * the already bound pager.
     */
    private val adapter = DatePickerAdapter()

    override fun onViewReady() {
        super.onViewReady()

        with(binding) {
            setPagerItems(this@GoOnboardingFragment)

            pager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // The label is needed because inside apply a bare adapter would mean the pager's
                // own property, not this fragment's field.
                adapter = this@GoOnboardingFragment.adapter
            }

            // The empty configuration lambda leaves each tab without text or icon.
            TabLayoutMediator(tabLayout, pager) { tab, _ ->
            }.attach()
        }

        populateCards()
    }

    private fun populateCards() {
        // List order is page order: card1 becomes page index 0 and card5 index 4.
        val cards = arrayListOf<OnboardingItem>()

        val card1 = DialogConfig(
            code = R.drawable.goonboarding1,
            title = getString(R.string.go_onboarding_1_primary_title),
            body = getString(R.string.go_onboarding_1_secondary_title),
            buttonText = getString(R.string.go_onboarding_5_cta_title),
            action = this,
            destination = Destination.DOWNLOAD,
            isCancellable = true,
            isShowIcon = true
        )
        cards.add(OnboardingItem(card1))

        // The middle cards give an empty button text and no action or destination, so they fall
        // back to whatever defaults DialogConfig declares.
        val card2 = DialogConfig(
            code = R.drawable.goonboarding2,
            title = getString(R.string.go_onboarding_2_primary_title),
            body = getString(R.string.go_onboarding_2_secondary_title),
            buttonText = ""
        )
        cards.add(OnboardingItem(card2))
        val card3 = DialogConfig(
            code = R.drawable.goonboarding3,
            title = getString(R.string.go_onboarding_3_primary_title),
            body = getString(R.string.go_onboarding_3_secondary_title),
            buttonText = ""
        )
        cards.add(OnboardingItem(card3))
        val card4 = DialogConfig(
            code = R.drawable.goonboarding4,
            title = getString(R.string.go_onboarding_4_primary_title),
            body = getString(R.string.go_onboarding_4_secondary_title),
            buttonText = ""
        )
        cards.add(OnboardingItem(card4))
        val card5 = DialogConfig(
            code = R.drawable.goonboarding5,
            title = getString(R.string.go_onboarding_5_primary_title),
            body = getString(R.string.go_onboarding_5_secondary_title),
            buttonText = getString(R.string.go_onboarding_5_cta_title),
            action = this,
            destination = Destination.DOWNLOAD,
            isPrimary = true
        )
        cards.add(OnboardingItem(card5))

        adapter.setItems(cards, true)
    }

    /**
     * Each handled destination maps to one event: NEXT_SCREEN posts Empty, SUBSCRIPTION posts
     * Error, DOWNLOAD posts Loading, and any other value posts nothing. The cards built here only
     * use DOWNLOAD, so pressing them posts Loading.
     */
    override fun onDestinationSelected(handlerType: Destination) {
        when (handlerType) {
            Destination.NEXT_SCREEN -> {
                postEvent(ViewState.Empty)
            }
            Destination.SUBSCRIPTION -> {
                postEvent(ViewState.Error)
            }
            Destination.DOWNLOAD -> {
                postEvent(ViewState.Loading)
            }
            else -> {
            }
        }
    }

    /**
     * Only the three screen names below are acted on; any other DisplayScreen name is ignored
     * without reaching super.
     */
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            when (action.screenName) {
                "download" -> {
                    // The market URI needs an app that handles it; when none exists,
                    // ActivityNotFoundException triggers the web store URL instead.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.cyvator.go")
                            )
                        )
                    } catch (anf: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/details?id=com.cyvator.go"
                                )
                            )
                        )
                    }
                }
                "subscription" -> {
                    openSubscription()
                }
                "next_screen" -> {
                    binding.pager.apply {
                        // ViewPager2 clamps the target to the last page, so with five cards index
                        // 4 plus one stays at 4.
                        setCurrentItem(currentItem + 1)
                    }
                }
            }
        } else {
            super.onNavigationAction(action)
        }
    }

    private fun openSubscription() {
        navigate(GoOnboardingNavigation.subscriptionDestination())
    }
}
