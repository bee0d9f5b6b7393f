/*
 * Shows the onboarding carousel by building slides from parallel resource arrays, feeding them to
 * a DatePickerAdapter on a horizontal ViewPager2 and tying a dots indicator to the pages. Any
 * click routed through the binding posts Finish to the view model. DisplayScreen navigation
 * actions from it are turned into OnboardingDirections by screen name.
 */
package com.cyvator.onboarding

import adapter.DatePickerAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.state.UiState
import app.weekpicker.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.onboarding.OnboardingContract
import com.cyvator.databinding.FragmentOnboardingBinding
import ui.onboarding.OnboardingItem

/**
 * The view model factory arrives through the constructor, so the fragment has to be created by a
 * FragmentFactory that can supply it.
 */
class OnboardingFragment(
    viewModelFactory: ViewModelFactory<OnboardingContract.ViewModel>
) : MvpFragment<OnboardingContract.OnboardingViewState, OnboardingContract.ViewAction>(), View.OnClickListener {

    override val binding by FragmentViewBindingProperty<OnboardingFragment, FragmentOnboardingBinding>(R.layout.fragment_onboarding)

    override val screenName: String
        get() = "OnboardingFragment"

    private val adapter = DatePickerAdapter()

    override fun isLightStatusBar(): Boolean {
        // Returns the resource value directly, so the result varies with resource qualifiers.
        return resources.getBoolean(R.bool.is_onboarding_dark_themed)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Unknown screen names map to null and cause no navigation; auth is opened with
                // hasSkipped set to true.
                val directions = when (action.screenName) {
                    "home" -> OnboardingDirections.Actions.displayHome()
                    "auth" -> OnboardingDirections.Actions.displayEmailCheck(NavigationParams(hasSkipped = true))
                    "refer" -> OnboardingDirections.Actions.displayReferralSplash()
                    else -> null
                }
                directions?.let { findNavController().navigate(it) }
            }

            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.clickListener = this

        binding.carousel.apply {
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            adapter = this@OnboardingFragment.adapter
        }

        TabLayoutMediator(
            binding.onboardingBottomSheet.dotsIndicator,
            binding.carousel,
            object : TabLayoutMediator.OnConfigureTabListener {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // Dots need no per-tab setup
                }
            }
        ).attach()

        loadSlides()
    }

    override val viewModel by viewModels<OnboardingContract.ViewModel> { viewModelFactory }

    override fun onClick(view: View?) {
        // The clicked view is ignored, so every view bound to this listener finishes onboarding.
        postEvent(OnboardingContract.ViewAction.Finish)
    }

    private fun loadSlides() {
        val slideItems = mutableListOf<OnboardingItem>()

        val drawables = resources.obtainTypedArray(R.array.onboarding_drawables)

        val titles = resources.getStringArray(R.array.onboarding_primary_titles)
        val messages = resources.getStringArray(R.array.onboarding_secondary_titles)
        val highlights = resources.obtainTypedArray(R.array.onboarding_hints)

        // The drawables array sets the slide count; titles and messages must be at least this long
        // or indexing them throws, and highlights is read at the same indexes.
        val size = drawables.length()

        for (index in 0 until size) {
            val drawableId = drawables.getResourceId(index, R.drawable.onboarding_1)
            val titleId = titles[index]
            val messageId = messages[index]
            // Each hint entry names a bool resource whose value, not the id itself, decides
            // isHighlighted; an entry that is not a resource reference falls back to
            // onboarding_hint_1.
            val highlightId = highlights.getResourceId(index, R.bool.onboarding_hint_1)
            val isHighlighted = resources.getBoolean(highlightId)
            slideItems += OnboardingItem(drawableId, titleId, messageId, isHighlighted)
        }

        // Both TypedArrays are recycled once their ids have been copied into the slide items,
        // before the adapter receives the list.
        drawables.recycle()
        highlights.recycle()
        adapter.setItems(slideItems, true)
    }
}
