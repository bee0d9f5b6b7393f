/*
 * Lists the user's purchases, floating credits and subscriptions, and routes the user's actions.
 * Button clicks and row callbacks post MembershipEvent values to the view model. The view model
 * answers in two ways: view states, which onViewStateUpdate and renderItems turn into list rows,
 * and DisplayScreen navigation actions, which onNavigationAction maps by screen name to
 * navigation, a custom tab, or a store intent. The custom tab has to be bound and its observer
 * registered in onViewReady before openAccountWeb can use it. Retry clicks and the rationale
 * callback both go through onAction, which posts Refreshed.
 */
package com.cyvator.purchase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBindingProperty
import app.brand.Brand
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Purchase
import com.cyvator.core.RationaleCallback
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.MyPurchasesContract
import com.cyvator.widget.ChromeCustomTab
import databinding.FragmentMyPurchasesBinding
import app.di.ViewModelFactory
import ui.extensions.lowerCase
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.purchase2.formatPurchasePrice
import app.image.ErrorMessage
import app.purchase.items.CreditItem
import app.purchase.items.PackageSectionItem
import app.purchase.items.PurchaseActionsItem
import app.purchase.items.PurchaseItem
import app.purchase.items.SubscriptionItem
import app.purchase.items.SubscriptionsActionsItem
import app.checkout.state.MembershipEvent
import app.checkout.state.PurchaseViewState
import app.booking.items.ErrorRetryItem

