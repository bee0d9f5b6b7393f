/*
 * Shows the subscription activation screen, with the fragment bound into the layout as its
 * ActivationPresenter so that its three click handlers receive the taps. The primary button passes
 * a Phase.Start event into the MvpFragment event path through postEvent. The secondary button
 * opens a store listing through an ACTION_VIEW intent, and the icon moves up the navigation stack.
 */
package com.cyvator.xplussubscription

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.xplussubscription.XplusSubscriptionContract
import com.cyvator.databinding.FragmentActivateXplusSubscriptionBinding
import app.di.ViewModelFactory
import app.activation.ActivationPresenter
import ui.phase.Phase
import ui.phase.XplusSubscriptionState

class XplusSubscriptionFragment(viewModelFactory: ViewModelFactory<XplusSubscriptionContract.ViewModel>): MvpFragment<XplusSubscriptionState, Phase>(), ActivationPresenter {

    override val viewModel: XplusSubscriptionContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentActivateXplusSubscriptionBinding by FragmentViewBindingProperty(R.layout.fragment_activate_xplus_subscription)

    override fun onIconClick() {
        findNavController().navigateUp()
    }

    override val screenName : String
        get() = "XplusSubscriptionFragment"

    override fun onViewReady() {
        super.onViewReady()
        // Runs after the base setup, then binds this fragment, not the view model, as the layout's
        // click target.
        binding.viewModel = this
    }

    override fun onViewStateUpdate(state: XplusSubscriptionState) {
        // Adds nothing to the base class handling of each state.
        super.onViewStateUpdate(state)
    }

    override fun onPrimaryButtonClick() {
        val event: Phase = Phase.Start
        postEvent(event)
    }

    override fun onSecondaryButtonClick() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=APP_PACKAGE_ID")))
    }
}
