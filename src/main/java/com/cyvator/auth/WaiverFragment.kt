/*
 * Shows a studio's waiver and turns view-model states and navigation actions into screen changes.
 * onViewReady binds the layout, posts LoadWaiver for the studio from the navigation args, and
 * installs a back handler. Each state is copied into the single waiverTextBinder, and the
 * auto-navigate-back flag follows the loading state. onRationaleShown posts one of two register
 * events, and DisplayScreen actions are routed by their screen-name string.
 */
package com.cyvator.auth

import android.text.Spanned
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.myperformanceiq.yogasix.R
import com.cyvator.core.MessageDialogFragment
import com.cyvator.core.auth.WaiverContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.entities.PlanDto

import app.registration.RegistrationEffect as WaiverEvent
import com.cyvator.core.auth.WaiverContract.ViewState as WaiverState

import app.onboarding2.WaiverFragmentArgs as WaiverArgs
import app.onboarding2.AuthNavigationView as WaiverListener
import app.onboarding2.TextInputViewModel as WaiverUiModel

import app.di.ViewModelFactory

import app.ui.binding2.FragmentWaiverBinding

import app.binding.FragmentViewBindingProperty

class WaiverFragment(viewModelFactory: ViewModelFactory<WaiverContract.ViewModel>) :
    MvpFragment<WaiverState, WaiverEvent>(), WaiverListener {

    override val screenName = "WaiverFragment"

    /**
     * This is a getter rather than a stored value, so it reads argsDelegate only when called and
     * does not depend on argsDelegate being declared further down.
     */
    private val args get() = argsDelegate.value

    override fun onDataChanged() {
        postEvent(WaiverEvent.Dismiss)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Screen names not listed here do nothing. For "vod_subscription", action.data
                // must be a PlanDto or the cast throws.
                when (action.screenName) {
                    "home" -> {
                        // The confirmation dialog is shown, but the app navigates home right away
                        // without waiting for confirmation.
                        MessageDialogFragment.create(
                            getString(R.string.registration_confirmation_message_title, args.studio.name),
                            getString(R.string.registration_confirmation_message),
                            getString(R.string.registration_confirmation_button),
                            parentFragmentManager,
                        )
                        findNavController().navigate(DisplayScreens.displayHome())
                    }
                    "previous" -> {
                        // Unlike "home", leaving the auth flow happens only after the user
                        // confirms the dialog.
                        MessageDialogFragment.create(
                            getString(R.string.studio_switch_dialog_title, args.studio.name),
                            getString(R.string.studio_switch_dialog_message),
                            getString(R.string.registration_confirmation_button),
                            parentFragmentManager,
                        ).onConfirm {
                            findNavController().navigate(AuthDirections.toExitAuthFlow())
                        }

                    }

                    "account_detail" -> findNavController().navigate(DisplayScreens.displayAccountDetails())
                    "vod_subscription" -> findNavController().navigate(
                        DisplayScreens.displayVodPurchase(
                            action.data as PlanDto
                        )
                    )
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        binding.setDetail(this)
        binding.setItem(waiverTextBinder)
        postEvent(WaiverEvent.LoadWaiver(args.studio))
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it
        // is created enabled, it takes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While auto-navigate-back is set (during loading or after registration
                    // starts), back presses are ignored.
                    if (!isAutoNavigateBack()) {
                        findNavController().popBackStack()
                    }
                }
            },
        )
    }


    override val viewModel by viewModels<WaiverContract.ViewModel> { viewModelFactory }

    override val binding: FragmentWaiverBinding by FragmentViewBindingProperty(R.layout.fragment_waiver)

    private val argsDelegate = navArgs<WaiverArgs>()

    /**
     * This one instance is bound once in onViewReady and updated in place on each state.
     */
    private val waiverTextBinder = WaiverUiModel()

    @Suppress("JoinDeclarationAndAssignment")
    override fun getViewOrThrow(): View
        {
            return binding.rootContainer
        }

    override fun onViewStateUpdate(state: WaiverState) {
        // The binder is visible only when the state has an error message.
        waiverTextBinder.visible = state.errorMessage != null
        waiverTextBinder.setLoading(state.isLoading)
        waiverTextBinder.checked = state.isRegistering
        // The waiver text arrives as HTML. Compact mode separates block elements with a single
        // newline.
        val annotatedString: Spanned = HtmlCompat.fromHtml(state.waiverText, HtmlCompat.FROM_HTML_MODE_COMPACT)
        waiverTextBinder.text = annotatedString
        setAutoNavigateBack(state.isLoading)
    }

    override fun onRationaleShown() {
        // This is set before the event is posted, so back presses are ignored while registration
        // runs.
        setAutoNavigateBack(true)
        // When the args carry a referral, the same form and nav params go to RegisterProspect
        // instead of Register.
        if (args.hasReferral) {
            postEvent(WaiverEvent.RegisterProspect(args.registrationForm, args.navParams))
        } else {
            postEvent(WaiverEvent.Register(args.registrationForm, args.navParams))
        }
    }
}
