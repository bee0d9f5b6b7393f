/*
 * Renders the account screen from a profile view state and turns user taps and view-model
 * navigation requests into navigation, browser tabs, dialogs or events. Each state update first
 * fills the header fields of the binding and then rebuilds the whole action menu, so the menu
 * always mirrors the latest state. Menu item clicks come back through the private onActionClick,
 * which either navigates at once or posts a ProfileEvent to the view model. The view model then
 * answers with navigation actions that onNavigationAction routes by screen-name string. A single
 * ChromeCustomTab, bound in onViewReady, opens every external link.
 */
package com.cyvator.account

import app.account.factory.AccountActions
import adapter.DatePickerAdapter as ItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.AppConfig
import app.attrs.BrandUtils
import navigation.NavGraphDirections as MainGraphDirections
import app.brand.isNotRegionalBrand
import app.brand.isNotRegionalFlag
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.PromoOffer
import com.cyvator.core.ConfirmationDialogFragment
import com.cyvator.core.account.AccountDetailContract
import app.account.actions.AccountActionType
import app.account.actions.AccountDetailAction
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import com.cyvator.databinding.FragmentAccountDetailBinding
import com.cyvator.widget.ChromeCustomTab
import app.ui.extensions.addDecorationIfAbsent
import extensions.resolve
import app.performance.items.AccountActionItem
import app.profile.ui.ProfileEvent
import app.profile.ui.ViewState as ProfileViewState
import app.resources.BadgeCounts
import app.mapper.SubscriptionState
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory

/**
 * The factory is held only by the viewModels lambda, so the view model is built on first access of
 * viewModel and not at construction.
 */
class AccountDetailFragment(viewModelFactory: ViewModelFactory<AccountDetailContract.ViewModel>) : MvpFragment<ProfileViewState, ProfileEvent>(), AccountActions {


    override val binding: FragmentAccountDetailBinding by FragmentViewBindingProperty<AccountDetailFragment, FragmentAccountDetailBinding>(R.layout.fragment_account_detail)
    /**
     * Lazy delegate: nothing is created until viewModel reads its value.
     */
    private val viewModelLazy = viewModels<AccountDetailContract.ViewModel> { viewModelFactory }
    private val adapter = ItemAdapter()
    /**
     * One tab instance serves xpass, logbook, rewards and privacy links. It only works after
     * onViewReady has bound it to a context.
     */
    private val customTab = ChromeCustomTab(false)
    /**
     * Supplies the third argument for most menu items. Items without a BadgeCounts method pass a
     * drawable resource in that slot instead.
     */
    private val badgeCounts = BadgeCounts()

    override val viewModel: AccountDetailContract.ViewModel
        get() = viewModelLazy.value

    /**
     * The coordinator layout is the view handed to the base class.
     */
    override fun getViewOrThrow(): View = binding.coordinator

    override val screenName: String = "AccountDetailFragment"

    /**
     * Calls super before touching the binding, then rebuilds the menu on every update, including
     * loading states.
     */
    override fun onViewStateUpdate(state: ProfileViewState) {
        super.onViewStateUpdate(state)
        with(binding) {
            // Loading drives the empty flag; studio name, name and email fill the other bound
            // fields, with a null name shown as empty text.
            setEmpty(state.isLoading)
            setDateText(state.studioName)
            setTimeText(state.name.orEmpty())
            setSearchQuery(state.email)
            // The version label is the localized prefix followed by a fixed build text.
            setSortOrder(getString(R.string.version) + " 3.8.28 (108738)")
        }

        // Runs after the header fields are set, so one state update refreshes the header and the
        // list together.
        buildMenu(state)
    }

    /**
     * Sets up the list, the click handlers and the custom tab once the binding's view exists.
     */
    override fun onViewReady() {

        with(binding) {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(requireContext().resolve(R.drawable.account_detail_divider_drawable))
            // The extension is used instead of a plain addItemDecoration.
            list.addDecorationIfAbsent(divider)

            // Passes this fragment to the binding as its handler, so layout clicks reach
            // onMainButtonClick and the public onActionClick.
            setFilter(this@AccountDetailFragment)
            footerText.setOnClickListener { openPrivacyPolicy() }

            // Binding must come before any openUrl call. The lifecycle observer lets the tab
            // follow this fragment's lifecycle.
            customTab.bind(requireContext())
            lifecycle.addObserver(customTab)
        }
    }

    /**
     * The main button does not navigate itself; it posts ShareClick and lets the view model
     * decide.
     */
    override fun onMainButtonClick() {
        postEvent(ProfileEvent.ShareClick)
    }

    /**
     * Hands deeplink parameters to the view model untouched.
     */
    fun onLogbookDeeplink(params: LogbookDeeplinkParams) {
        postEvent(ProfileEvent.LogbookDeeplinkHandled(params))
    }

