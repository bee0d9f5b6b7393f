/*
 * Drives a subscription upsell screen that sits between an MVP view model and a Chrome custom tab.
 * onViewReady wires the binding callbacks to this fragment and posts an Init event built from the
 * navigation arguments. Each view state the view model emits is rendered by onViewStateUpdate into
 * headline, price and call-to-action texts. Button callbacks then post subscribe or dismiss
 * events, or open brand-specific web pages in the custom tab. The text left in valueSixText by
 * onViewStateUpdate is read back by onRetryClick to decide which plan to subscribe to, so the two
 * must stay in step.
 */
package com.cyvator.video

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.brand.Brand
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.video.UpsellContract
import com.cyvator.widget.ChromeCustomTab
import app.ui.binding2.StatsBinding
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import logging.errorWithCause
import app.mapper.toPlanDto
import com.cyvator.core.video.UpsellContract.ViewState as ErrorRetryState
import com.cyvator.core.video.UpsellContract.Action as UpsellEvent
import app.ui.extensions.applySpansToSubstring
import ui.extensions.lowerCase
import app.factory.video.PlaylistCallbacks
import app.factory.video.UpsellFragmentArgs

class UpsellFragment(viewModelFactory: ViewModelFactory<UpsellContract.ViewModel>) : MvpFragment<ErrorRetryState, UpsellEvent>(), PlaylistCallbacks {

    /**
     * Built lazily through the injected factory, so it is only usable once the fragment is
     * attached.
     */
    override val viewModel by viewModels<UpsellContract.ViewModel> { viewModelFactory }
    override val binding: StatsBinding by FragmentViewBindingProperty(R.layout.fragment_upsell)
    /**
     * Holds the same params that Init sends; the click handlers read their plan lists from here
     * rather than from the latest view state.
     */
    private val args by navArgs<UpsellFragmentArgs>()
    /**
     * Must be bound to a context before any openUrl call; onViewReady does that.
     */
    private val chromeTab = ChromeCustomTab(false)

    /**
     * Also used as the log tag when subscription text rendering fails.
     */
    override val screenName: String
        get() = "UpsellFragment"

    private fun openMembershipsPage(locationId: String) {
        // The URL is chosen by the lowercased brand name, and any name not listed falls back to a
        // generic group site rather than failing.
        val brand = Brand.fromKey("yogasix").brand.lowerCase()
        val url =
            when (brand) {
                "yogasix" -> "https://members.studio-b.example/account/memberships?location_id=$locationId"
                "purebarre" -> "https://members.studio-a.example/account/memberships?location_id=$locationId"
                "stride" -> "https://members.studio-d.example/account/memberships?location_id=$locationId"
                "rumble" -> "https://members.studio-c.example/account/memberships?location_id=$locationId"
                "cyclebar" -> "https://members.studio-f.example/account/memberships?location_id=$locationId"
                "stretchlab" -> "https://members.studio-e.example/account/memberships?location_id=$locationId"
                "akt" -> "https://members.studio-g.example/account/memberships?location_id=$locationId"
                "rowhouse" -> "https://members.studio-h.example/account/memberships?location_id=$locationId"
                "clubpilates" -> "https://members.studio-i.example/account/memberships?location_id=$locationId"
                else -> "https://www.studio-group.example/"
            }
        chromeTab.openUrl(url)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Routes the layout's click handlers (primary, secondary, back, retry) to the overrides
        // below.
        binding.callbacks = this
        chromeTab.bind(requireContext())
        chromeTab.registerObserver()
        // Runs last so the binding and custom tab are ready before the view model can answer with
        // states or navigation actions.
        postEvent(UpsellEvent.Init(args.params))
    }

