/*
 * Shows the home list and turns view model events into screen navigation. bindViewModel creates
 * the adapter, attaches it to the recycler view and subscribes one observer per view model stream,
 * all bound to the view lifecycle. It then calls refresh, so the first load runs only after every
 * observer is listening. Each handler logs its name and navigates through the shared AppNavigator,
 * passing a model or id as the argument where there is one. onDestroyView detaches the fragment
 * from that navigator again.
 */
package xpass.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.ViewBindingDelegate
import app.di.ViewModelFactory
import app.location.AppLogger
import app.location.AppNavigator
import app.model.AccountType2
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentHomeBinding
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import ui.home.HomeAdapter

/**
 * The view model factory comes in through the constructor, so whatever creates this fragment must
 * supply it; viewModels uses it lazily, on the first access of viewModel.
 */
class HomeFragment2(viewModelFactory: ViewModelFactory<XpassHomeViewModel>) : BaseFragment(R.layout.xpass_fragment_home) {

    private val viewModel: XpassHomeViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Assigned in bindViewModel before the list observer is registered, so handleListUpdate never
     * sees it uninitialised.
     */
    private lateinit var homeAdapter: HomeAdapter

    private val viewBindingProperty = ViewBindingDelegate(this, XpassFragmentHomeBinding::bind)
    private val viewBinding by viewBindingProperty

    /**
     * Streams typed Void carry no payload, so their handlers ignore the argument and react only to
     * the event firing.
     */
    private val loadViewObserver = Observer<Void> { handleLoadView(it) }
    private val listObserver = Observer<List<Any?>?> { handleListUpdate(it) }
    private val errorObserver = Observer<String?> { handleShowError(it) }
    private val showCardObserver = Observer<Void> { handleShowCard(it) }
    private val purchaseObserver = Observer<XpassPurchaseModel?> { handleShowPurchase(it) }

    private val studioObserver = Observer<String?> { handleTapStudio(it) }
    private val tapBookObserver = Observer<Void> { handleTapBook(it) }
    private val tapBuyObserver = Observer<Void> { handleTapBuy(it) }

    override fun bindViewModel() {
        // The adapter gets the view model itself and a lambda that returns the fragment's
        // lifecycleScope.
        homeAdapter = HomeAdapter(viewModel, scopeProvider = { lifecycleScope })
        viewBinding.rvHome.adapter = homeAdapter

        // Observing with viewLifecycleOwner ends these subscriptions when the view is destroyed,
        // not when the fragment is, so a recreated view does not collect duplicate observers.
        viewModel.studios.observe(viewLifecycleOwner, listObserver)
        viewModel.loadEvent.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.showCardEvent.observe(viewLifecycleOwner, showCardObserver)
        viewModel.purchaseModel.observe(viewLifecycleOwner, purchaseObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)

        viewModel.studioSelected.observe(viewLifecycleOwner, studioObserver)
        viewModel.tapBookEvent.observe(viewLifecycleOwner, tapBookObserver)
        viewModel.tapBuyEvent.observe(viewLifecycleOwner, tapBuyObserver)

        // Called last so that the events refresh fires at once reach observers that are already
        // registered.
        viewModel.refresh()
    }

    /**
     * Detaches from the navigator.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppNavigator.instance().detach(this)
    }

    private fun handleLoadView(void: Void?) {
        AppLogger.log("handleLoadView")
    }

    private fun handleShowCard(void: Void?) {
        AppLogger.log("handleShowCard")

        AppNavigator.instance().navigate(this, R.id.xpass_add_card_fragment)
    }

    private fun handleShowError(message: String?) {
        AppLogger.log("handleShowError")

        // The error stream must carry a non-null message, because a null value makes the !! throw.
        var alertModel: XpassAlertModel = XpassAlertModel.createError(message!!)
        alertModel.setSecondaryButton(0)
        AppNavigator.instance().navigate(this, R.id.xpass_alert_fragment, alertModel)

    }

    private fun handleShowPurchase(purchaseModel: XpassPurchaseModel?) {
        AppLogger.log("handleShowPurchase")

        AppNavigator.instance().navigate(this, R.id.xpass_purchase_fragment, purchaseModel)
    }

    private fun handleListUpdate(models: List<Any?>?) {
        // Nulls are dropped and a null list becomes empty, so the adapter always gets a non-null
        // list; for example, [a, null, b] becomes [a, b].
        homeAdapter.replaceItems(models?.filterNotNull().orEmpty())
    }

    private fun handleTapBook(void: Void?) {
        AppLogger.log("handleTapBook")

        // Booking opens the schedule with AccountType2.FREE whatever the sign-in state.
        var launchModel = XpassScheduleModel(AccountType2.FREE)
        AppNavigator.instance().navigate(this, R.id.xpass_schedule_fragment, launchModel)
    }

    private fun handleTapBuy(void: Void?) {
        AppLogger.log("handleTapBuy")

        AppNavigator.instance().navigate(this, R.id.xpass_plans_fragment)
    }

    private fun handleTapStudio(studioId: String?) {
        AppLogger.log("handleTapStudio")

        // The studio id is passed unchanged and may be null.
        AppNavigator.instance().navigate(this, R.id.xpass_studio_fragment, studioId)
    }
}
