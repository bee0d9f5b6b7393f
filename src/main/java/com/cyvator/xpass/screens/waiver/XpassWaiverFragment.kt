/*
 * Displays a waiver that the user reads, agrees to and signs, driven by WaiverViewModel2.
 * setupView reads the XpassWelnoRioModel payload from AppNavigator and wires the sign button,
 * agreement checkbox and header back action to the view model. It then observes the view model's
 * LiveData and only then calls start. Each observer maps one view model output onto the UI. Terms
 * render as HTML, and load errors swap the text for an error view. The loading flag toggles the
 * hud, while alerts and back events navigate. A selected studio ends the flow and moves on to the
 * WelnoRio screen.
 */
package com.cyvator.xpass.screens.waiver

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import xpo.models.AccountInfo
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.core.ConfirmationDialogFragment
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassWelnoRioModel
import com.cyvator.xpass.screens.welnorio.WelnoRioNavigation
import kotlinx.coroutines.MainScope
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBinding
import com.cyvator.xpass.viewmodels.WaiverViewModel2
import app.ui.CommonActionListener
import app.ui.binding2.XpassFragmentWaiverBinding
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator

/**
 * The constructor takes the factory, so the fragment cannot be created through a no-argument
 * constructor. Whatever instantiates it, such as a custom FragmentFactory, must supply one.
 */
class XpassWaiverFragment(viewModelFactory: ViewModelFactory<WaiverViewModel2>) : BaseFragment(R.layout.xpass_fragment_waiver) {
    private val viewBinding: XpassFragmentWaiverBinding by viewBinding(XpassFragmentWaiverBinding::bind)
    private val navArgs: XpassWaiverFragmentArgs by navArgs()

    /**
     * Created lazily on first access through the injected factory and scoped to this fragment.
     */
    private val viewModel: WaiverViewModel2 by viewModels { viewModelFactory }

    /**
     * Marks the navigator flow inactive before showing the confirmation and leaving for the
     * WelnoRio screen.
     */
    private val studioObserver: Observer<Studio> = Observer<Studio> {
        AppNavigator.getInstance().setFlowActive(false)
        showLoginConfirmation(it)
    }

    private val accountObserver: Observer<AccountInfo> = Observer<AccountInfo> {
        AppLogger.debug("handleLoadUser: ${it.summary()}")
    }

    private val hudObserver = Observer<Boolean> {
        viewBinding.hudView.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Shows an error alert with the message. Its primary button opens the contact page and its
     * secondary button dismisses by navigating back from this fragment.
     */
    private val alertObserver = Observer<String> {
        AppNavigator.getInstance().navigateTo(this, R.id.xpass_alert_fragment, XpassAlertModel.createError(it)
                .apply {
                    setPrimaryButton(R.string.xpass_alert_secondary_report, {
                        AlertHelper.defaultInstance.openContactPage()
                    })
                    setSecondaryButton(R.string.xpass_alert_default_dismiss, {
                        AppNavigator.getInstance().navigateBack(this@XpassWaiverFragment)
                    })
                }
        )
    }

    /**
     * The sign button is enabled only while the view model reports the agreement as checked.
     */
    private val checkedObserver = Observer<Boolean> { isChecked ->
        viewBinding.button.isEnabled = isChecked
    }

    private val backObserver = Observer<Void?> {
        AppNavigator.getInstance().navigateBack(this
        )
    }

    /**
     * An empty string is ignored, so the current text and visibility stay as they were. Otherwise
     * the HTML is rendered, the text is shown and the retry control is hidden.
     */
    private val termsObserver = Observer<String> { renderText ->
        if (renderText.isNotEmpty()) {
            val spanned: Spannable = htmlToSpannable(renderText)
            viewBinding.apply {
                waiverText.text = spanned
                waiverText.visibility = View.VISIBLE
                errorView.setRetryVisible(false)
            }
        }
    }

    /**
     * An empty error is ignored. Inside errorView.run, waiverText resolves to the binding's view,
     * so the waiver text is hidden while the error view shows a retry, a generic message and the
     * error as its heading.
     */
    private val errorObserver = Observer<String> { error ->
        if (error.isNotEmpty()) {
            viewBinding.apply {
                errorView.run {
                    waiverText.visibility = View.GONE
                    errorView.setRetryVisible(true)
                    messageView.text = messageView.context.getString(R.string.error_generic_page_load)
                    headingView.text = error
                }
            }
        }
    }


    override fun setupView() {
        // The payload must be an XpassWelnoRioModel; any other type throws a
        // ClassCastException here.
        val welnoRioModel = AppNavigator.getInstance().getPayload(this) as XpassWelnoRioModel
        viewBinding.apply {
            button.run {
                // The coroutine scope is the button's view-tree lifecycle scope, with MainScope as
                // the fallback when no lifecycle owner is attached.
                setOnClickListener(CommonActionListener(500L, ViewTreeLifecycleOwner.get(this)?.lifecycleScope ?: MainScope()) {
                    viewModel.onSignClicked()
                })
            }
            checkBox.apply {
                setOnCheckedChangeListener { _, isChecked -> viewModel.onAgreementChanged(isChecked) }
            }
            waiverHeader.run {
                // context may be null here, in which case a null subtitle and date are passed.
                setSubtitle(context?.getString(R.string.waiver_signing_title))
                setDate(context?.getString(R.string.waiver_signing_subtitle))
                setNavClickListener { viewModel.onBackClicked() }
            }
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        // They are registered before start, so nothing start emits is missed.
        viewModel.alertMessage.observe(viewLifecycleOwner, alertObserver)
        viewModel.userLoaded.observe(viewLifecycleOwner, accountObserver)
        viewModel.studioSelected.observe(viewLifecycleOwner, studioObserver)
        viewModel.agreementChecked.observe(viewLifecycleOwner, checkedObserver)
        viewModel.closeEvent.observe(viewLifecycleOwner, backObserver)
        viewModel.waiverTerms.observe(viewLifecycleOwner, termsObserver)
        viewModel.loadError.observe(viewLifecycleOwner, errorObserver)
        viewModel.loading.observe(viewLifecycleOwner, hudObserver)
        viewModel.start(welnoRioModel)

    }


    private fun showLoginConfirmation(studio: Studio) {
        // The title is formatted with the selected studio's name.
        val title = getString(R.string.login_confirmation_message_title, studio.name)
        val description = getString(R.string.login_confirmation_message)
        val button = getString(R.string.login_confirmation_button)
        ConfirmationDialogFragment.create(title, description, button,
                parentFragmentManager)
        findNavController().navigate(WelnoRioNavigation.actionToWelnoRio())

    }

    /**
     * On API 24 and above, fromHtml is given FROM_HTML_MODE_LEGACY. Older versions use the
     * one-argument overload. Both results are wrapped with SpannableString.valueOf.
     */
    private fun htmlToSpannable(htmlStr: String): Spannable {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableString.valueOf(Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY))
        } else {
            SpannableString.valueOf(Html.fromHtml(htmlStr))
        }
    }

}
