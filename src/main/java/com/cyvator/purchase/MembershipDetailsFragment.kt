/*
 * Shows one membership's payment details. onViewReady wires the binding: it sets this fragment as
 * presenter, takes the subtitle and title from the navigation arguments, and attaches a vertical
 * list. Each view state then sets the error text and replaces the list with either a loading row
 * or a payment-info row. A data-change callback is forwarded to the view model as an empty event.
 */
package com.cyvator.purchase

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CompositeListener
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.purchase.MembershipDetailsContract
import databinding.FragmentMembershipDetailsBinding
import app.di.ViewModelFactory
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.loading.LoadingItem
import app.purchase2.MembershipDetailsFragmentArgs
import payment.PaymentInfoItem
import app.checkout.state.BillingViewState
import app.checkout.state.ViewEvent

class MembershipDetailsFragment(
    viewModelFactory: ViewModelFactory<MembershipDetailsContract.ViewModel>
) : MvpFragment<BillingViewState, ViewEvent>(), CompositeListener {

    /**
     * Created lazily by the fragment delegate from the injected factory, so the view model
     * outlives view recreation.
     */
    override val viewModel by viewModels<MembershipDetailsContract.ViewModel> { viewModelFactory }

    override val binding: FragmentMembershipDetailsBinding by FragmentViewBindingProperty(R.layout.fragment_membership_details)

    private val detailArgs: MembershipDetailsFragmentArgs by navArgs()

    /**
     * Created once per fragment instance and reattached in onViewReady, so it can outlive a
     * recreated view.
     */
    private val adapter: DatePickerAdapter = DatePickerAdapter()

    override val screenName: String
        get() = "MembershipDetailsFragment"

    override fun onViewReady() {
        with(binding) {
            setPresenter(this@MembershipDetailsFragment)
            // The subtitle and title come from the caller's navigation arguments, not from view
            // state, so they stay fixed while states arrive.
            subtitleText = detailArgs.membershipName
            setTitleText(detailArgs.priceDescription)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
    }

    override fun onViewStateUpdate(state: BillingViewState) {
        binding.errorText = state.error
        val items = mutableListOf<AdapterItem<*>>()
        // Loading and loaded are exclusive: the list always holds exactly one row, either the
        // loading placeholder or the billing details.
        when (state.isLoading) {
            true -> items.add(LoadingItem(R.layout.item_loading_billing_detail))
            else -> {
                items.add(PaymentInfoItem(state.billingDetails, R.string.membership_payment_title))
            }
        }
        adapter.submitItems(items, true)
    }

    override fun onDataChanged() {
        // onDataChanged carries no data of its own, so it is forwarded as ViewEvent.Empty and the
        // view model decides what to do.
        postEvent(ViewEvent.Empty)
    }
}
