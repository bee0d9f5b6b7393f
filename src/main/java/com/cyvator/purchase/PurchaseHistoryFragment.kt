/*
 * Shows the purchase history as a list, driven by a view model built from the injected factory.
 * onViewReady sets up the recycler view, the title and the listener. After that, each
 * PackageListState pushes the loading, error and empty flags into the binding and refreshes the
 * adapter's rows. A data-change callback posts a navigate-back effect instead of reloading.
 */
package com.cyvator.purchase

import adapter.DatePickerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CompositeListener
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.purchase.PurchaseHistoryContract
import com.cyvator.databinding.FragmentPerformanceHistoryBinding
import app.di.ViewModelFactory
import app.ui.extensions.addDecorationIfAbsent
import app.purchase.items.PurchaseHistoryItem
import app.checkout.state.CheckoutEffect
import app.checkout.state.PackageListState
import app.binding.FragmentViewBindingProperty

internal class PurchaseHistoryFragment(
    viewModelFactory: ViewModelFactory<PurchaseHistoryContract.ViewModel>
) : MvpFragment<PackageListState, CheckoutEffect>(), CompositeListener {
    override val viewModel: PurchaseHistoryContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentPerformanceHistoryBinding by FragmentViewBindingProperty(R.layout.fragment_performance_history)
    private val historyAdapter = DatePickerAdapter()

    override val screenName = "PurchaseHistoryFragment"

    override fun onDataChanged() {
        // Any data change closes this screen by emitting the back-navigation effect.
        postEvent(CheckoutEffect.NavigateBack)
    }

    override fun onViewReady() {
        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = historyAdapter
                // The same keyline dimension pads all four sides, and toInt drops any fractional
                // pixel.
                resources.getDimension(R.dimen.keyline_1).toInt().let { padding ->
                    setPadding(padding, padding, padding, padding)
                }
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(requireContext().resources.getDrawable(R.drawable.divider))
                    addDecorationIfAbsent(this)
                }
            }
            title = getString(R.string.title_purchase_history)
            // Passes this fragment, as its CompositeListener, to the binding through setCourse.
            setCourse(this@PurchaseHistoryFragment)
        }
    }

    override fun onViewStateUpdate(state: PackageListState) {
        with(binding) {
            setLoaded(state.isLoading)
            // The binding's isFavorite flag holds whether an error message is present, and the
            // branch below reads it back.
            isFavorite = state.errorMessage != null
            // Enable empty state view
            isEnabled = !state.isLoading && state.data.isEmpty()
            appBarLayout.apply {
                // An error takes precedence over the empty state. For example, with loading false,
                // no data and an error message, only the error text is set. When neither flag
                // holds, no text is set here.
                if (isFavorite) {
                    setMessage(state.errorMessage)
                } else if (isEnabled) {
                    setActionLabel(getString(R.string.empty_purchase_history_title))
                    setMessage(getString(R.string.empty_purchase_history_subtitle))
                }
            }
            // Rows are replaced on every state, including loading and error states, with each
            // entry mapped to one PurchaseHistoryItem.
            historyAdapter.updateItems(state.data.map { PurchaseHistoryItem(it) }, makeListImmutable = true)
        }
    }
}