    override fun onNavigationAction(action: ViewAction) {
        // Only a DisplayScreen with name "web" is handled here, and its data must be the location
        // id String or the cast throws; everything else goes to the base class.
        when (action) {
            is ViewAction.DisplayScreen -> when (action.screenName) {
                "web" -> openMembershipsPage(action.data as String)
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewStateUpdate(state: ErrorRetryState) {
        super.onViewStateUpdate(state)

        with(binding) {
            // States without params render nothing beyond what the base class does.
            state.params?.let { params ->
                val displayName = CyvatorApplication.application().buildInfo.configManager.getBrandDisplayName
                val host = CyvatorApplication.application().buildInfo.configManager.brand.lowerCase()
                val entitlementBrand = Brand.fromKey("yogasix").brand.lowerCase()
                // The configured brand is compared with spaces removed, e.g. "Foo Bar" becomes
                // "foobar", to match subscriptionBrand values.
                val entitlementBrandKey = host.replace(oldValue = " ", newValue = "").lowerCase()
                val singleBrandEntitlement = params.subscriptions.filter {
                    it.subscriptionBrand == entitlementBrandKey && it.subscriptionType == "single"
                }.isNotEmpty()
                // The expanded layout shows only when the fixed brand key matches the host key and
                // the user has no single-brand subscription for it.
                binding.isExpanded = entitlementBrand == entitlementBrandKey && singleBrandEntitlement.not()

                val headline = requireContext().getString(R.string.upsell_purchase_title, displayName)
                // Bold the "<brand> GO" part of the headline
                val headlineStart = headline.indexOf(displayName)
                val headlineSpanned = SpannableStringBuilder(headline)
                // The bold span runs from the display name's index for the length of "<name> GO",
                // e.g. name "Studio" at index 10 spans 10 to 19. The formatted title must
                // therefore contain that text contiguously.
                headlineSpanned.setSpan(StyleSpan(Typeface.BOLD), headlineStart, "$displayName GO".length + headlineStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                binding.valueNineText.text = "$displayName GO"
                binding.valueFiveText.text = headlineSpanned
                // The single-brand plan is the one not offered for all brands
                val singleBrandPlan = params.plans.first { !it.marketplaceIds.value.contains("all") }
                val singleBrandPlanAmount = singleBrandPlan.amount
                binding.valueSevenText.text = getString(R.string.upsell_all_brand_single, displayName, singleBrandPlanAmount)

                val allBrandTitle = requireContext().getString(R.string.upsell_all_brands_title)
                val allLine = getString(R.string.upsell_all_brand_definition)
                val allLineSpanned = SpannableStringBuilder(allLine)
                // Bolds the all-brands title wherever it appears inside the definition sentence.
                val allLineSpannable = allLineSpanned.applySpansToSubstring(allBrandTitle, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.valueOneText.text = allLineSpannable

                val emailReminderReplaceEmail = getString(R.string.upsell_all_brand_email_reminder, state.userEmail)
                val emailReminderReplaceEmailSpanned = SpannableStringBuilder(emailReminderReplaceEmail)
                // Bolds the user's email inside the reminder sentence.
                val emailReminderSpannable = emailReminderReplaceEmailSpanned.applySpansToSubstring(state.userEmail, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.valueTwoText.text = emailReminderSpannable

                val hostPlans = params.hostPlans
                // The multiple-brands offer is only considered when host plans exist and the fixed
                // brand matches the raw configured brand; every other path shows the manage text.
                if (!hostPlans.isNullOrEmpty() && entitlementBrand == host) {
                    try {
                        val hostAllBrandPlan = hostPlans.firstOrNull { it.marketplaceIds.value.contains("all") }
                        // Null when no host plan is offered for all brands.
                        val hostAllBrandPlanAmount = hostAllBrandPlan?.amount
                        val webSubscription = params.subscriptions.filter {
                            it.subscriptionBrand == entitlementBrandKey && it.subscriptionType == "single" &&
                                it.subscriptionSource == "web"
                        }
                        // A single-brand web subscription for this brand gets the manage text;
                        // otherwise the all-brand price is offered, and onRetryClick relies on
                        // this choice.
                        binding.valueSixText.text = if (webSubscription.isNotEmpty()) {
                            getString(R.string.upsell_all_brand_manage)
                        } else {
                            getString(R.string.upsell_all_brand_multiple, hostAllBrandPlanAmount)
                        }
                    } catch (exception: Exception) {
                        // Any failure while building the offer falls back to the manage text, so
                        // onRetryClick will dismiss rather than subscribe.
                        binding.valueSixText.text = getString(R.string.upsell_all_brand_manage)
                        errorWithCause(screenName, exception, "Error displaying subscription text")
                    }
                } else {
                    binding.valueSixText.text = getString(R.string.upsell_all_brand_manage)
                }
            }
        }
    }

    override fun onPrimaryClick() {
        val upsellParams = args.params
        val allHostPlans = upsellParams.hostPlans
        if (!allHostPlans.isNullOrEmpty()) {
            // Picks the single-brand host plan, the first one not offered for all brands. If host
            // plans exist but none qualifies, no event is posted at all.
            val plan = allHostPlans.firstOrNull { !it.marketplaceIds.value.contains("all") }
            plan?.let {
                val plan = it.toPlanDto()
                postEvent(UpsellEvent.SubscribeClick(requireActivity(), plan))
            }
        } else {
            // With no host plans there is nothing to buy, so the screen is dismissed.
            postEvent(UpsellEvent.Dismiss)
        }
    }

    override fun onSecondaryClick() {
        // Same lookup as openMembershipsPage but for the terms page; unknown brands fall back to
        // the generic site.
        val brand = Brand.fromKey("yogasix").brand.lowerCase()
        val baseUrl =
            when (brand) {
                "yogasix" -> "https://www.studio-b.example/terms"
                "purebarre" -> "https://www.studio-a.example/terms"
                "stride" -> "https://www.studio-d.example/terms"
                "rumble" -> "https://www.studio-c.example/terms"
                "cyclebar" -> "https://www.studio-f.example/terms"
                "stretchlab" -> "https://www.studio-e.example/terms"
                "akt" -> "https://www.studio-g.example/terms"
                "rowhouse" -> "https://www.studio-h.example/terms"
                "clubpilates" -> "https://www.studio-i.example/terms"
                else -> "https://www.studio-group.example/"
            }
        chromeTab.openUrl(baseUrl)
    }

    override fun onBackClick() {
        // Same lookup for the privacy page; one brand uses a "privacy" path instead of
        // "privacy-policy".
        val brand = Brand.fromKey("yogasix").brand.lowerCase()
        val baseUrl =
            when (brand) {
                "yogasix" -> "https://www.studio-b.example/privacy-policy"
                "purebarre" -> "https://www.studio-a.example/privacy-policy"
                "stride" -> "https://www.studio-d.example/privacy-policy"
                "rumble" -> "https://www.studio-c.example/privacy"
                "cyclebar" -> "https://www.studio-f.example/privacy-policy"
                "stretchlab" -> "https://www.studio-e.example/privacy-policy"
                "akt" -> "https://www.studio-g.example/privacy-policy"
                "rowhouse" -> "https://www.studio-h.example/privacy-policy"
                "clubpilates" -> "https://www.studio-i.example/privacy-policy"
                else -> "https://www.studio-group.example/"
            }
        chromeTab.openUrl(baseUrl)
    }

    override fun onRetryClick() {
        val upsellParams = args.params
        val allHostPlans = upsellParams.hostPlans

        // True when onViewStateUpdate showed the multiple-brands price instead of the manage text,
        // which is when subscribing to the all-brand plan applies.
        val title = binding.valueSixText.text != getString(R.string.upsell_all_brand_manage)
        if (!allHostPlans.isNullOrEmpty()) {
            if (title) {
                // Picks the first host plan offered for all brands; if none exists, nothing is
                // posted.
                val plan = allHostPlans.firstOrNull { it.marketplaceIds.value.contains("all") }
                plan?.let {
                    val plan = it.toPlanDto()
                    postEvent(UpsellEvent.SubscribeClick(requireActivity(), plan))
                }
            } else {
                // When the manage text is shown, this button just closes the screen.
                postEvent(UpsellEvent.Dismiss)
            }
        } else {
            postEvent(UpsellEvent.Dismiss)
        }
    }
}