class MyPurchasesFragment(
    viewModelFactory: ViewModelFactory<MyPurchasesContract.ViewModel>
) : MvpFragment<PurchaseViewState, MembershipEvent>(), RationaleCallback {

    override val viewModel by viewModels<MyPurchasesContract.ViewModel> { viewModelFactory }

    override val binding: FragmentMyPurchasesBinding by FragmentViewBindingProperty(R.layout.fragment_my_purchases)

    override val screenName: String
        get() = "MyPurchasesFragment"

    private val adapter: DatePickerAdapter = DatePickerAdapter()

    private val customTab = ChromeCustomTab(false)

    /**
     * Only DisplayScreen actions with a listed screen name are handled here. Every other action,
     * and any unlisted name, goes to the base class. The payload cast is unchecked: "membership"
     * needs a Purchase and "web" a String location id, and any other type throws
     * ClassCastException.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when {
            action is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "membership" -> openMembershipDetails(action.data as Purchase)
                    "web" -> openAccountWeb(action.data as String)
                    "plans" -> openPlans()
                    "history" -> openHistory()
                    "settings" -> openPlayStoreSubscriptions()
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    // Opens the membership account page of the current brand for the given location
    private fun openAccountWeb(locationId:String) {
        // The lowercased brand name picks the members-site URL, and the location id is appended as
        // the location_id query parameter. A name not listed falls back to the general site, which
        // has no location id.
        val brand = Brand.fromValue("yogasix").brand.lowerCase()
        val websiteUrl = when(brand){
            "purebarre" -> "https://members.brand-a.example/account/memberships?location_id=$locationId"
            "yogasix" -> "https://members.brand-b.example/account/memberships?location_id=$locationId"
            "stride" -> "https://members.brand-c.example/account/memberships?location_id=$locationId"
            "stretchlab" -> "https://members.brand-d.example/account/memberships?location_id=$locationId"
            "cyclebar" -> "https://members.brand-e.example/account/memberships?location_id=$locationId"
            "akt" -> "https://members.brand-f.example/account/memberships?location_id=$locationId"
            "rowhouse" -> "https://members.brand-g.example/account/memberships?location_id=$locationId"
            "clubpilates" -> "https://members.brand-h.example/account/memberships?location_id=$locationId"
            else -> "https://www.company.example/"
        }
        // This depends on customTab having been bound and observed in onViewReady.
        customTab.openUrl(websiteUrl)
    }

    private fun openMembershipDetails(it: Purchase) {
        // The price is resolved to plain text against the current resources, so the details screen
        // receives only strings and never a Purchase.
        findNavController().navigate(MembershipDestinations.membershipDetails(it.purchasedPackage.name, it.formatPurchasePrice().resolveToString(resources)))
    }

    private fun openPlans(){
        findNavController().navigate(MembershipDestinations.packagesScreen())
    }

    private fun openHistory(){
        findNavController().navigate(MembershipDestinations.displayHistory())
    }

    private fun openPlayStoreSubscriptions() {
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException. The catch block only prints the stack trace, so the tap does
        // nothing visible.
        try {
            val packageName = "com.example.app"
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
            )
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        }
    }

    override fun onViewReady() {
        // bind comes before registerObserver, and both must run before any openUrl call.
        customTab.bind(requireContext())
        customTab.registerObserver()
        with(binding.appBar) {
            // These post the same Closed and Cancelled events as the PurchaseActionsItem row
            // callbacks.
            negativeButton.setOnClickListener { postEvent(MembershipEvent.Closed) }
            positiveButton.setOnClickListener { postEvent(MembershipEvent.Cancelled) }
        }
        binding.setScreenState(this)
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapter
    }

    override fun onViewStateUpdate(state: PurchaseViewState) {
        with(binding) {
            setRefreshing(state.isLoading)
            setTitle(state.email)
            // Editable is the inverse of isPurchaseEnabled. The empty flag follows the error
            // alone, so an empty purchase list with no error is not "empty".
            setEditable(!state.isPurchaseEnabled)
            setEmpty(state.error != null)

            when (state.isLoading) {
                // While loading, the list is cleared so that stale rows do not show under the
                // refresh indicator.
                true -> adapter.clearItems()
                else -> renderItems(state)
            }
        }
    }

    private fun renderItems(state: PurchaseViewState) {
        val items = mutableListOf<AdapterItem<*>>()
        val onViewMembershipClick: (Purchase) -> Unit = { this.onViewMembershipClick(it) }
        val onClosed = { postEvent(MembershipEvent.Closed) }
        val onCancelled = { postEvent(MembershipEvent.Cancelled) }
        val onOpened = { postEvent(MembershipEvent.Opened) }

        when (state.error == null) {
            true -> {
                // The header is visible only when both lists are null or empty.
                binding.setHeaderVisible(state.purchases.isNullOrEmpty() && state.subscriptions.isNullOrEmpty())
                items.add(PackageSectionItem(state.studioName))
                // With no error, both purchases and subscriptions must be non-null, because the !!
                // calls throw otherwise. As an example of row order, take 2 purchases, 3 credits
                // and 1 subscription. The list is then: section, 2 purchase rows, credit, actions,
                // "GO" section, subscription row, subscription actions, which is 8 rows.
                items.addAll(state.purchases!!.map { PurchaseItem(it, onViewMembershipClick) })
                // The credit row appears only for a positive count, so zero hides it.
                if (state.floatingCredits > 0) {
                    items.add(CreditItem(state.floatingCredits))
                }
                items.add(PurchaseActionsItem(onClosed, onCancelled, state.isPurchaseEnabled))
                // With no subscriptions, the "GO" section and its actions are both skipped, and
                // the list ends at the purchase actions.
                if (!state.subscriptions.isNullOrEmpty()) {
                    items.add(PackageSectionItem( "GO"))
                }
                items.addAll(state.subscriptions!!.map { SubscriptionItem(it) })
                if (!state.subscriptions.isNullOrEmpty()) {
                    items.add(SubscriptionsActionsItem(onOpened))
                }
            }
            else -> {
                // On error, the whole list is this one retry row, and clicking it posts Refreshed
                // through onAction.
                items.add(
                    ErrorRetryItem(
                        title = ErrorMessage.Res(R.string.error_generic_title),
                        message = ErrorMessage.Res(R.string.error_generic_subtitle),
                        action = ErrorMessage.Res(R.string.retry),
                    ) { onAction() }
                )
            }
        }
        adapter.submitItems(items, true)
    }

    override fun onAction() {
        postEvent(MembershipEvent.Refreshed)
    }

    override fun onRationaleShown() {
        // Showing the rationale triggers the same refresh as the retry row.
        onAction()
    }

    private fun onViewMembershipClick(purchase: Purchase) {
        postEvent(MembershipEvent.ViewMembership(purchase))
    }
}
