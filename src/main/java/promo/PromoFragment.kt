/*
 * Shows a promotional offer screen and turns its view-model events into navigation. Taps on the
 * close button, the maybe-later label and the redeem button go to PromoViewModel. Its one-shot
 * events are observed to go back, open the add-card screen, open the purchase screen with a
 * purchase model, or show an error alert built from a message.
 */
package promo

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.di.ViewModelFactory
import app.location.AppLogger
import app.location.AppNavigator
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassPromoFragmentBinding
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPurchaseModel

class PromoFragment(
    viewModelFactory: ViewModelFactory<PromoViewModel>
) : BaseFragment(R.layout.xpass_promo_fragment) {

    private val viewBinding by viewBinding(this, XpassPromoFragmentBinding::bind)
    /**
     * The view model is built by the factory passed into the constructor and is kept for the life
     * of the fragment, not recreated with the view.
     */
    private val viewModel: PromoViewModel by viewModels { viewModelFactory }

    override fun setUpViews() {
        viewBinding.closeButton.setOnClickListener { viewModel.onBackTapped() }
        viewBinding.maybeLaterLabel.setOnClickListener { viewModel.onCloseTapped() }
        viewBinding.redeemButton.setOnClickListener { viewModel.doTapOffer() }

        // Observing with viewLifecycleOwner ties each observer to the current view, so events stop
        // arriving once the view is destroyed.
        viewModel.tapCloseEvent.observe(viewLifecycleOwner, tapCloseObserver)
        // A successful tax lookup leads straight to the add-card screen, carrying no data with it.
        viewModel.taxLoadedEvent.observe(viewLifecycleOwner, showCardObserver)
        viewModel.purchaseEvent.observe(viewLifecycleOwner, purchaseObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
    }

    override fun close() {
        AppNavigator.instance.navigateBack(this)
    }

    private val tapCloseObserver = Observer<Void> {
        AppLogger.log("handleTapClose")
        AppNavigator.instance.navigateBack(this)
    }
    private val errorObserver = Observer<String> { message ->
        AppLogger.log("handleShowError")
        val model = XpassAlertModel.createError(message)
        model.setPrimaryButton(0)
        AppNavigator.instance.navigateWithModel(this, R.id.xpass_alert_fragment, model)
    }
    private val showCardObserver = Observer<Void> {
        AppLogger.log("handleShowCard")
        AppNavigator.instance.navigate(this, R.id.xpass_add_card_fragment)
    }
    private val purchaseObserver = Observer<XpassPurchaseModel> { model ->
        AppLogger.log("handleShowPurchase")
        AppNavigator.instance.navigateWithModel(this, R.id.xpass_purchase_fragment, model)
    }
}
