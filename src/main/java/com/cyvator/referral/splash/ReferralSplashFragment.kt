/*
 * Shows the referral splash screen and sends the user onward from it. The view model emits
 * navigation actions and view states: DisplayScreen names are mapped to destinations, and the
 * state flags are bound into the layout. The fragment is also the dialog and action callback,
 * turning each callback into a ViewAction posted back to the view model.
 */
package com.cyvator.referral.splash

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentViewBindingProperty
import com.cyvator.core.ActionCallback
import app.di.ViewModelFactory
import app.onboarding2.EmailCheckFragmentArgs
import databinding.FragmentReferralSplashBinding
import logging.verbose
import com.myperformanceiq.yogasix.R
import com.cyvator.core.AppMarker
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.referral.phone.PhoneParamsModel
import com.cyvator.core.referral.splash.ReferralSplashContract
import login.state.LoginStep
import app.callbacks.DialogCallback as OptionDialogCallback
import ui.state.ViewAction
import ui.state.ViewState

class ReferralSplashFragment(viewModelFactory: ViewModelFactory<ReferralSplashContract.ViewModel>) :
    MvpFragment<ViewState, ViewAction>(),
    OptionDialogCallback, ActionCallback, AppMarker {

    override val screenName: String = "ReferralSplashFragment"
    /**
     * Created lazily through the injected factory and scoped to this fragment.
     */
    override val viewModel: ReferralSplashContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentReferralSplashBinding by FragmentViewBindingProperty(R.layout.fragment_referral_splash)
    /**
     * Read lazily from the fragment's arguments; navArgs throws if the fragment has no arguments
     * when first accessed.
     */
    private val args by navArgs<EmailCheckFragmentArgs>()

    override fun onViewReady() {
        super.onViewReady()

        // The layout reaches this fragment's callbacks through the model variable.
        binding.model = this
    }

    override fun onNavigationAction(action: NavigationAction){
        when {
            action is NavigationAction.DisplayScreen -> {
                verbose(screenName, "onNavigationAction() - DisplayScreen(${action.screenName})")
                // Names not listed here are ignored and do nothing.
                when (action.screenName) {
                    "guest" -> {
                        // The payload is cast to a nullable String, so a non-null payload of any
                        // other type throws ClassCastException.
                        navigateToRegistration(action.data as String?)
                    }
                    "login" -> {
                        navigate(SplashDirections.emailCheck(NavigationParams(isLogin = true)))
                    }
                    "tryclass" -> {
                        // Starts the phone flow at the LOOKUP step with an empty string value.
                        navigate(SplashDirections.phone(PhoneParamsModel(LoginStep.LOOKUP,""),true))
                    }

                    else -> {}
                }
            }
            else -> super.onNavigationAction(action)
        }

    }

    /**
     * Each callback posts one ViewAction: started posts Failed, finished posts Refreshing and
     * failed posts Initial.
     */
    override fun onStarted() {
        postEvent(ViewAction.Failed)
    }

    override fun onFinished() {
        postEvent(ViewAction.Refreshing)
    }

    override fun onFailed() {
        postEvent(ViewAction.Initial)
    }

    private fun applyState(state: ViewState){
        binding.referral = state.isReferral
        binding.firstVisible = state.isLoading
    }

    /**
     * Referral mode is on only when refId is null; for example, "guest" with data "abc" sends
     * userEmail "abc" with the flag false.
     */
    private fun navigateToRegistration(refId: String?) {
        val builder = SplashDirections.studioSelection(
            navParams = args.navParams,
            userEmail = refId,
            referralModeEnabled = refId == null
        )

        // Navigates through the NavController directly, unlike the other branches, which use
        // navigate().
        findNavController().navigate(builder)
    }

    /**
     * Every state update rewrites both binding flags.
     */
    override fun onViewStateUpdate(state: ViewState) {
        applyState(state)
    }
}
