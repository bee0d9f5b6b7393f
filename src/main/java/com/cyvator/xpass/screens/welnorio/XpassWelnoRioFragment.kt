/*
 * Shows a searchable list of studios and reacts to events from the view model. onInitView works
 * out an access token, connects the adapter, back button and search field to the view model,
 * subscribes to its LiveData streams and then calls loadView. Picking a studio builds a
 * confirmation dialog and navigates home. An error opens an alert screen with report and dismiss
 * buttons, and a refresh signal pops this screen. Every observer is bound to viewLifecycleOwner,
 * so each one stops when the view is destroyed, and onResume asks for a reload on every resume.
 */
package com.cyvator.xpass.screens.welnorio

import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.core.ConfirmationDialogFragment
import com.cyvator.xpass.models.common.XpassAlertModel
import kotlinx.coroutines.MainScope
import app.welnorio.WelnoRioViewModel
import app.welnorio.XpassWelnoRioAdapter
import app.welnorio.XpassWelnoRioFragmentArgs
import app.di.ViewModelFactory
import base.BaseFragment
import base.fragmentViewBinding
import app.ui.CommonActionListener
import ui.extensions.hideKeyboard
import app.ui.binding2.StudioSearchBinding
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator

// region XpassWelnoRioFragment

class XpassWelnoRioFragment(
    viewModelFactory: ViewModelFactory<WelnoRioViewModel>,
) : BaseFragment(R.layout.xpass_fragment_choose_studio) {
    private val viewBinding: StudioSearchBinding by fragmentViewBinding(StudioSearchBinding::bind)
    private val args: XpassWelnoRioFragmentArgs by navArgs()
    private val viewModel: WelnoRioViewModel by viewModels { viewModelFactory }
    private lateinit var welnoRioAdapter: XpassWelnoRioAdapter

    /**
     * Puts the studio name into the dialog title and hands the parent fragment manager to the
     * dialog factory. It then navigates to display_home with the default directions: no tab, no
     * milestone and no challenges or referral flags.
     */
    private fun showLoginConfirmation(studio: Studio) {
        ConfirmationDialogFragment.create(
            getString(R.string.login_confirmation_message_title, studio.name),
            getString(R.string.login_confirmation_message),
            getString(R.string.login_confirmation_button),
            fragmentManager = parentFragmentManager,
        )
        // After studio selection, navigate to home directly
        findNavController().navigate(XpassWelnoRioDirections.create())
    }

    override fun onInitView() {
        // An empty nav-arg token falls back to the navigator's return args; if those are missing
        // or of another type, the nav-arg token is kept.
        val accessToken = if (args.accessToken.isEmpty()) {
            AppNavigator.instance.getReturnArgs(this) as? String ?: args.accessToken
        } else {
            args.accessToken
        }

        // The adapter gets a lambda that returns lifecycleScope, not the scope itself, so it reads
        // the scope only when it runs the lambda.
        welnoRioAdapter = XpassWelnoRioAdapter(viewModel) { lifecycleScope }
        viewBinding.apply {
            rvStudios.adapter = welnoRioAdapter

            btnBack.setOnClickListener(
                CommonActionListener(500L, btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) {
                    viewModel.requestRefresh()
                }
            )

            txtSearch.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Filters on every edit with the full current text. Clearing the field passes
                    // an empty string, not null.
                    s?.let { viewModel.filterStudios(it.toString()) }
                }
            })
        }

        viewModel.viewLoaded.observe(viewLifecycleOwner) { handleLoadView() }
        viewModel.studioList.observe(viewLifecycleOwner, welnoRioAdapter::setItems)
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            val model = XpassAlertModel.createError(error).apply {
                // Inside apply, this means the alert model, so the dismiss action below needs the
                // labelled fragment reference to pop this screen.
                setPrimaryButton(R.string.xpass_alert_secondary_report) {
                    AlertHelper.defaultInstance.openContactPage()
                }
                setSecondaryButton(R.string.xpass_alert_default_dismiss) {
                    AppNavigator.instance.popBack(this@XpassWelnoRioFragment)
                }
            }

            AppNavigator.instance.navigateTo(this@XpassWelnoRioFragment, R.id.xpass_alert_fragment, model)
        }
        viewModel.accountInfo.observe(viewLifecycleOwner) {
            AppLogger.log("handleLoadUser: " + it.summary())
        }
        viewModel.selectedStudio.observe(viewLifecycleOwner) {
            // Resets the navigator's result flag before the confirmation flow starts for the
            // chosen studio.
            AppNavigator.instance.setHasResult(false)
            showLoginConfirmation(it)
        }
        viewModel.studioSelected.observe(viewLifecycleOwner) {
            AppNavigator.instance.navigateTo(this, R.id.xpass_waiver_fragment, it)
        }
        viewModel.refreshSignal.observe(viewLifecycleOwner) {
            AppNavigator.instance.popBack(this)
        }
        viewModel.emptyStateSignal.observe(viewLifecycleOwner) {
            viewBinding.txtSearch.hideKeyboard()
        }
        // GONE is used rather than INVISIBLE, so a hidden HUD takes up no layout space.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.hudView.visibility = if (isLoading) android.view.View.VISIBLE else android.view.View.GONE
        }

        viewModel.titleResId.observe(viewLifecycleOwner) { title ->
            val label = viewBinding.lblTitle
            label.text = label.context.getString(title)
        }

        // Loads with the token resolved above, and the block that follows calls loadView a second
        // time. For example, with nav-arg token "abc" and no return args, both calls get "abc".
        // With an empty nav-arg token and return args "Park", both calls get "Park".
        viewModel.loadView(accessToken)

        (AppNavigator.instance.getReturnArgs(this) as String?)?.let { studioName ->
            viewModel.loadView(studioName.takeIf { it.isNotEmpty() } ?: args.accessToken)
        } ?: run {
            viewModel.loadView(args.accessToken)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first time, so the view model is
        // asked to reload each time.
        viewModel.requestReload()
    }

    private fun handleLoadView() {
        AppLogger.log("handleLoadView")
    }
}

// endregion XpassWelnoRioFragment
