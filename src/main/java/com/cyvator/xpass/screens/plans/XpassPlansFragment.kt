/*
 * Shows three lists of plans (packages, offers and memberships), each fed from a LiveData on
 * XpassViewModel, and turns the view model's one-shot events into navigation, alerts and a loading
 * overlay. In bindViews the adapters are created and attached first, and the LiveData are observed
 * after that, so each observer can submit its list to an adapter. The memberships and offers
 * callbacks share the hasActiveMembership flag, so whether the add-on sections show depends on
 * which list arrived most recently. Plans are reloaded on every resume, and the view model is
 * disposed when the view is torn down.
 */
package com.cyvator.xpass.screens.plans

import app.plans.ui.PlansAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.ViewBindingDelegate
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentPlansBinding
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import app.di.ViewModelFactory
import kotlinx.coroutines.MainScope
import app.model.ItemState
import app.location.AppLogger
import app.location.AppNavigator
import app.ui.CommonActionListener
import xpass.di.XpassViewModel

class XpassPlansFragment(
    viewModelFactory: ViewModelFactory<XpassViewModel>,
    ) : BaseFragment(R.layout.xpass_fragment_plans) {

    /**
     * The view model is built by the injected factory and scoped to this fragment, so it lives
     * across view recreation until the fragment itself is destroyed.
     */
    private val viewModel by viewModels<XpassViewModel>(factoryProducer = { viewModelFactory })

    private val viewBinding by ViewBindingDelegate.create(this, XpassFragmentPlansBinding::bind)

    /**
     * These are assigned only in bindViews; if any observer runs before then, reading one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterPackages: PlansAdapter
    private lateinit var adapterOffers: PlansAdapter
    private lateinit var adapterMemberships: PlansAdapter

    private val usernameLiveData = Observer<String> { showHandle(it) }
    private val packagesLiveData = Observer<List<XpassPlansListModel>> { showPackages(it) }
    private val offersLiveData = Observer<List<XpassPlansListModel>> { showOffers(it) }
    private val membershipsLiveData = Observer<List<XpassPlansListModel>> { showMemberships(it) }
    private val titleLiveData = Observer<String> { showTitle(it) }
    private val closeEvent = Observer<Void> { handleClose(it) }
    private val purchaseEvent = Observer<XpassPurchaseModel> { navigateToPurchase(it) }
    private val addCardEvent = Observer<Void> { navigateToAddCard(it) }
    private val errorMessageLiveData = Observer<String> { showError(it) }
    private val loadingLiveData = Observer<Boolean> { setLoading(it) }

    /**
     * This starts true so that offers arriving before memberships can still show. For example, if
     * two offers arrive first, groupOffers becomes visible; if a memberships list with no ACTIVE
     * item then arrives, this flag becomes false and groupOffers is hidden again.
     */
    private var hasActiveMembership = true

    private fun showHandle(username: String) {
        val handle = "$username"
        // The username is shown with an "@" prefix, so "user1" becomes "@user1".
        viewBinding.locationLabel.text = "@$handle"
    }

    private fun showMemberships(memberships: List<XpassPlansListModel>) {
        with(viewBinding) {
            lblMembershipTitle.text = requireContext().getString(R.string.packages_memberships_section_title)
            lblMembershipDescription.text = requireContext().getString(R.string.xpass_packages_header_description, requireContext().getString(R.string.app_name))
            // The memberships group is hidden when the list is empty, but the list is still
            // submitted so the adapter never keeps stale rows.
            groupMemberships.visibility = if (memberships.isNotEmpty()) View.VISIBLE else View.GONE
            adapterMemberships.submitList(memberships)

            // Without an active membership, the add-on packages and offers are hidden
            val hasMembershipsData = memberships.find { it.itemState == ItemState.ACTIVE }
            // Only an ACTIVE membership counts; an empty list or one with no ACTIVE item hides the
            // add-on sections. An ACTIVE membership shows them again, with offers following
            // whether the offers list has items.
            hasActiveMembership = hasMembershipsData != null
            if(hasMembershipsData == null) {
                lblPackagesTitle.visibility = View.GONE
                lblPackagesDescription.visibility = View.GONE
                groupOffers.visibility = View.GONE
                rvPackages.visibility = View.GONE
            } else {
                lblPackagesTitle.visibility = View.VISIBLE
                lblPackagesDescription.visibility = View.VISIBLE
                groupOffers.visibility = if (adapterOffers.itemCount > 0) View.VISIBLE else View.GONE
                rvPackages.visibility = View.VISIBLE
            }
        }
    }

    private fun showOffers(offers: List<XpassPlansListModel>) {
        with(viewBinding) {
            lblOffersTitle.text = requireContext().getString(R.string.packages_offers_section_title)
            lblOffersDescription.text = requireContext().getString(R.string.xpass_offers_header_description)
            // Both conditions are needed, because showMemberships can hide offers after they were
            // shown; a later offers update must not show them again while there is no active
            // membership.
            groupOffers.visibility = if (offers.isNotEmpty() && hasActiveMembership) View.VISIBLE else View.GONE
            adapterOffers.submitList(offers)
        }
    }

    private fun showPackages(packages: List<XpassPlansListModel>) {
        with(viewBinding) {
            lblTitle.text = requireContext().getString(R.string.xpass_plans_title)
            lblPackagesTitle.text = requireContext().getString(R.string.packages_section_title)
            lblPackagesDescription.text = requireContext().getString(R.string.xpass_add_on_header_description)
            // This group follows only the packages list, while showMemberships separately toggles
            // rvPackages and the packages labels according to membership state.
            groupPackages.visibility = if (packages.isNotEmpty()) View.VISIBLE else View.GONE
            adapterPackages.submitList(packages)
        }
    }

    private fun showTitle(title: String) {
        viewBinding.emailLabel.text = title
    }

    /**
     * The event carries no payload; it only triggers navigation to the add-card screen.
     */
    private fun navigateToAddCard(event: Void?) {
        AppLogger.log("handleShowCard")
        AppNavigator.instance().navigate(this, R.id.xpass_add_card_fragment)
    }

    private fun showError(message: String) {
        AppLogger.log("handleShowError")
        val alertModel = XpassAlertModel.createError(message)
        alertModel.setPrimaryButton(0)
        AppNavigator.instance().navigateWithArgs(this, R.id.xpass_alert_fragment, alertModel)
    }

    private fun setLoading(loading: Boolean) {
        if(loading) {
            viewBinding.hudView.show()
        } else {
            viewBinding.hudView.hide()
        }
    }

    private fun navigateToPurchase(purchaseModel: XpassPurchaseModel) {
        AppLogger.log("handleShowPurchase")
        AppNavigator.instance().navigateWithArgs(this, R.id.xpass_purchase_fragment, purchaseModel)
    }

    private fun handleClose(event: Void?) {
        AppLogger.log("handleTapClose")
        AppNavigator.instance().close(this)
    }

    override fun bindViews() {
        with(viewBinding) {
            // Each adapter gets a lambda instead of a scope, so the fragment's lifecycleScope is
            // read when the adapter invokes it rather than when the adapter is built.
            adapterPackages = PlansAdapter(viewModel, lifecycleScope = { this@XpassPlansFragment.lifecycleScope } )
            adapterOffers = PlansAdapter(viewModel, lifecycleScope = { this@XpassPlansFragment.lifecycleScope } )
            adapterMemberships = PlansAdapter(viewModel, lifecycleScope = { this@XpassPlansFragment.lifecycleScope } )
            rvOffers.adapter = adapterOffers
            rvMemberships.adapter = adapterMemberships
            rvPackages.adapter = adapterPackages
            // If the back button has no lifecycle owner in its view tree, the listener falls back
            // to a new MainScope, which is not tied to this fragment's lifecycle.
            btnBack.setOnClickListener(CommonActionListener(500, btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()) { viewModel.onBack() })
        }
        // Observing with viewLifecycleOwner detaches every observer when the view is destroyed; on
        // a recreated view, LiveData redelivers the latest values, so lists and visibility are
        // rebuilt.
        viewModel.packages.observe(viewLifecycleOwner, packagesLiveData)
        viewModel.username.observe(viewLifecycleOwner, usernameLiveData)
        viewModel.memberships.observe(viewLifecycleOwner, membershipsLiveData)
        viewModel.offers.observe(viewLifecycleOwner, offersLiveData)
        viewModel.title.observe(viewLifecycleOwner, titleLiveData)
        viewModel.closeEvent.observe(viewLifecycleOwner, closeEvent)
        viewModel.purchaseEvent.observe(viewLifecycleOwner, purchaseEvent)
        viewModel.addCardEvent.observe(viewLifecycleOwner, addCardEvent)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveData)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is disposed after super.onDestroyView, even though the fragment itself
        // may later create a new view.
        viewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The refresh and screen tracking happen only while the fragment is attached to an
        // activity; they run on every resume, so returning from purchase or add-card screens
        // reloads the plans.
        if(activity != null) {
            viewModel.refreshPlans()
            viewModel.trackScreenView()
        }
    }
}
