/*
 * Shows a user's billing details as a list of cards, rebuilt from each view-model state. While
 * loading, the list holds one placeholder row. Otherwise it holds an optional banking card and a
 * payment card, and tapping either one navigates to an add-bank or add-payment screen. The
 * shouldShowAlert flag is set from state and passed on those navigations as isFirstOption. A
 * navigation action named banking_default_alert opens a dialog instead of navigating.
 */
package com.cyvator.billing.detail

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBindingProperty
import app.brand.isNotRegionalGroup
import app.di.ViewModelFactory
import app.services.ScheduleRepository
import billing.state.BillingState
import com.cyvator.core.billing.detail.BillingDetailContract.ViewState as BillingViewState
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.BillingPresenter
import com.cyvator.core.billing.detail.BillingDetailContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentBillingDetailBinding
import adapter.AdapterItem
import adapter.BaseViewHolder
import com.cyvator.purchase.PaymentNavigation
import adapter.DatePickerAdapter
import billinginfo.BankingInfoItem
import billinginfo.PaymentInfoItem

class BillingDetailFragment(
    viewModelFactory: ViewModelFactory<BillingDetailContract.ViewModel>,
    private val brandService: ScheduleRepository
) : MvpFragment<BillingViewState, BillingState>(), BillingPresenter {

    override val viewModel: BillingDetailContract.ViewModel by viewModels<BillingDetailContract.ViewModel> { viewModelFactory }
    override val binding: FragmentBillingDetailBinding by FragmentViewBindingProperty<BillingDetailFragment, FragmentBillingDetailBinding>(R.layout.fragment_billing_detail)
    /**
     * One adapter is kept for the fragment's life, and each state update replaces its whole item
     * list.
     */
    private val adapter = DatePickerAdapter()

    private var shouldShowAlert: Boolean = false

    override fun getViewOrThrow(): View = binding.coordinatorLayout

    override val screenName: String
        get() = "BillingDetailFragment"

    override fun onViewReady() {
        super.onViewReady()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        binding.user = this
        binding.session = this
    }

    override fun onStart() {
        super.onStart()
        // Posts Idle on every start, which includes coming back from the add-bank or add-payment
        // screens.
        postEvent(BillingState.Idle)
    }

    override fun onViewStateUpdate(state: BillingViewState) {
        super.onViewStateUpdate(state)
        binding.setLoading(state.isLoading)
        binding.title = state.email
        val items = mutableListOf<AdapterItem<*>>()
        // While loading, only the placeholder row is listed, so neither card's click handler can
        // fire.
        if (state.isLoading) {
            items.add(AdapterItem<BaseViewHolder>(R.layout.item_loading_billing_detail))
        } else {
            // The banking card appears only when the studio type reports isNotRegionalGroup. The
            // payment card is added in both cases and comes after it.
            if (brandService.getStudioType().isNotRegionalGroup) {
                items.add(
                    BankingInfoItem(
                        bankingDto = state.bankingDetails,
                        state = true,
                        click = {
                            onBankingInfoCtaClicked()
                        }
                    )
                )
            }

            items.add(
                PaymentInfoItem(
                    billing = state.billingDetails,
                    state = true,
                    click = {
                        onPaymentInfoCtaClicked()
                    }
                )
            )
        }

        // Once set, the flag stays on for later states
        if (state.bankingDetails?.isDefault == false && state.billingDetails?.isDefault == false) {
            // Both details must be present and non-default. If bankingDetails is null, null ==
            // false is false, so the flag keeps its earlier value.
            shouldShowAlert = true
        }
        // refresh = true is passed on every update, for loading and loaded lists alike.
        adapter.setListItems(items, refresh = true)
    }

    private fun onBankingInfoCtaClicked() {
        // The details come from the view model's state at tap time, not from the state that built
        // the card.
        findNavController().navigate(
            PaymentNavigation.displayAddBank(
                referringScreen = "Billing Details Screen",
                isFirstOption = shouldShowAlert,
                billingDetails = viewModel.getState().bankingDetails
            )
        )
    }

    private fun onPaymentInfoCtaClicked() {
        findNavController().navigate(
            PaymentNavigation.displayAddPayment(
                referringScreen = "Billing Details Screen",
                isFirstOption = shouldShowAlert,
                billingDetails = viewModel.getState().billingDetails
            )
        )
    }

    /**
     * Presenter callbacks become view-model events: a data change posts Failed, and a shown
     * rationale posts Idle.
     */
    override fun onDataChanged() = postEvent(BillingState.Failed)

    override fun onRationaleShown() = postEvent(BillingState.Idle)

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "banking_default_alert" -> {
                    // A payload that isn't a String becomes null through the safe cast, so the
                    // dialog then shows the default text.
                    showBankingAlert(action.data as? String?)
                }
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showBankingAlert(message: String?) {
        val alertText = when {
            // Null and empty messages both fall back to the default alert text.
            message.isNullOrEmpty() -> getString(R.string.banking_alert_default_text)
            else -> message
        }
        val alertBtnText = getString(R.string.banking_alert_button_text)
        CommonAlertDialog.newInstance(alertText, alertBtnText, true, parentFragmentManager)
    }
}
