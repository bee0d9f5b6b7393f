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
import app.checkout.state.BillingViewState
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.DataChangeListener
import com.cyvator.core.billing.detail.BillingDetailContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentBillingDetailBinding
import listitems.LoadingItem
import adapter.DatePickerAdapter
import billinginfo.BankingInfoItem
import billinginfo.PaymentInfoItem

class BillingDetailFragment(
    viewModelFactory: ViewModelFactory<BillingDetailContract.ViewModel>,
    private val brandService: ScheduleRepository
) : MvpFragment<BillingViewState, BillingState>(), DataChangeListener {

    override val viewModel: BillingDetailContract.ViewModel by viewModels<BillingDetailContract.ViewModel> { viewModelFactory }
    override val binding: FragmentBillingDetailBinding by FragmentViewBindingProperty<FragmentBillingDetailBinding>(R.layout.fragment_billing_detail)
    private val adapter = DatePickerAdapter()

    private var shouldShowAlert: Boolean = false

    override val viewOrThrow: View
        get() = binding.contentView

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
        // Posting Idle on every start, including a return from another screen, lets the view model
        // restart its flow each time the fragment becomes visible.
        postEvent(BillingState.Idle)
    }

    override fun renderState(state: BillingViewState) {
        super.renderState(state)
        binding.error = state.isError
        binding.title = state.email
        val items = mutableListOf<Any>()
        // While loading, the list holds only the loading row, replacing any earlier rows because
        // the adapter is refreshed below.
        if (state.isLoading) {
            items.add(LoadingItem(R.layout.item_loading_billing_detail))
        } else {
            // Banking info is shown only outside regional groups; the payment row is added in
            // every non-loading state.
            if (brandService.brand.isNotRegionalGroup) {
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
            // Nothing clears the flag, so one qualifying state keeps both CTAs passing true to the
            // next screen for the rest of this fragment's life.
            shouldShowAlert = true
        }
        // The alert flag is updated before the list is set, so a click fired by the new rows
        // already sees the latest value.
        adapter.setListItems(items, refresh = true)
    }

    private fun onBankingInfoCtaClicked() {
        findNavController().navigate(
            AuthScreens.Destinations.bankingInfo(
                source = "Billing Details Screen",
                shouldShowAlert = shouldShowAlert,
                bankingDto = viewModel.getCurrentState().bankingDetails
            )
        )
    }

    private fun onPaymentInfoCtaClicked() {
        findNavController().navigate(
            AuthScreens.Destinations.paymentInfo(
                source = "Billing Details Screen",
                shouldShowAlert = shouldShowAlert,
                billingDto = viewModel.getCurrentState().billingDetails
            )
        )
    }

    override fun onDataChanged() = postEvent(BillingState.Refresh)

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "banking_default_alert" -> {
                    // A non-String payload becomes null through the safe cast, which falls back to
                    // the default alert text.
                    showBankingAlert(action.data as? String?)
                }
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showBankingAlert(message: String?) {
        val alertText = when {
            // An empty message is treated like a missing one, so the dialog never shows blank
            // text.
            message.isNullOrEmpty() -> getString(R.string.banking_alert_default_text)
            else -> message
        }
        val alertBtnText = getString(R.string.banking_alert_button_text)
        CommonAlertDialog.newInstance(alertText, alertBtnText, true, parentFragmentManager)
    }
}
