/*
 * Shows a health check waiver screen driven by an MVP view model. When the view is ready, it binds
 * a WaiverState holder to the layout, posts events to load the waiver for the studio and the
 * profile from the navigation arguments, and blocks back navigation. Each new view state is copied
 * into WaiverState, and layout callbacks post Dismiss or Reset events. A signing error action
 * shows an alert and pops this screen; any other action goes to the base class.
 */
package com.cyvator.waiver

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.waiver.HealthCheckWaiverContract
import databinding.FragmentHealthCheckWaiverBinding
import app.di.ViewModelFactory
import app.healthcheck.waiver.HealthCheckWaiverFragmentArgs
import app.healthcheck.waiver.HealthCheckWaiverView
import app.healthcheck.waiver.WaiverState
import app.binding.FragmentViewBindingProperty
import com.cyvator.core.waiver.HealthCheckWaiverContract.ViewEvent as WaiverEvent
import com.cyvator.core.waiver.HealthCheckWaiverContract.ViewState as WaiverViewState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class HealthCheckWaiverFragment(
    viewModelFactory: ViewModelFactory<HealthCheckWaiverContract.ViewModel>
) : MvpFragment<WaiverViewState, WaiverEvent>(), HealthCheckWaiverView {
    /**
     * Created lazily on first access using the injected factory, and scoped to this fragment.
     */
    override val viewModel: HealthCheckWaiverContract.ViewModel by viewModels { viewModelFactory }

    override fun onDataChanged() = postEvent(WaiverEvent.Dismiss)

    override fun onRationaleShown() = postEvent(WaiverEvent.Reset)

    override val binding: FragmentHealthCheckWaiverBinding by FragmentViewBindingProperty(R.layout.fragment_health_check_waiver)

    override fun getViewOrThrow(): View = binding.rootContainer

    override val screenName: String = "HealthCheckWaiverFragment"

    /**
     * One holder is given to the binding once and then changed on every state update.
     */
    private val waiverState = WaiverState()

    /**
     * navArgs reads this fragment's arguments on first access, so the navigation call must supply
     * studio and profile.
     */
    private val args by navArgs<HealthCheckWaiverFragmentArgs>()

    override fun onViewReady() {
        binding.model = waiverState
        binding.actionsHandler = this

        binding.appBarLayout.setExpanded(true)

        postEvent(WaiverEvent.LoadWaiver(args.studio))
        postEvent(WaiverEvent.LoadProfile(args.profile))

        // Back presses are swallowed while this screen is shown:
        requireActivity().onBackPressedDispatcher.addCallback(
            this@HealthCheckWaiverFragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is removed with the view and
                // back presses are blocked only while the view exists.
                override fun handleOnBackPressed() {
                    // Do not allow back press
                }
            }
        )
    }

    override fun onViewStateUpdate(state: WaiverViewState) {
        waiverState.enabled = state.errorMessage != null
        waiverState.visible = state.isLoading
        waiverState.locked = state.isProcessing
        // FROM_HTML_MODE_COMPACT turns the waiver's HTML markup into styled text and separates
        // block elements with single line breaks.
        waiverState.message = HtmlCompat.fromHtml(state.waiverText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when {
            action is NavigationAction.DisplayScreen
                    && action.screenName == "health_check_waiver_error" -> {
                // Show some error and then return back:
                showSigningError()
                findNavController().popBackStack()
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showSigningError() {
        CommonAlertDialog.newInstance(
            title = getString(R.string.health_check_waiver_signing_error_text),
            buttonText = getString(R.string.login_confirmation_button),
            cancelable = true,
            fragmentManager = parentFragmentManager
        )
    }
}
