/*
 * Shows one video's details and decides whether tapping play opens the player or an upsell. On
 * view ready it binds itself as the layout's handler, asks the view model for upsell plans and
 * posts a load intent for the video from the navigation arguments. Each view state fills the
 * shared VideoDetailsState that the layout reads. A "subscriptions_plans_response" action stores
 * the plan lists and recomputes hasSubscription, which a later "video_player" action relies on, so
 * plans must arrive before play is allowed.
 */
package com.cyvator.video

import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import androidx.core.text.bold
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.brand.Brand
import app.brand.isEnabledAlways
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.formatPeriod
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.VideoDetailsContract
import com.cyvator.databinding.FragmentVideoDetailsBinding
import com.cyvator.zypeapi.entities.ZypePlan
import app.mapper.toPlanDto
import navigation.NavGraphDirections as VideoDetailsFragmentDirections
import org.joda.time.Period
import util.normalizeText
import app.factory.video.PlayerCallbacks
import app.factory.video.VideoDetailsFragmentArgs
import app.factory.video.VideoDetailsState
import app.videoplayer.state.PlayerIntent
import com.cyvator.core.video.VideoDetailsContract.ViewState as VideoViewState
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory

class VideoDetailsFragment(viewModelFactory: ViewModelFactory<VideoDetailsContract.ViewModel>) : MvpFragment<VideoViewState, PlayerIntent>(),
    PlayerCallbacks {
    override val viewModel: VideoDetailsContract.ViewModel by viewModels { viewModelFactory }
    private val args: VideoDetailsFragmentArgs by navArgs()
    private val detailsView: VideoDetailsState = VideoDetailsState()
    override val binding: FragmentVideoDetailsBinding by FragmentViewBindingProperty(R.layout.fragment_video_details)
    /**
     * Starts false, so a "video_player" action that arrives before any plan response routes to the
     * upsell.
     */
    private var hasSubscription = false
    /**
     * These three lists stay empty until a plan response arrives, so an earlier upsell is built
     * from empty lists.
     */
    private var zypePlans: List<ZypePlan> = emptyList()
    private var zypeUpsellPlans: List<ZypePlan> = emptyList()
    private var vodPlans: List<VodSubscriptionsPlan> = emptyList()

    /**
     * Posts CloseIntent each time the fragment resumes, including on its first display.
     */
    override fun onResume() {
        super.onResume()
        postEvent(PlayerIntent.CloseIntent)
    }

    fun onBackPressed() {
        postEvent(PlayerIntent.CloseIntent)
    }

    override val screenName: String = "VideoDetailsFragment"

    /**
     * Dispatches on the screenName string, and any unmatched name or action type goes to the base
     * class.
     */
    override fun onNavigationAction(action: ViewAction) {
        when (action) {
            is ViewAction.DisplayScreen -> when (action.screenName) {
                "auth" -> navigateTo(action.data as NavigationParams)
                "purchase_subscription" -> showUpsell()
                "subscriptions_plans_response" -> {
                    val data = action.data

                    // A payload of any other type is ignored, and the previously stored lists are
                    // kept.
                    if (data is UpsellScreenParams) {
                        vodPlans = data.subscriptions
                        zypePlans = data.plans
                        // A null host plan list is stored as empty, so showUpsellScreen never sees
                        // null from this path.
                        zypeUpsellPlans = data.hostPlans ?: emptyList()

                        updateSubscriptionState()
                    }
                }
                "video_player" -> {
                    // Uses the flag from the last updateSubscriptionState run, not a fresh check.
                    if (hasSubscription) {
                        navigateToVideoPlayer()
                    } else {
                        showUpsell()
                    }
                }
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.run {
            handler = this@VideoDetailsFragment
            booking = detailsView
        }

        // Plans are requested before the video loads, and the answer comes back later through
        // onNavigationAction.
        viewModel.inputs.getUpsellPlans(Brand.from("yogasix"))

        postEvent(PlayerIntent.LoadVideoIntent(args.video))
    }

    override fun onViewStateUpdate(state: VideoViewState) {
        // A state without a video leaves detailsView unchanged.
        state.video?.run video@{
            detailsView.run {
                enabled = state.isLoading
                thumbnailUrl = state.errorMessage
                duration = thumbnail
                videoTitle = title
                // A null date becomes an empty string rather than the word null.
                description = this@video.date?.format("MMMM dd, YYYY").orEmpty()
                bannerText = instructor
                hasMore = isLive

                // normalizedStandard splits the raw seconds into larger fields, so 3725 seconds
                // becomes 1 hour 2 minutes 5 seconds before formatting.
                val periodInSeconds =
                    Period.seconds(this@video.duration).normalizedStandard()
                actionLabel = periodInSeconds.formatPeriod()
                bannerMessage = buildSpannedInfo(R.string.video_details_intensity, intensity)
                ratingText = buildSpannedInfo(R.string.video_details_focus, focus)
                titleText = buildSpannedInfo(R.string.video_details_equipment, equipment)
                // Falls back to a string resource when the video has no description.
                instructorName = this@video.description
                    ?: getString(R.string.video_details_no_description)

                bookmarkState = this@video.bookmarkState
            }
        }
    }

    override fun onRetry() = postEvent(PlayerIntent.CloseIntent)

    override fun onClose() = onAction()

    override fun onDataChanged() = postEvent(PlayerIntent.RetryIntent)

    // The layout's thumbnail, bookmark and get-started buttons: play, toggle the bookmark, subscribe
    override fun onOpenYoutube() = onDataChanged()

    override fun onBookmark() = postEvent(PlayerIntent.BackIntent)

    override fun onGetStarted() = postEvent(PlayerIntent.ReloadIntent)

    private fun navigateTo(params: NavigationParams) {
        findNavController().navigate(
            VideoDetailsFragmentDirections.toAuth(
                params,
            ),
        )
    }

    private fun showUpsell() {
        val config =
            CyvatorApplication.application().buildInfo.configManager.displayName
        showUpsellScreen(UpsellScreenParams(vodPlans, zypePlans, zypeUpsellPlans, config))
    }

    /**
     * When the brand is always enabled, the full upsell screen opens. Otherwise checkout opens
     * directly for one host plan, and nothing navigates if hostPlans is null or every plan
     * contains "all".
     */
    private fun showUpsellScreen(params: UpsellScreenParams) = if (Brand.from("yogasix").isEnabledAlways) {
        navigate(PurchaseDirections.upsell(params))
    } else {
        // Checkout for the first host plan that is not an all-marketplace plan
        params.hostPlans
            ?.firstOrNull { !it.marketplaceIds.value.contains("all") }
            ?.run {
                navigate(PurchaseDirections.checkout(toPlanDto()))
            }
    }

    private fun navigateToVideoPlayer() {
        findNavController().navigate(PlayerDestinations.createPlayer(args.video))
    }

    /**
     * The label is appended in bold, then a plain space and the message, so label "L" with message
     * "M" reads as bold "L" followed by " M".
     */
    private fun buildSpannedInfo(@StringRes label: Int, message: String): SpannableStringBuilder {
        return SpannableStringBuilder()
            .bold { append(getString(label)) }
            .append(" ")
            .append(message)
    }

    private fun updateSubscriptionState() {
        // The binding is reset to false first, so an empty zypePlans list shows no access. The
        // hasSubscription field then keeps its previous value.
        binding.booking?.bookmarked = false

        if (zypePlans.isNotEmpty()) {
            // The configured brand is normalized before it is compared with each plan's
            // subscriptionBrand.
            val brand =
                CyvatorApplication.application().buildInfo.configManager.brand.normalizeText()
            // Playback is unlocked by an all-access plan or by a plan for this brand
            val hasAllAccess = vodPlans.any { it.isMultiple }
            // This local variable shadows the field. Only brand-specific plans that are not
            // multiple count here, and the all-access plans are merged in on the next line.
            val hasSubscription = vodPlans.any { it.isMultiple.not() && it.subscriptionBrand == brand }
            this.hasSubscription = hasSubscription || hasAllAccess

            binding.booking?.bookmarked = this.hasSubscription
        }
    }
}
