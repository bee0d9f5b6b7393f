/*
 * Shows a list of accounts in one of several AccountsMode states and turns the view model's live
 * data and one-shot events into screen updates and navigation. onBindView copies the navigation
 * params into the view model, wires the four buttons to view model calls, attaches every observer
 * to the view lifecycle and only then asks the view model to publish its state. State changes
 * drive the labels and button visibility, account list updates refill the adapter, and selection
 * toggles decide whether the primary button is enabled. Claim, send and lookup results lead to the
 * shared alert screen, the email screen or a new instance of this screen in SELECT mode.
 */
package com.cyvator.xpass.screens.accounts

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.accounts.AccountsMode
import app.accounts.AccountsViewModel
import app.di.ViewModelFactory
import app.model.EmailFlowStep
import app.model.ResultStatus
import app.ui.CommonActionListener
import binding.XpassFragmentAccountsBinding
import app.xpass.accounts.XpassAccountsUserAdapter
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassEmailParamsModel
import app.alert.AlertBackAction
import kotlinx.coroutines.MainScope
import base.BaseFragment
import base.ViewBindingDelegate
import xpass.model.XpassAccountLookupResult
import xpass.model.XpassEmailResult

class XpassAccountsFragment(viewModelFactory: ViewModelFactory<AccountsViewModel>) :
    BaseFragment(R.layout.xpass_fragment_accounts) {

    /**
     * The injected factory is the only thing the viewModels delegate uses to build
     * AccountsViewModel.
     */
    private val viewModel: AccountsViewModel by viewModels { viewModelFactory }

    private val viewBinding: XpassFragmentAccountsBinding by ViewBindingDelegate.of(this, XpassFragmentAccountsBinding::bind)
    /**
     * Assigned in onBindView before any observer is registered, so every handler that uses it
     * finds it set.
     */
    private lateinit var adapter: XpassAccountsUserAdapter

    /**
     * Observers are kept as fields so each registration uses one fixed instance per fragment, and
     * since they are attached to viewLifecycleOwner they stop receiving once the view is
     * destroyed.
     */
    private val stateObserver = Observer<AccountsMode> { state -> handleStateChanged(state) }
    private val helpObserver = Observer<Void?> { handleTapHelp(it) }
    private val lostProgressObserver = Observer<Void?> { handleLostProgress(it) }
    private val accountsObserver = Observer<List<XpassAccountModel>> { list -> handleAccountsLoaded(list) }
    private val accountObserver = Observer<XpassAccountModel> { handleAccountSelected(it) }
    private val tapBackObserver = Observer<Void?> { handleTapBack(it) }
    private val tapClaimObserver = Observer<Void?> { handleTapClaim(it) }
    private val tapSendObserver = Observer<Void?> { handleTapSend(it) }
    private val tapEnterObserver = Observer<String> { email -> handleTapEnter(email) }
    private val showSelectObserver =
        Observer<XpassAccountLookupResult> { handleShowSelect(it) }
    private val successClaimObserver = Observer<String> { message -> handleSuccessClaim(message) }
    private val claimErrorObserver = Observer<String> { message -> handleClaimError(message) }

    private val successSendObserver =
        Observer<XpassEmailResult> { handleSuccessSend(it) }
    private val sendErrorObserver = Observer<XpassEmailResult> { handleSendError(it) }
    private val loadingObserver = Observer<Boolean> { show -> handleLoadingChanged(show) }

    override fun onBindView() {
        // The cast throws if the navigator hands over params of another type; mode, accounts and
        // email must be in the view model before publishState runs at the end of this method.
        val params = AppNavigator.instance().getParams(this) as XpassAccountsParamsModel
        viewModel.state = params.state
        viewModel.accounts = params.accounts
        viewModel.email = params.email

        // The adapter receives the view model and a lambda returning the fragment's
        // lifecycleScope, so any work it launches follows the fragment's lifecycle.
        adapter = XpassAccountsUserAdapter(viewModel) { lifecycleScope }

        viewBinding.rvAccounts.adapter = adapter

        // Click listeners are debounced by 500 ms
        viewBinding.btnBack.setOnClickListener(
            CommonActionListener(
                500L,
                scope = viewBinding.btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            ) {
                // Each listener's scope comes from the button's view tree lifecycle owner and
                // falls back to a fresh MainScope, which no lifecycle cancels, when none is found.
                viewModel.emitProceed()
            })

        viewBinding.btnClose.setOnClickListener(
            CommonActionListener(
                500L,
                scope = viewBinding.btnClose.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            ) {
                viewModel.emitSubmit()
            })

        viewBinding.btnSecondary.setOnClickListener(CommonActionListener(
            500L,
            scope = viewBinding.btnSecondary.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        ) {
            viewModel.emitSubmitOrNext()
        })

        viewBinding.btnPrimary.setOnClickListener(CommonActionListener(
            500L,
            scope = viewBinding.btnPrimary.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        ) {
            // Whether this button can be tapped is set in updateStateViews and toggleAccount, not
            // here.
            viewModel.submitMatch()
        })

        // All observers are attached before publishState is called; note the pairing as written:
        // nextEvent goes to the back handler, selectEvent to the progress-lost help alert,
        // verifyEmailEvent to send, noMatchEvent to claim and errorEvent to the claim error alert.
        viewModel.stateLive.observe(viewLifecycleOwner, stateObserver)
        viewModel.accountsLive.observe(viewLifecycleOwner, accountsObserver)
        viewModel.selectedAccountLive.observe(viewLifecycleOwner, accountObserver)
        viewModel.nextEvent.observe(viewLifecycleOwner, tapBackObserver)
        viewModel.selectEvent.observe(viewLifecycleOwner, helpObserver)
        viewModel.verifyEmailEvent.observe(viewLifecycleOwner, tapSendObserver)
        viewModel.noMatchEvent.observe(viewLifecycleOwner, tapClaimObserver)
        viewModel.emailEvent.observe(viewLifecycleOwner, tapEnterObserver)
        viewModel.lostProgressEvent.observe(viewLifecycleOwner, lostProgressObserver)
        viewModel.matchEvent.observe(viewLifecycleOwner, showSelectObserver)
        viewModel.claimResultEvent.observe(viewLifecycleOwner, successClaimObserver)
        viewModel.sendSuccessEvent.observe(viewLifecycleOwner, successSendObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, claimErrorObserver)
        viewModel.sendErrorEvent.observe(viewLifecycleOwner, sendErrorObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, loadingObserver)

        viewModel.publishState()
    }

    /**
     * Notifies the view model when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onPrimaryAction()
    }

    /**
     * Shows an error alert whose primary button only dismisses, while the secondary abandons the
     * flow by jumping to a listed tab destination or stepping back.
     */
    private fun handleLostProgress(value: Void?) {
        val details = getString(R.string.xpass_alert_progress_lost_text)
        val model = XpassAlertModel.create(
            ResultStatus.ERROR,
            R.string.xpass_alert_error_title_booking,
            details
        )
        model.setPrimaryButton(R.string.xpass_alert_primary_nevermind)
        model.setSecondaryButton(R.string.xpass_alert_secondary_cancel_progress) {
            // Destinations that can be returned to; otherwise go back one step
            val list = listOf(
                R.id.xpass_class_fragment,
                R.id.xpass_schedule_fragment,
                R.id.xpass_studio_fragment,
                R.id.xpass_search_fragment,
                R.id.xpass_brand_fragment,
                R.id.xpass_test_utility_fragment,
                R.id.xpass_fragment
            )
            // A null id means the current tab is not one of the listed destinations.
            val id = AppNavigator.instance().currentTabIdIn(requireActivity(), list)
            if (id != null) AppNavigator.instance().navigate(this, id)
            else AppNavigator.instance().navigateBack(this)
        }

        AppNavigator.instance().navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Builds an error alert from the message; the primary button navigates with a null
     * destination, the secondary opens the contact page, and the back action is bound to the
     * primary choice.
     */
    private fun handleClaimError(message: String) {
        AppLogger.log("handleErrorClaim")
        val model = XpassAlertModel.createError(message)
        model.setPrimaryButton(R.string.xpass_alert_primary_back) {
            AppNavigator.instance().navigate(this, null)
        }
        model.setSecondaryButton(R.string.xpass_alert_secondary_report) {
            AlertHelper.defaultInstance.openContactPage()
        }
        model.alertBackAction = AlertBackAction.PRIMARY
        AppNavigator.instance()
            .navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Unlike the claim error, no buttons are set here, so the alert uses whatever createError
     * provides.
     */
    private fun handleSendError(result: XpassEmailResult) {
        AppLogger.log("handleErrorSend: " + result.message)
        val model = XpassAlertModel.createError(result.message)
        AppNavigator.instance()
            .navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Checkability is read from viewModel.state at delivery time rather than from stateLive, so
     * the mode must already be set when the accounts arrive.
     */
    private fun handleAccountsLoaded(accounts: List<XpassAccountModel>) {
        val selectable = viewModel.state.isSelectable
        updateAccountList(accounts, selectable)
    }

    private fun handleStateChanged(state: AccountsMode) {
        updateStateLabels(state)
        updateStateViews(state)
    }

    private fun handleAccountSelected(account: XpassAccountModel) {
        toggleAccount(account)
    }

    /**
     * Maps the view model's loading flag straight onto the progress overlay.
     */
    private fun handleLoadingChanged(show: Boolean) {
        if (show) {
            viewBinding.hudView.show()
        } else {
            viewBinding.hudView.hide()
        }
    }

    /**
     * Opens a new instance of this same screen in SELECT mode, carrying the accounts and email
     * from the lookup result.
     */
    private fun handleShowSelect(result: XpassAccountLookupResult) {
        AppLogger.log("handleShowSelect")
        val model = XpassAccountsParamsModel(
            AccountsMode.SELECT, result.accounts, result.email
        )
        AppNavigator.instance()
            .navigateTo(this, R.id.xpass_accounts_fragment, model)
    }

    private fun handleSuccessClaim(message: String) {
        AppLogger.log("handleSuccessClaim")
        // The tab is captured when the alert is built, so Continue acts on the tab that was
        // current when the claim succeeded, not when the button is pressed.
        val currentTabId = AppNavigator.instance().currentTabId(requireActivity())
        val model = XpassAlertModel.createSuccess(message)
        model.setPrimaryButton(R.string.xpass_alert_primary_continue) {
            if (currentTabId != null) {
                val tabId = currentTabId
                // For example, if the captured tab is xpass_schedule_fragment, Continue navigates
                // there; for any tab outside these three it navigates with a null destination.
                if (listOf(
                        R.id.xpass_fragment,
                        R.id.xpass_schedule_fragment,
                        R.id.xpass_class_fragment
                    ).contains(tabId)
                ) {
                    AppNavigator.instance().navigate(this, tabId)
                } else {
                    AppNavigator.instance().navigate(this, null)
                }
            }
        }
        model.setSecondaryButton(0)
        model.alertBackAction = AlertBackAction.SECONDARY
        AppNavigator.instance()
            .navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * The description string is formatted with a fixed contact value, and the primary button asks
     * the view model to publish the email so the flow can continue to code entry.
     */
    private fun handleSuccessSend(result: XpassEmailResult) {
        AppLogger.log("handleSuccessSend")
        val description = viewBinding.btnPrimary.context
            .getString(R.string.xpass_alert_success_check_inbox, "support@company.example")
        val model = XpassAlertModel.create(
            ResultStatus.SUCCESS,
            R.string.xpass_alert_success_title_email_sent,
            description
        )
        model.setPrimaryButton(R.string.xpass_alert_primary_code) {
            viewModel.publishEmail()
        }
        AppNavigator.instance()
            .navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    private fun handleTapBack(value: Void?) {
        AppLogger.log("handleTapBack")
        AppNavigator.instance().navigateBack(this)
    }

    private fun handleTapClaim(value: Void?) {
        AppLogger.log("handleTapClaim")
        viewModel.callClaim()
    }

    /**
     * Confirming the progress-lost alert calls emitNext on the view model.
     */
    private fun handleTapHelp(value: Void?) {
        AlertHelper.defaultInstance
            .showProgressLostAlert(this) { viewModel.emitNext() }
    }

    /**
     * Hands the email to the email screen at the VERIFY step.
     */
    private fun handleTapEnter(email: String) {
        AppLogger.log("handleTapEnter")
        val params = XpassEmailParamsModel(EmailFlowStep.VERIFY, email)
        AppNavigator.instance().navigateTo(this, R.id.email_fragment, params)
    }

    private fun handleTapSend(value: Void?) {
        AppLogger.log("handleTapSend")
        viewModel.callSend()
    }

    /**
     * For example, MANAGE hides the primary button, while MATCH shows it enabled and makes the
     * secondary INVISIBLE, so it keeps its layout space; every other mode starts with the primary
     * disabled until an account is selected.
     */
    private fun updateStateViews(state: AccountsMode) {
        viewBinding.btnSecondary.text = getString(state.lookupTitleRes)
        viewBinding.btnPrimary.text = getString(state.primaryButtonRes)
        viewBinding.btnPrimary.visibility = if (state.isManage) View.GONE else View.VISIBLE
        setPrimaryEnabled(state == AccountsMode.MATCH)
        viewBinding.btnSecondary.visibility = when (state) {
            AccountsMode.MATCH -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * MANAGE shows the back button and hides close; every other mode does the reverse, and
     * comparing by identity is the same as equality for enum constants.
     */
    private fun updateStateLabels(state: AccountsMode) {
        viewBinding.tvTitle.text = getString(state.titleRes)
        viewBinding.tvDescription.text = getString(state.subtitleRes)
        viewBinding.btnBack.visibility =
            if (state === AccountsMode.MANAGE) View.VISIBLE else View.GONE
        viewBinding.btnClose.visibility =
            if (state === AccountsMode.MANAGE) View.GONE else View.VISIBLE
    }


    /**
     * An empty list hides the primary button and still clears the adapter, but leaves its
     * checkable flag as it was; a non-empty list does not make the primary visible again, which is
     * left to the state views.
     */
    private fun updateAccountList(accounts: List<XpassAccountModel>, selectable: Boolean) {
        if (accounts.isEmpty()) {
            viewBinding.btnPrimary.visibility = View.GONE
        }
        adapter.setItems(accounts)
        if (accounts.isNotEmpty()) {
            adapter.setCheckable(selectable)
        }
    }

    /**
     * Flips the flag on the model object itself before refreshing its row, then enables the
     * primary button from the adapter's count: selecting one account gives 1 and enables it, and
     * deselecting it again gives 0 and disables it.
     */
    private fun toggleAccount(account: XpassAccountModel) {
        account.isSelected = !account.isSelected
        adapter.updateItem(account)
        setPrimaryEnabled(adapter.countSelectedAccounts() > 0)
    }

    private fun setPrimaryEnabled(enabled: Boolean) {
        viewBinding.btnPrimary.isEnabled = enabled
    }
}