    /**
     * Overload required by AccountActions. It posts RefreshClick, and the studioName argument does
     * not reach the event.
     */
    override fun onActionClick(studioName: String) {
        postEvent(ProfileEvent.RefreshClick)
    }

    /**
     * Only DisplayScreen actions are matched here. Other action types, and any screen name not
     * listed, fall through to the base class.
     */
    override fun onNavigationAction(action: ViewAction) {
        when (action) {
            is ViewAction.DisplayScreen -> {
                // The payload in action.data is typed per screen. AUTH and ACCOUNT_SWITCH use hard
                // casts and throw if data has another type. REFER_A_FRIEND accepts null.
                // CHALLENGES and LOGBOOK call toString on any payload.
                when (action.screenName) {
                    "AUTH" -> navigate(MainGraphDirections.authScreen(action.data as NavigationParams))
                    "LOGOUT" -> navigate(AccountDetailFragmentDirections.logoutDialogScreen())
                    "REWARDS" -> openRewards()
                    "SHARE_APP" -> shareApp()
                    "CHALLENGES" -> navigateChallenges(action.data.toString())
                    "REFERRAL_SPLASH" -> navigate(AccountDetailFragmentDirections.referralSplashScreen())
                    "PERFORMANCE STATS" -> navigatePerformanceStats()
                    "BILLING_DETAILS" -> navigate(AccountDetailFragmentDirections.billingDetailsScreen())
                    "MANAGE_FAVORITES" -> navigate(AccountDetailFragmentDirections.manageFavoritesScreen())
                    "MY_MEMBERSHIPS" -> navigate(AccountDetailFragmentDirections.myPurchasesScreen())
                    "VIDEOS" -> navigateVideos()
                    "BUY_MEMBERSHIPS" -> navigateBuyMemberships()
                    "XPASS" -> openXpass()
                    "ACCOUNT_SWITCH" -> navigate(AccountDetailFragmentDirections.studioScreen(action.data as String))
                    "LOGBOOK" -> openLogbook(action.data.toString())
                    "REFER_A_FRIEND" -> navigate(AccountDetailFragmentDirections.referAFriendScreen(action.data as PromoOffer?))
                    "LOGBOOK_ERROR" -> showLogbookErrorDialog()
                    "LOGBOOK_DISCONNECTED" -> showLogbookDisconnectDialog()
                    "ACTIVATE_XPLUS_VOD_SUBSCRIPTION" -> navigateActivateXplusVod()
                    "GUEST_STUDIO_SWITCH" -> {
                        // Guest studio switching opens studio selection with no arguments, unlike
                        // ACCOUNT_SWITCH, which passes a studio string.
                        navigate(AccountDetailFragmentDirections.studioSelectionScreen())
                    }
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Receives menu clicks from the item lambdas built in buildMenu. Kotlin picks this overload
     * over the public one because those lambdas pass an AccountDetailAction. FIND_STUDIO,
     * PERSONAL_DETAILS and NOTIFICATIONS navigate directly. Every other type posts an event, and
     * the screen change waits for the view model to answer through onNavigationAction.
     */
    private fun onActionClick(action: AccountDetailAction) {
        when (action.id) {
            AccountActionType.BUY_MEMBERSHIPS -> postEvent(ProfileEvent.LogoutClick)
            AccountActionType.FIND_STUDIO -> navigateFindStudio()
            AccountActionType.MY_MEMBERSHIPS -> postEvent(ProfileEvent.EditProfileClick)
            AccountActionType.PERFORMANCE_STATS -> postEvent(ProfileEvent.SupportClick)
            AccountActionType.BILLING -> postEvent(ProfileEvent.LoginClick)
            AccountActionType.PERSONAL_DETAILS -> navigatePersonalDetails()
            AccountActionType.NOTIFICATIONS -> navigateNotifications()
            AccountActionType.LOGBOOK -> postEvent(ProfileEvent.VodClick)
            AccountActionType.SHARE -> postEvent(ProfileEvent.TermsClick)
            AccountActionType.REWARDS -> postEvent(ProfileEvent.SettingsClick)
            AccountActionType.FAVORITES -> postEvent(ProfileEvent.LogbookConnectClick)
            AccountActionType.RESTORE_VOD_SUB -> postEvent(ProfileEvent.PrivacyClick)
            // action.data is cast to PromoOffer. The REFERRAL item carries
            // state.referralPromoData, and a null there makes the click do nothing.
            AccountActionType.REFERRAL -> (action.data as? PromoOffer)?.let { showReferral(it) }
            AccountActionType.DISPLAY_XPASS -> postEvent(ProfileEvent.RestorePurchasesClick)
            AccountActionType.ACTIVATE_XPLUS_VOD_SUBSCRIPTION -> postEvent(ProfileEvent.BackPressed)
            AccountActionType.CHALLENGES -> postEvent(ProfileEvent.PurchaseClick)
        }
    }

    /**
     * The navigation helpers below each go to one fixed destination. Only navigateChallenges
     * passes an argument, the token taken from the action payload.
     */
    private fun navigateActivateXplusVod() {
        navigate(AccountDetailFragmentDirections.xplusSubscriptionScreen())
    }

    private fun navigateChallenges(token: String) {
        navigate(AccountDetailFragmentDirections.challengeCenterScreen(token))
    }

    private fun navigatePersonalDetails() {
        navigate(AccountDetailFragmentDirections.editProfileScreen())
    }

    private fun navigateNotifications() {
        navigate(AccountDetailFragmentDirections.notificationSettingsScreen())
    }

    private fun navigateBuyMemberships() {
        navigate(AccountDetailFragmentDirections.packagesScreen())
    }

    private fun navigatePerformanceStats() {
        navigate(AccountDetailFragmentDirections.performanceStatsScreen())
    }

    /**
     * Wraps the non-null offer from the REFERRAL menu item in a ReferAFriendClicked event.
     */
    private fun showReferral(offer: PromoOffer) {
        postEvent(ProfileEvent.ReferAFriendClicked(offer))
    }

    private fun navigateFindStudio() {
        navigate(AccountDetailFragmentDirections.findStudioScreen())
    }

    private fun navigateVideos() {
        navigate(AccountDetailFragmentDirections.videosScreen())
    }

    /**
     * The link is read from resources on every call, so whatever the resource holds is opened as
     * is.
     */
    private fun openXpass() {
        customTab.openUrl(getString(R.string.xpass_link))
    }

    /**
     * The lint suppression silences the format check on logbook_link, whose value receives the
     * token as a format argument.
     */
    @SuppressLint("StringFormatInvalid")
    private fun openLogbook(token: String) {
        val url = getString(R.string.logbook_link, token)
        customTab.openUrl(url)
    }

    private fun openRewards() {
        val url = getString(R.string.rewards_link)
        customTab.openUrl(url)
    }

    /**
     * Sends the share message as plain text through the system chooser, so the user picks the
     * receiving app. The chooser title is an empty string.
     */
    private fun shareApp() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, ""))
    }

    private fun openPrivacyPolicy() {
        customTab.openUrl(getString(R.string.privacy_policy_link))
    }

    /**
     * Builds the menu in a fixed order, adding each item only when its condition holds, then
     * replaces the whole list. Example: isLoading true, purchase, referral and VOD flags off,
     * xpass not disabled, a non-empty rewards link and a non-regional brand give three items:
     * FIND_STUDIO, SHARE, REWARDS.
     */
    private fun buildMenu(state: ProfileViewState) {
        val items: MutableList<AccountActionItem> = ArrayList()
        // Read once so that both the DISPLAY_XPASS check and the PERFORMANCE_STATS check use the
        // same value.
        val isXpassDisabled: Boolean = AppConfig.isXpassDisabled
        // DISPLAY_XPASS needs the xpass flag set and the brand check passing. It is then always
        // first.
        if (isXpassDisabled && BrandUtils.currentBrand().isNotRegionalFlag) {
            items.add(
                AccountActionItem(AccountDetailAction(
                        AccountActionType.DISPLAY_XPASS,
                        getString(R.string.xpass_offers),
                        R.drawable.ic_xpass
                )) { action: AccountDetailAction -> onActionClick(action) }
            )
        }

        // CHALLENGES and the block of account items below appear only after loading ends.
        if (!state.isLoading) {
            items.add(
                AccountActionItem(AccountDetailAction(
                        AccountActionType.CHALLENGES,
                        getString(R.string.challenges),
                        R.drawable.ic_trophy
                )) { action: AccountDetailAction ->
                    onActionClick(action)
                }
            )
        }

        if (state.isPurchaseEnabled) {
            items.add(AccountActionItem(AccountDetailAction(AccountActionType.BUY_MEMBERSHIPS, getString(R.string.buy_memberships), badgeCounts.buyMemberships())) { action: AccountDetailAction -> onActionClick(action) })
        }

        // FIND_STUDIO and SHARE are the only items added unconditionally.
        items.add(AccountActionItem(AccountDetailAction(AccountActionType.FIND_STUDIO, getString(R.string.find_a_studio), badgeCounts.findStudio())) { action: AccountDetailAction -> onActionClick(action) })

        if (!state.isLoading) {
            items.add(AccountActionItem(AccountDetailAction(AccountActionType.MY_MEMBERSHIPS, getString(R.string.my_memberships), badgeCounts.myMemberships())) { action: AccountDetailAction -> onActionClick(action) })

            // PERFORMANCE_STATS and DISPLAY_XPASS are tied to opposite values of the same flag, so
            // the two never appear together.
            if (!isXpassDisabled) {
                items.add(AccountActionItem(AccountDetailAction(AccountActionType.PERFORMANCE_STATS, getString(R.string.performance_stats), badgeCounts.performanceStats())) { action: AccountDetailAction -> onActionClick(action) })
            }

            items.add(AccountActionItem(AccountDetailAction(AccountActionType.BILLING, getString(R.string.billing_details), badgeCounts.billing())) { action: AccountDetailAction -> onActionClick(action) })

            items.add(AccountActionItem(AccountDetailAction(AccountActionType.PERSONAL_DETAILS, getString(R.string.edit_profile_title), badgeCounts.personalDetails())) { action: AccountDetailAction -> onActionClick(action) })

            items.add(AccountActionItem(AccountDetailAction(AccountActionType.NOTIFICATIONS, getString(R.string.nav_title_notifications), badgeCounts.notifications())) { action: AccountDetailAction -> onActionClick(action) })

            if (state.isLogbookEnabled) {
                // Connected status goes into the label's format argument: "(connected)" when
                // connected, otherwise an empty string.
                items.add(AccountActionItem(AccountDetailAction(AccountActionType.LOGBOOK, getString(R.string.nav_title_connect, if (state.isLogbookConnected) "(connected)" else ""), R.drawable.ic_logbook)) { action: AccountDetailAction ->
                    onActionClick(
                            action
                    )
                })
            }
        }

        items.add(AccountActionItem(AccountDetailAction(AccountActionType.SHARE, getString(R.string.share_app), badgeCounts.share())) { action: AccountDetailAction -> onActionClick(action) })

        val rewards = getString(R.string.rewards_link)
        // REWARDS needs both a non-empty rewards link resource and the regional-brand check, and
        // it uses the share badge count.
        if (!rewards.isEmpty() && BrandUtils.currentBrand().isNotRegionalBrand) {
            items.add(AccountActionItem(AccountDetailAction(AccountActionType.REWARDS, getString(R.string.my_rewards), badgeCounts.share())) { action: AccountDetailAction -> onActionClick(action) })
        }

        if (!state.isLoading) {
            items.add(AccountActionItem(AccountDetailAction(AccountActionType.FAVORITES, getString(R.string.manage_favorites), badgeCounts.favorites())) { action: AccountDetailAction -> onActionClick(action) })
        }

        if (state.isMobileReferralEnabled) {
            // The promo data rides along as the item's data and is read back by the REFERRAL
            // branch of onActionClick.
            items.add(AccountActionItem(AccountDetailAction(AccountActionType.REFERRAL, getString(R.string.refer_a_friend), R.drawable.ic_referral, state.referralPromoData)) { action: AccountDetailAction -> onActionClick(action) })
        }

        // The restore item depends only on the subscription state, so it can appear while loading.
        if (state.vodSubscriptionState is SubscriptionState.NeedSubscription) {
            items.add(AccountActionItem(
                    AccountDetailAction(
                            AccountActionType.RESTORE_VOD_SUB,
                            getString(R.string.account_restore_subscription),
                            R.drawable.ic_restore
                    )
            ) { action: AccountDetailAction ->
                onActionClick(action)
            })
        }

        // ACTIVATE_XPLUS_VOD_SUBSCRIPTION requires loading to be finished and VOD subscription
        // support.
        if (!state.isLoading && state.supportsVodSubscription) {
            items.add(AccountActionItem(
                    AccountDetailAction(
                            AccountActionType.ACTIVATE_XPLUS_VOD_SUBSCRIPTION,
                            getString(R.string.activate_xplus_vod_subscription),
                            R.drawable.ic_xpass
                    )
            ) { action: AccountDetailAction ->
                onActionClick(action)
            })
        }

        // The list is rebuilt from scratch each time, so items that no longer pass their condition
        // drop out.
        adapter.submitList(items, true)
    }

    /**
     * Both logbook dialogs go through parentFragmentManager with the same trailing argument and
     * differ only in their three strings.
     */
    private fun showLogbookDisconnectDialog() {
        ConfirmationDialogFragment.create(
                getString(R.string.logbook_disconnect_title),
                getString(R.string.logbook_disconnect_detail),
                getString(R.string.logbook_disconnect_button),
                this.parentFragmentManager,
                0
        )
    }

    private fun showLogbookErrorDialog() {
        ConfirmationDialogFragment.create(
                getString(R.string.logbook_error_title),
                getString(R.string.logbook_error_detail),
                getString(R.string.logbook_error_button),
                parentFragmentManager,
                0
        )
    }
}
