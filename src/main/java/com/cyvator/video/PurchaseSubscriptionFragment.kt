/*
 * Shows the subscription purchase screen for a plan passed in as a navigation argument. Once the
 * view is ready, it binds itself as the layout's item and posts SelectPlan with that plan. The
 * view model answers with states whose plan sets the message and the button title. onDismiss posts
 * LaunchPurchase with the host activity, leaving the purchase flow to the view model.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.PurchaseSubscriptionContract
import com.cyvator.databinding.FragmentPurchaseVodBinding
import app.di.ViewModelFactory
import form.FormItem
import app.factory.video.PurchaseCallbacks
import app.factory.video.PurchaseSubscriptionFragmentArgs
import app.videoplayer.state.PurchaseSubscriptionEvent
import app.videoplayer.state.PurchaseSubscriptionState
import app.binding.FragmentViewBindingProperty

class PurchaseSubscriptionFragment(
    viewModelFactory: ViewModelFactory<PurchaseSubscriptionContract.ViewModel>,
) : MvpFragment<PurchaseSubscriptionState, PurchaseSubscriptionEvent>(),
    PurchaseCallbacks, FormItem {
    override val viewModel by viewModels<PurchaseSubscriptionContract.ViewModel> { viewModelFactory }
    override val binding: FragmentPurchaseVodBinding by FragmentViewBindingProperty(R.layout.fragment_purchase_vod)
    override val screenName: String
        get() = "PurchaseSubscriptionFragment"
    private val args: PurchaseSubscriptionFragmentArgs by navArgs()

    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            setItem(this@PurchaseSubscriptionFragment)
        }
        // The view model learns the plan only through this event. Until a state carries it,
        // state.plan can be null and the texts stay unset.
        postEvent(PurchaseSubscriptionEvent.SelectPlan(args.plan))
    }

    override fun onViewStateUpdate(state: PurchaseSubscriptionState) {
        super.onViewStateUpdate(state)
        binding.apply {
            setEnabled(state.isLoading)
            val plan = state.plan
            // A null plan leaves the texts from the previous state unchanged.
            if (plan != null) {
                // A positive trialPeriodDays picks the trial texts. For example, a value of 7
                // fills both the message and the title with the formatted period, and the message
                // also gets the plan amount. A value of 0 picks the fixed no-trial strings.
                val trialPeriod = plan.trialPeriodDays > 0
                val trialMessage = plan.formatTrialPeriod()
                if (trialPeriod) {
                    message = getString(
                        R.string.subscription_purchase_message,
                        trialMessage,
                        plan.amount
                    )
                    title = getString(R.string.videos_free_trial_button, trialMessage)
                } else {
                    message = getString(R.string.subscription_purchase_message_no_trial)
                    title = getString(R.string.subscribe)
                }
            }
        }
    }

    override fun onDismiss() {
        // requireActivity throws if the fragment is not attached to an activity when this is
        // called.
        postEvent(PurchaseSubscriptionEvent.LaunchPurchase(requireActivity()))
    }
}
