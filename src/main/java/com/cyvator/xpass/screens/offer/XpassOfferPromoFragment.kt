/*
 * Shows a promotional plan offer and turns each view-model event into navigation or a browser
 * page. setupViews wires the close button and registers observers on seven view-model streams. It
 * then either shows the plans list passed in navigation params or asks the view model to load one,
 * and binds the custom tab. A redeem tap sends the shown offer's id to the view model, and the
 * outcome comes back as a purchase model, a no-card event or an error message, each opening
 * another screen. Login and close also round-trip through the view model before anything happens
 * on screen.
 */
package com.cyvator.xpass.screens.offer

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import xpass.offer.XpassOfferPromoModel
import xpass.offer.XpassOfferPromoViewModel
import com.myperformanceiq.yogasix.R
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import app.alert.AlertBackAction
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBinding
import ui.extensions.highlightText
import app.ui.binding2.XpassFragmentOfferPromoBinding
import app.location.AppLogger
import app.location.AppNavigator

/**
 * Because the constructor takes an argument, recreating this fragment needs a fragment factory
 * that supplies the view model factory; the default one requires an empty constructor.
 */
class XpassOfferPromoFragment(viewModelFactory: ViewModelFactory<XpassOfferPromoViewModel>) :
    BaseFragment(R.layout.xpass_fragment_offer_promo) {

    /**
     * Bound to the context and added as a lifecycle observer in setupViews, so openUrl is only
     * reached after that setup.
     */
    private val chromeTab = ChromeCustomTab(false)
    private val viewModel by viewModels<XpassOfferPromoViewModel> { viewModelFactory }
    private val viewBinding by viewBinding(XpassFragmentOfferPromoBinding::bind)

    override fun setupViews() {
        // The xpass screen passes the default package; the onboarding's redeem passes none, and
        // the view model then loads the default package itself.
        val params = AppNavigator.get().getParams(this) as? XpassPlansListModel
        // Close does not close directly: the view model emits refreshEvent, and closeObserver then
        // closes the fragment.
        viewBinding.btnClose.setOnClickListener { viewModel.triggerRefresh() }
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.promo.observe(viewLifecycleOwner, uiStateObserver)
        viewModel.refreshEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.noCardEvent.observe(viewLifecycleOwner, addCardObserver)
        viewModel.purchase.observe(viewLifecycleOwner, purchaseObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.brandName.observe(viewLifecycleOwner, loginObserver)
        viewModel.redeemable.observe(viewLifecycleOwner, loginVisibilityObserver)
        // A missing parameter or one of another type gives null from the as? cast, which falls
        // back to loadPromo.
        params?.let { viewModel.showPromo(it) } ?: viewModel.loadPromo()
        chromeTab.bind(requireContext())
        lifecycle.addObserver(chromeTab)
    }

    override fun onResume() {
        super.onResume()
        // The view model is told to resume when this fragment resumes, which is also when the
        // user returns from the custom tab.
        viewModel.doResume()
    }

    private val uiStateObserver = Observer<XpassOfferPromoModel> { model -> handleLoadView(model) }

    private fun handleLoadView(model: XpassOfferPromoModel) {
        AppLogger.crashlytics("handleLoadView")
        // The listener is replaced on every new promo, so a tap always redeems the id of the offer
        // currently shown.
        viewBinding.btnRedeemOffer.setOnClickListener { viewModel.doTapRedeem(model.id) }
        viewBinding.lblTitleHeader.text = model.title
        viewBinding.lblPlanName.text = model.name
        viewBinding.lblDescription.text = model.description
        viewBinding.lblFooter.text = model.footer
    }

    private val errorObserver = Observer<String> { message -> handleErrorRedeem(message) }

    private fun handleErrorRedeem(message: String) {
        AppLogger.crashlytics("handleErrorRedeem")
        // Builds an error alert from the message, sets its primary button, makes back act as the
        // primary button, and passes the alert as the argument of the alert screen.
        XpassAlertModel.createError(message).apply {
            setPrimaryButton(0)
            updateAlertBackAction(AlertBackAction.PRIMARY)
        }.also { AppNavigator.get().navigate(this, R.id.xpass_alert_fragment, it) }
    }

    private val purchaseObserver = Observer<XpassPurchaseModel> { model ->
        handleShowPurchase(model)
    }

    private fun handleShowPurchase(model: XpassPurchaseModel) {
        AppLogger.crashlytics("handleShowPurchase")
        AppNavigator.get().navigate(this, R.id.xpass_purchase_fragment, model)
    }

    /**
     * No-card and refresh events carry no data, so the Void? value is ignored.
     */
    private val addCardObserver = Observer<Void?> { handleShowCard(it) }

    private fun handleShowCard(void: Void?) {
        AppLogger.crashlytics("handleShowCard")
        AppNavigator.get().navigate(this, R.id.xpass_add_card_fragment)
    }

    private val loginObserver = Observer<String> { brandString -> handleTapLogin(brandString) }

    private fun handleTapLogin(brandString: String) {
        AppLogger.crashlytics("handleTapLogin")
        openLoginPage(brandString)
    }

    private fun openLoginPage(brandString: String) {
        // The brand value published by the view model fills the brand query parameter of the login
        // URL.
        chromeTab.openUrl("https://members.studio-portal.example/auth/login?mobile=true&brand=$brandString")
    }

    private val loginVisibilityObserver = Observer<Boolean> { shouldShow -> handleLoginVisibility(shouldShow) }

    private fun handleLoginVisibility(shouldShow: Boolean) {
        // The button is shown only while redeemable is true; its label joins two strings, with the
        // second highlighted in black.
        if (shouldShow) {
            viewBinding.btnLogin.visibility = View.VISIBLE
            viewBinding.btnLogin.text = SpannableStringBuilder(
                getString(R.string.xpass_onboarding_signin_text1)
            ).append(
                requireContext().highlightText(
                    getString(R.string.xpass_onboarding_signin_text2),
                    color = ContextCompat.getColor(requireContext(), R.color.black)
                )
            )
            // The tap only asks the view model to publish brandName; loginObserver then opens the
            // login page.
            viewBinding.btnLogin.setOnClickListener { viewModel.publishBrandName() }
        } else {
            viewBinding.btnLogin.visibility = View.GONE
        }
    }

    private val closeObserver = Observer<Void?> { handleTapClose(it) }

    private fun handleTapClose(void: Void?) {
        AppLogger.crashlytics("handleTapClose")
        AppNavigator.get().close(this)
    }
}
