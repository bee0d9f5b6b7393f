/*
 * Shows the add-card form and connects its fields and buttons to AddCardViewModel. Input goes to
 * the view model, which controls the Save button, the loading HUD, the saved event and the error
 * event. A saved card takes the user back one screen, and an error opens an xpass alert with a
 * report button.
 */
package com.cyvator.xpass.screens.addcard

import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAlertModel
import kotlinx.coroutines.MainScope
import app.cards.AddCardViewModel
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBinding
import app.ui.CommonActionListener
import app.ui.binding2.XpassFragmentAddCardBinding
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator

/**
 * The card form: number, expiry, CVC and zip. A saved card goes back to the screen that opened
 * the form, which reloads the member's card when it resumes.
 */
class XpassAddCardFragment(
    viewModelFactory: ViewModelFactory<AddCardViewModel>
) : BaseFragment(R.layout.xpass_fragment_add_card) {

    /**
     * Built by the factory passed in to the constructor, and kept for the life of the fragment.
     */
    private val viewModel: AddCardViewModel by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(XpassFragmentAddCardBinding::bind)

    override fun bindObservers() {
        viewBinding.run {
            // Every field reports its edits to the view model, which decides when saving is
            // allowed.
            listOf(txtNumber, txtExpiration, txtCVC, txtZip).forEach { it.setInputViewListener(viewModel) }
            // Without a view tree lifecycle owner, the click listeners fall back to a new
            // MainScope.
            val scope = root.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            btnBack.setOnClickListener(CommonActionListener(500L, scope) { AppNavigator.getInstance().popBack(this@XpassAddCardFragment) })
            btnSave.setOnClickListener(CommonActionListener(500L, scope) { viewModel.save() })
        }
        // The view model alone enables Save; the fragment does no checking of its own.
        viewModel.saveEnabled.observe(viewLifecycleOwner) { viewBinding.btnSave.isEnabled = it }
        viewModel.loadingState.observe(viewLifecycleOwner) { viewBinding.hudView.run { if (it) show() else hide() } }
        // Goes back to the screen that opened the form.
        viewModel.savedEvent.observe(viewLifecycleOwner) {
            AppLogger.log("handleCardSaved")
            AppNavigator.getInstance().navigateBack(this)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, ::showError)
    }

    /**
     * The secondary button of the error alert opens the contact page.
     */
    private fun showError(message: String) {
        XpassAlertModel.createError(message).apply {
            setSecondaryButton(R.string.xpass_alert_secondary_report) {
                AlertHelper.defaultInstance.openContactPage()
            }
            AppNavigator.getInstance().showAlert(this@XpassAddCardFragment, R.id.xpass_alert_fragment, this)
        }
    }
}
