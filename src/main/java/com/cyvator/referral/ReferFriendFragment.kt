/*
 * Shows a referral offer passed in through navigation arguments and opens the contact-invite
 * screen when asked to. The view model comes from an injected factory. The presenter side requests
 * screens by name through onNavigationAction, and the fragment posts a ReferContacts event once
 * the rationale has been shown.
 */
package com.cyvator.referral

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.RationaleCallback
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.referral.ReferFriendContract
import databinding.FragmentReferFriendBinding
import app.di.ViewModelFactory
import ui.extensions.loadImage
import app.onboarding.ReferFriendFragmentArgs
import app.refer.ReferState
import app.refer.Singleton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class ReferFriendFragment(
    viewModelFactory: ViewModelFactory<ReferFriendContract.ViewModel>
) : MvpFragment<Singleton, ReferState>(), RationaleCallback {

    override val viewModel: ReferFriendContract.ViewModel by viewModels { viewModelFactory }

    override val binding by FragmentViewBindingProperty<ReferFriendFragment, FragmentReferFriendBinding>(R.layout.fragment_refer_friend)

    val args by navArgs<ReferFriendFragmentArgs>()

    /**
     * A missing offer or SMS body becomes an empty string, so the invite screen always gets a
     * non-null body.
     */
    private fun navigateToInviteContacts() {
        with(findNavController()) {
            val smsBody = args.referralOffer?.smsBody ?: ""
            navigate(DisplayInviteContactsFragmentArgs.create(smsBody))
        }
    }

    override fun getViewOrThrow(): View = binding.contentView

    override val screenName = ReferFriendFragment::class.java.simpleName

    /**
     * Only the invite_contacts name triggers navigation. Other DisplayScreen names are dropped
     * here instead of being passed to the superclass, while every other action type goes to super.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "invite_contacts" -> navigateToInviteContacts()
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Assigning the fragment to the binding lets the layout call back into it. With no offer, the
     * name, headline and banner are left untouched, and the banner loads only when an image URL is
     * present.
     */
    override fun onViewReady() {
        binding.item = this
        val offer = args.referralOffer
        if (offer != null) {
            binding.name = offer.description ?: ""
            binding.headline = offer.headline ?: ""
            offer.backgroundImageUrl?.let { imageUrl ->
                binding.imgBanner.loadImage(imageUrl)
            }
        }
    }

    override fun onRationaleShown() {
        postEvent(ReferState.ReferContacts())
    }
}
