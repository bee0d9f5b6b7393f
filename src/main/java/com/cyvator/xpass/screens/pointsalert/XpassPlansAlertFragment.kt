/*
 * Shows an alert listing plans through PlansAdapter, with header labels for user name, location
 * and a membership or package title, all filled from view model LiveData. setupViews builds the
 * adapter, wires two click-throttled buttons and registers one observer per view model output,
 * each routed to a handler. Handlers either update binding views or navigate with AppNavigator.
 * Purchase, add-card and see-all navigation call dismiss() before navigating, while errors open an
 * alert without closing this screen. onResume asks the view model to refresh purchases and reload
 * the user once a view exists.
 */
package com.cyvator.xpass.screens.pointsalert

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.plans.ui.PlansAdapter
import app.ui.CommonActionListener
import app.location.AppLogger
import app.location.AppNavigator
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBinding

import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassPlansAlertFragmentBinding
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel

import kotlinx.coroutines.MainScope

import gk.XpassPlansAlertViewModel

class XpassPlansAlertFragment(
    viewModelFactory: ViewModelFactory<XpassPlansAlertViewModel>
) : BaseFragment(R.layout.xpass_plans_alert_fragment) {
    private val binding by viewBinding(XpassPlansAlertFragmentBinding::bind)
    /**
     * Assigned in setupViews before any observer is registered, so handlePlans never reaches it
     * uninitialised.
     */
    private lateinit var adapter: PlansAdapter
    private val viewModel: XpassPlansAlertViewModel by viewModels {
        viewModelFactory
    }

    private fun handleShowLoading(show: Boolean) {
        val hudView = binding.hudView
        if (show) {
            hudView.show()
        } else {
            hudView.hide()
        }
    }

    private fun handleShowError(message: String) {
        AppLogger.log("handleShowError")
        val data = XpassAlertModel.createError(message)
        data.setSecondaryButton(0)
        AppNavigator.getInstance()
            .navigate(this, R.id.xpass_alert_fragment, data)
    }

    private fun handleShowPurchase(loginData: XpassPurchaseModel) {
        AppLogger.log("handleShowPurchase")
        // Closed first: closing after navigate would pop the purchase screen just opened.
        dismiss()
        AppNavigator.getInstance()
            .navigate(this, R.id.xpass_purchase_fragment, loginData)
    }

    private fun handleTapClose() {
        AppLogger.log("handleTapClose")
        dismiss()
    }

    private fun handleUserName(userName: String) {
        binding.lblEmail.text = userName
    }

    private fun handleMembershipTitle(hasMembership: Boolean) {
        val b = binding
        if (hasMembership) {
            // True picks the packages title and false the memberships title; the description is
            // the same in both cases, with the app name filled in.
            b.lblMembershipTitle.text = requireContext().getString(R.string.xpass_packages_title)
        } else {
            b.lblMembershipTitle.text = requireContext().getString(R.string.xpass_memberships_title)
        }
        b.lblMembershipDescription.text = requireContext().getString(
            R.string.xpass_packages_header_description,
            requireContext().getString(R.string.app_name)
        )
    }

    private fun handleLocation(location: String) {
        // A location of "Downtown" is shown as "@Downtown".
        binding.lblLocation.text = "@${location}"
    }

    private fun handlePlans(planList: List<XpassPlansListModel>) {
        val b = binding
        b.lblTitle.text = requireContext().getString(R.string.xpass_plans_title)
        // An empty list shows the empty label, but the content view is still made visible below.
        b.lblPlansEmpty.isVisible = planList.isEmpty()

        adapter.submitList(planList)

        // Content stays at its layout default until the first plans emission arrives.
        b.viewContent.isVisible = true
    }

    private fun handleShowCard() {
        // we need to open the add card screen
        AppLogger.log("handleShowCard")
        // Closed first: closing after navigate would pop the add-card screen just opened.
        dismiss()
        AppNavigator.getInstance()
            .navigate(this, R.id.xpass_add_card_fragment)
    }

    override fun setupViews() {
        val b = binding

        adapter = PlansAdapter(
            viewModel = viewModel,
            lifecycleScope = { lifecycleScope }
        )
        b.rvMemberships.adapter = adapter

        // The scope comes from the button's view-tree lifecycle owner, falling back to a new
        // MainScope when none is found.
        b.btnBack.setOnClickListener(
            CommonActionListener(
                500L,
                scope = b.btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            ) {
                viewModel.retry()
            }
        )

        b.btnSeeAllPlans.setOnClickListener(
            CommonActionListener(
                500L,
                scope = b.btnSeeAllPlans.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            ) {
                // Captured before dismiss(), and navigation is then started from the parent rather
                // than from this fragment.
                val parent = requireParentFragment()
                dismiss()
                AppNavigator.getInstance().navigate(parent, R.id.xpass_plans_fragment)
            }
        )

        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and are not
        // stacked on a recreated view.
        viewModel.plansLiveData.observe(viewLifecycleOwner) { handlePlans(it) }
        viewModel.userName.observe(viewLifecycleOwner) { handleUserName(it) }
        viewModel.hasPlanData.observe(viewLifecycleOwner) { handleMembershipTitle(it) }
        viewModel.locationText.observe(viewLifecycleOwner) { handleLocation(it) }
        // A retryEvent emission closes this screen.
        viewModel.retryEvent.observe(viewLifecycleOwner) { handleTapClose() }
        viewModel.purchaseResult.observe(viewLifecycleOwner) { handleShowPurchase(it) }
        viewModel.cardMissingEvent.observe(viewLifecycleOwner) { handleShowCard() }
        viewModel.errorMessage.observe(viewLifecycleOwner) { handleShowError(it) }
        viewModel.loading.observe(viewLifecycleOwner) { handleShowLoading(it) }
    }

    override fun onResume() {
        super.onResume()

        // The view check keeps these loads from running when the fragment has no view.
        if (this.view != null) {
            viewModel.refreshPurchases()
            viewModel.doLoadUser()
        }
    }
}
