/*
 * Shows one saved payment card, or an empty state when there is none, driven by LiveData events
 * from CardsViewModel. bindObservers wires the back button, subscribes the observer fields to the
 * view model's events and then calls loadView. Each load result rebinds the replace button's label
 * and click action. Taps go to the view model as trigger calls. Its retry, dismiss and close
 * events come back to observers that open the add-card screen or pop this fragment. onResumeView
 * calls onDismissed on every resume.
 */
package com.cyvator.xpass.screens.cards

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassCardModel
import java.util.Locale
import kotlinx.coroutines.MainScope
import app.cards.CardsViewModel
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBinding
import app.ui.CommonActionListener
import app.ui.binding2.XpassFragmentCardsBinding
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator

class XpassCardsFragment(
    viewModelFactory: ViewModelFactory<CardsViewModel>
) : BaseFragment(R.layout.xpass_fragment_cards) {

    private val viewModel: CardsViewModel by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(XpassFragmentCardsBinding::bind)

    private val cardNameObserver = Observer<String> { showCardName(it) }

    /**
     * A null model means there is no card, and onLoadViewSuccess shows the empty state for it.
     */
    private val cardObserver = Observer<XpassCardModel?> { onLoadViewSuccess(it) }
    private val loadViewFailureObserver =
        Observer<Void?> { handleLoadViewFailure() }

    private val addTapObserver =
        Observer<Void?> { handleTapAdd() }
    private val backTapObserver =
        Observer<Void?> { handleTapBack() }
    private val replaceTapObserver =
        Observer<Void?> { handleTapReplace() }
    private val hudObserver = Observer<Boolean> { showHud(it) }

    private fun showCardName(text: String?) {
        viewBinding.emailLabel.setText(text)
    }

    /**
     * On failure the button becomes "add payment method" wired to triggerRetry, and the card is
     * hidden. Then an error alert offers a report action, which opens the contact page, and a
     * cancel action, which leaves this screen.
     */
    private fun handleLoadViewFailure() {
        AppLogger.log("handleLoadViewFailure")
        viewBinding.run {
            replaceButton.apply {
                setText(context.getString(R.string.add_payment_method))
                // Each click listener takes the button's view-tree lifecycle scope, or a fresh
                // MainScope when no owner is found.
                setOnClickListener(
                    CommonActionListener(
                        500L,
                        findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                    ) {
                        viewModel.triggerRetry()
                    }
                )
            }

            // isInvisible keeps the card's layout space, unlike isGone.
            viewCard.isInvisible = true
        }

        XpassAlertModel.createError("Could not load cards").apply {
            setPrimaryButton(R.string.xpass_alert_secondary_report) {
                AlertHelper.defaultInstance.openContactPage()
            }
            setSecondaryButton(R.string.cancel) {
                // The qualified this is needed because inside apply, this is the alert model.
                AppNavigator.getInstance().popBack(this@XpassCardsFragment)
            }
            AppNavigator.getInstance().showAlert(this@XpassCardsFragment, R.id.xpass_alert_fragment, this)
        }
    }

    private fun onLoadViewSuccess(model: XpassCardModel?) {
        viewBinding.run {
            // Visibility is set from the null check and then read back to pick the branch, so
            // model!! only runs when model is non-null.
            viewCard.isVisible = model != null
            if (viewCard.isVisible) {
                bindCardDetails(model!!)
                lblEmptyTitle.isGone = true

                replaceButton.apply {
                    setText(context.getString(R.string.edit_billing_details))
                    setOnClickListener(
                        CommonActionListener(
                            500L,
                            findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                        ) {
                            // Edit billing calls triggerClose; closeEvent's observer,
                            // handleTapReplace, opens the add-card screen.
                            viewModel.triggerClose()
                        }
                    )
                }

            } else {
                // In the empty state the button calls triggerRetry; retryEvent's observer,
                // handleTapAdd, opens the add-card screen.
                lblEmptyTitle.isVisible = true

                replaceButton.apply {
                    setText(context.getString(R.string.add_payment_method))
                    setOnClickListener(
                        CommonActionListener(
                            500L,
                            findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                        ) {
                            viewModel.triggerRetry()
                        }
                    )
                }

            }
        }
    }

    private fun showHud(show: Boolean) {
        viewBinding.hudView.run { if (show) show() else hide() }
    }

    private fun handleTapAdd() {
        AppLogger.log("handleTapAdd")
        AppNavigator.getInstance().navigate(this, R.id.xpass_add_card_fragment)
    }

    private fun handleTapBack() {
        AppLogger.log("handleTapBack")
        AppNavigator.getInstance().popBack(this)
    }

    private fun handleTapReplace() {
        AppLogger.log("handleTapReplace")
        AppNavigator.getInstance().navigate(this, R.id.xpass_add_card_fragment)
    }

    private fun bindCardDetails(model: XpassCardModel) {
        viewBinding.run {
            typeLabel.text = getString(
                R.string.card_name_placeholder,
                model.creditCardType.capitalize(Locale.US)
            )
            numberLabel.text =
                getString(R.string.card_number_mask, model.number)

            // The name and expiry line comes from viewModel.currentCard, not from the model
            // argument. If currentCard or its card is null, the label keeps whatever text it
            // already had.
            viewModel.currentCard?.let { current ->
                current.card?.let { card ->
                    lblCardNameExpiry.setLabelText(
                        current.name + "   " + card.formatExpiryLabel(requireContext())
                    )
                }
            }

            // The label is hidden while its text is empty, for example on a first bind with no
            // currentCard.
            lblCardNameExpiry.isVisible = lblCardNameExpiry.text.isNullOrEmpty().not()
        }

    }

    override fun bindObservers() {
        viewBinding.btnBack.run {
            setOnClickListener(
                CommonActionListener(
                    500L,
                    findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.triggerDismiss()
                }
            )
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added on the next bindObservers.
        viewModel.titleEvent.observe(viewLifecycleOwner, cardNameObserver)
        viewModel.modelEvent.observe(viewLifecycleOwner, cardObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, loadViewFailureObserver)
        viewModel.retryEvent.observe(viewLifecycleOwner, addTapObserver)
        viewModel.dismissEvent.observe(viewLifecycleOwner, backTapObserver)
        viewModel.closeEvent.observe(viewLifecycleOwner, replaceTapObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, hudObserver)

        // loadView runs after all subscriptions, so the load's title, model, error and loading
        // events reach the observers above.
        viewModel.loadView()
    }

    override fun onResumeView() {
        // onDismissed reloads each time the view resumes, including on the return from the add-card
        // screen.
        viewModel.onDismissed()
    }
}
