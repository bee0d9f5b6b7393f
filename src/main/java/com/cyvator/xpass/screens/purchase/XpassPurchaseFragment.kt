/*
 * Drives a purchase confirmation screen that shows the chosen plan, the saved card, a promo code
 * field and the price summary. onViewReady reads the purchase model from AppNavigator, hands it to
 * PurchaseViewModel2, and wires every button to a view model call behind a 500 ms debounce. Clicks
 * never change the screen themselves; results come back through LiveData streams observed with the
 * view lifecycle, and the observer fields redraw views, toggle the loading HUD or open alert,
 * add-card and URL screens. The promo flow moves the field between an applied state and an
 * editable state, and onResume asks the view model to refresh each time the screen returns.
 */
package com.cyvator.xpass.screens.purchase

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.CommonActionListener
import kotlinx.coroutines.CoroutineScope
import app.ui.extensions.applySpansToSubstring
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import app.purchase.PurchaseViewModel2
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBindingDelegate
import com.cyvator.databinding.XpassFragmentPurchaseBinding
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassCardModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import kotlinx.coroutines.MainScope
import com.myperformanceiq.yogasix.R

class XpassPurchaseFragment(
    viewModelFactory: ViewModelFactory<PurchaseViewModel2>,
) : BaseFragment(R.layout.xpass_fragment_purchase) {

    /**
     * The factory passed to the constructor builds the view model lazily on first access, and the
     * instance is kept across configuration changes.
     */
    private val viewModel: PurchaseViewModel2 by viewModels { viewModelFactory }
    private val viewBinding by viewBindingDelegate(XpassFragmentPurchaseBinding::bind)

    override fun onViewReady() {
        // The navigator must already hold an XpassPurchaseModel for this fragment; the cast to a
        // non-null type throws if it holds null or another type.
        val purchase = AppNavigator.getInstance().getResult(this) as XpassPurchaseModel
        // The model goes to the view model before any observer is attached, so the first
        // purchaseModelEvent can already reflect it.
        viewModel.purchaseModel = purchase

        // Each debounced listener runs in the view tree's lifecycle scope, or in a new MainScope
        // when no owner is found; a second tap within 500 ms of the first is dropped.
        viewBinding.btnBack.clicked(
            delayMillis = 500,
            scope = viewBinding.btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(),
        ) {
            viewModel.confirm()
        }

        viewBinding.checkBox.setOnCheckedChangeListener { _, flag ->
            viewModel.notifyPurchaseEnabled(flag)
        }

        viewBinding.txtPromo.apply {
            setInputViewListener(viewModel)
            applyStyle()
        }

        viewBinding.btnPrimary.clicked(
            delayMillis = 500,
            scope = viewBinding.btnPrimary.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(),
        ) {
            viewModel.doTapPrimary()
        }

        viewBinding.btnPromoApply.clicked(
            delayMillis = 500,
            scope = viewBinding.btnPromoApply.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(),
        ) {
            // The promo is submitted before reload is requested, keeping that order for the view
            // model.
            viewModel.doTapApplyPromo()
            viewModel.reload()
        }

        viewBinding.btnAddNewCard.clicked(
            delayMillis = 500,
            scope = viewBinding.btnAddNewCard.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(),
        ) {
            viewModel.goBack()
        }

        viewBinding.lblTerms.clicked(
            delayMillis = 500,
            scope = viewBinding.lblTerms.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(),
        ) {
            viewModel.doTapTerms()
        }

        // The observer fields are property initializers, so they already exist when this runs;
        // observing with viewLifecycleOwner detaches them when the view is destroyed, and a
        // recreated view registers them again.
        viewModel.purchaseModelEvent.observe(viewLifecycleOwner, purchaseObserver)
        viewModel.promoClearedEvent.observe(viewLifecycleOwner, showPromoApplyObserver)
        viewModel.cardEvent.observe(viewLifecycleOwner, plansObserver)
        viewModel.purchaseResultEvent.observe(viewLifecycleOwner, applyPromoObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, promoFailureObserver)
        viewModel.purchaseEnabledEvent.observe(viewLifecycleOwner, checkObserver)
        viewModel.backEvent.observe(viewLifecycleOwner, addCardObserver)
        viewModel.confirmEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.termsLinkEvent.observe(viewLifecycleOwner, urlObserver)
        viewModel.purchaseSuccessEvent.observe(viewLifecycleOwner, purchaseSuccessObserver)
        viewModel.purchaseFailedEvent.observe(viewLifecycleOwner, purchaseErrorObserver)
        viewModel.termsMessageEvent.observe(viewLifecycleOwner, plansErrorObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, hudObserver)
        viewModel.reloadEvent.observe(viewLifecycleOwner, refreshObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after the add-card screen is closed.
        viewModel.refresh()
    }

    private val purchaseObserver = Observer<XpassPurchaseModel?> {
        bindPurchaseModel(it)
    }

    private fun bindPurchaseModel(model: XpassPurchaseModel?) {
        // A null model from purchaseModelEvent leaves the views as they are.
        model?.let { loadView(it) }
    }

    private fun loadView(purchaseModel: XpassPurchaseModel) {
        viewBinding.titleLabel.setTextValue(purchaseModel.displayName)

        purchaseModel.plan.let {
            // For a plan named Gold priced 49 this shows "Gold - 49".
            viewBinding.lblPoints.setTextValue(
                "${it.name} - ${it.price}"
            )
        }

        viewBinding.descriptionLabel.setTextValue("Confirm your purchase using your preferred credit card.")
        viewBinding.lblTerms.apply {
            text = buildTermsText(context.resources)
            // setOnClickListener replaces the terms listener set in onViewReady, so each bind
            // installs a fresh debounced listener that calls doTapTerms.
            clicked(
                delayMillis = 500,
                scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(),
            ) { viewModel.doTapTerms() }
        }

        bindCard(purchaseModel.cardModel)
        bindPurchaseSummary(purchaseModel)
    }

    private fun bindPurchaseSummary(purchaseModel: XpassPurchaseModel) {
        // Also called after a promo is applied, so the three price labels show the discounted
        // figures while the rest of the screen stays as bound.
        viewBinding.subtotalPriceLabel.text = purchaseModel.subText
        viewBinding.taxPriceLabel.text = purchaseModel.taxText
        viewBinding.totalPriceLabel.text = purchaseModel.totText
    }

    private fun buildTermsText(resources: Resources): CharSequence {
        val termsString = SpannableStringBuilder(resources.getString(R.string.purchase_terms_and_conditions))
        // Underline and bold are applied only to the highlight string inside the full terms text,
        // marking the part the user taps.
        return termsString.applySpansToSubstring(
            subString = resources.getString(R.string.purchase_terms_highlight_text),
            UnderlineSpan(),
            StyleSpan(Typeface.BOLD),
        )
    }

    private fun bindCard(card: XpassCardModel) {
        // An empty card number is treated as no saved card and shows the empty state instead of
        // the card details.
        if (card.number.isNotEmpty()) {
            // Lowercased so the card type label appears in one casing whatever the model holds.
            viewBinding.typeLabel.text = card.creditCardType.lowercase()
            viewBinding.numberLabel.text =
                viewBinding.numberLabel.context.getString(R.string.card_number_mask, card.number)
            viewBinding.lblExpiry.text = card.formatExpiryLabel(viewBinding.lblExpiry.context)
            setPaymentVisibility(false)
        } else {
            setPaymentVisibility(true)
        }
    }

    /**
     * When isEmpty is true, the empty title is shown. Otherwise the change-payment view is
     * shown and the title is hidden. The add-card view is shown in both cases.
     */
    private fun setPaymentVisibility(isEmpty: Boolean) {
        viewBinding.lblEmptyTitle.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewBinding.viewPaymentChange.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewBinding.viewAddNewCard.visibility = View.VISIBLE
    }

    private val purchaseSuccessObserver = Observer<Void?> {
        handlePurchaseSuccess()
    }

    private fun handlePurchaseSuccess() {
        AppLogger.log("handlePurchaseSuccess")
        // The alert model is configured and then passed as the navigation argument to the alert
        // screen; its primary button leaves this screen with a null result.
        XpassAlertModel.createSuccess("Your payment has been successfully processed").apply {
            setPrimaryButton(R.string.xpass_alert_primary_continue) {
                AppNavigator.getInstance().navigateBack(this@XpassPurchaseFragment, null)
            }
            setSecondaryButton(0)
            AppNavigator.getInstance().navigate(this@XpassPurchaseFragment, R.id.xpass_alert_fragment, this)
        }
    }

    private val purchaseErrorObserver = Observer<Void?> { handlePurchaseError() }

    private fun handlePurchaseError() {
        AppLogger.log("handlePurchaseError")
        XpassAlertModel.createError("Could not complete this purchase").apply {
            setPrimaryButton(R.string.xpass_alert_primary_continue) {
                AppNavigator.getInstance().navigateBack(this@XpassPurchaseFragment, null)
            }
            // The secondary button gets a label but a null action.
            setSecondaryButton(R.string.xpass_alert_secondary_mistake, null)
            AppNavigator.getInstance().navigate(this@XpassPurchaseFragment, R.id.xpass_alert_fragment, this)
        }
    }

    /**
     * purchaseResultEvent carries the updated purchase model, which supplies the new totals after
     * a promo.
     */
    private val applyPromoObserver = Observer<XpassPurchaseModel> {
        handleTapApplyPromo(it)
    }

    private fun handleTapApplyPromo(purchase: XpassPurchaseModel) {
        AppLogger.log("handleTapApplyPromo")
        // The lambda passed to showPromoState calls refresh on the view model.
        viewBinding.txtPromo.showPromoState(true) {
            viewModel.refresh()
        }
        // Disables the field and hides the apply button so the same code cannot be sent again
        // until the promo is cleared.
        onPromoApplied(purchase)
    }

    private val promoFailureObserver = Observer<String?> {
        handleApplyPromoFailure(it)
    }

    private fun handleApplyPromoFailure(message: String?) {
        // The message is only logged; the user sees the failed promo state, not this text.
        AppLogger.log("handleApplyPromoFailure $message")
        viewBinding.txtPromo.showPromoState(false)
    }

    private fun onPromoApplied(purchaseModel: XpassPurchaseModel) {
        viewBinding.txtPromo.isEnabled = false
        viewBinding.btnPromoApply.visibility = View.GONE
        bindPurchaseSummary(purchaseModel)
    }

    private val showPromoApplyObserver = Observer<Void?> {
        showPromoApply()
    }

    private fun showPromoApply() {
        viewBinding.btnPromoApply.visibility = View.VISIBLE
        // When the promo is cleared, the apply button is shown again, the field's error is cleared
        // and the field is enabled for a new code.
        viewBinding.txtPromo.markErrorState()
        viewBinding.txtPromo.isEnabled = true
    }

    private val plansObserver = Observer<CardSession> {
        bindPlans(it)
    }

    /**
     * Despite its name this fills only the account name and email from the card session.
     */
    private fun bindPlans(session: CardSession) {
        viewBinding.nameLabel.text = session.name
        viewBinding.userEmailLabel.text = session.email
    }

    private val closeObserver = Observer<Void?> {
        handleTapClose()
    }

    private val addCardObserver = Observer<Void?> {
        handleTapAdd()
    }

    private val checkObserver = Observer<Boolean> {
        handleTapCheck(it)
    }

    /**
     * The view model supplies the terms URL through termsLinkEvent and AlertHelper opens it.
     */
    private val urlObserver = Observer<String> { url ->
        AlertHelper.defaultInstance.openUrl(url)
    }

    private val plansErrorObserver = Observer<String> {
        handleErrorPlans(it)
    }

    private fun handleErrorPlans(message: String) {
        AppLogger.log("handleErrorPlans")
        // Unlike the purchase alerts, no primary action is set here, so the alert keeps whatever
        // the model provides by default.
        XpassAlertModel.createError(message).apply {
            setSecondaryButton(0)
            AppNavigator.getInstance().navigate(this@XpassPurchaseFragment, R.id.xpass_alert_fragment, this)
        }
    }

    private val refreshObserver = Observer<Void?> {
        handleRefresh()
    }

    private fun handleRefresh() {
        // A reload only hides the keyboard; the promo text and its state are left untouched.
        clearPromoInput()
    }

    private val hudObserver = Observer<Boolean> {
        toggleHud(it)
    }

    private fun toggleHud(isVisible: Boolean) {
        // The loading stream's Boolean maps straight to showing or hiding the HUD view.
        if (isVisible) {
            viewBinding.hudView.show()
        } else {
            viewBinding.hudView.hide()
        }
    }

    private fun setPrimaryEnabled(enabled: Boolean) {
        // Checked enables the button. Unchecked disables it.
        viewBinding.btnPrimary.isEnabled = enabled
    }

    private fun clearPromoInput() {
        viewBinding.txtPromo.hideKeyboard()
    }

    private fun handleTapClose() {
        AppLogger.log("handleTapClose")
        // Reached through confirmEvent, which the back button path feeds by calling confirm.
        AppNavigator.getInstance().close(this)
    }

    private fun handleTapAdd() {
        AppLogger.log("handleTapAdd")
        // Opens the add-card screen; onResume refreshes the view model on the way back.
        AppNavigator.getInstance().navigate(this, R.id.xpass_add_card_fragment)
    }

    private fun handleTapCheck(flag: Boolean) {
        AppLogger.log("handleTapCheck")
        // The checkbox does not enable the button itself; it reports to the view model, and the
        // button follows the value that comes back on purchaseEnabledEvent.
        setPrimaryEnabled(flag)
    }

}

/**
 * A click handler that ignores repeated taps for [delayMillis] (see CommonActionListener).
 */
private fun View.clicked(delayMillis: Long, scope: CoroutineScope, action: (View) -> Unit) =
    setOnClickListener(CommonActionListener(delayMillis, scope, action))
