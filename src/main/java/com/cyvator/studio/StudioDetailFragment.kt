/*
 * Shows one studio's details. onViewReady binds the header and list, then posts a
 * FetchStudioDetails event built from the navigation args. The view model answers through
 * onViewStateUpdate, which copies state into the bindable studioDetailState and rebuilds the
 * adapter list in updateList. Taps from list items and binding callbacks either post
 * StudioDestination events back to the view model or start dial and map intents. The view model's
 * navigation actions arrive in onNavigationAction, which maps them by screen name to nav
 * directions or returns a selected studio to the previous screen.
 */
package com.cyvator.studio

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.InfoLogoDialog
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.studio.StudioDetailContract
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.studio.StudioDetailContract.ViewState as StudioViewState
import com.cyvator.databinding.FragmentStudioDetailBinding
import callbacks.ScreenCallbacks
import adapter.BaseViewHolder
import androidx.recyclerview.widget.DividerItemDecoration
import app.di.ViewModelFactory
import app.ui.extensions.FragmentUtils
import app.ui.extensions.addDecorationIfAbsent
import extensions.resolveColor
import home.items.InstructorsCarouselItem
import home.items.LafitnessStudioItem
import home.items.OpeningHoursItem
import home.items.OpeningSoonItem
import home.items.StudioClassesItem
import home.items.StudioInfoItem
import adapter.AdapterItem
import adapter.DatePickerAdapter
import logging.errorWithCause
import logging.info
import navigation.NavGraphDirections as OTDirections
import studio.StudioDestination
import studio.toStudioDto
import app.studio.StudioDetailFragmentArgs
import app.studio.StudioDetailCallbacks
import app.studio.StudioDetailState
import app.viewmodel.ObservableFormState
import app.binding.FragmentViewBindingProperty
import kotlin.math.abs

/**
 * The view model factory comes in through the constructor and is used only when the viewModels
 * delegate first reads viewModel.
 */
class StudioDetailFragment(
    viewModelFactory: ViewModelFactory<StudioDetailContract.ViewModel>
) : MvpFragment<StudioViewState, StudioDestination>(), ScreenCallbacks,
    StudioDetailCallbacks {
    override val viewModel: StudioDetailContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentStudioDetailBinding by FragmentViewBindingProperty(R.layout.fragment_studio_detail)
    /**
     * Read lazily from the fragment's arguments; the first fetch, the register screen and the
     * instructor screen all reuse these values.
     */
    private val args by navArgs<StudioDetailFragmentArgs>()

    /**
     * One adapter for the fragment's life; each updateList call replaces its whole item list
     * rather than editing it.
     */
    private val adapter = DatePickerAdapter()
    /**
     * Shared with the toolbar include: enabled follows the app bar's collapsed state and label
     * receives the studio name in updateList.
     */
    private val formState = ObservableFormState()
    /**
     * Header binding model, written from three places: onViewReady seeds it from args, updateList
     * sets name and phone, and onViewStateUpdate copies view-state flags.
     */
    private val studioDetailState = StudioDetailState()

    override val screenName: String
        get() = "StudioDetailFragment"

    override fun getViewOrThrow(): View = binding.coordinator

    override fun msg(email: String) {
        FragmentUtils.sendEmail(this, email)
    }

    override fun onBack() {
        postEvent(StudioDestination.BackDestination)
    }

    override fun showMessage(message: String) = msg(message)

    override fun openCallScreen() = onManageClicked()

    override fun onViewReady() {
        with(binding) {

            headerModel = studioDetailState
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter
            list.addDecorationIfAbsent(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
            contentModel = this@StudioDetailFragment

            // The toolbar switches to its collapsed look once the app bar is fully scrolled away
            appBar.apply {
                // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed;
                // with a range of 300, offset -300 gives 300 - 300 = 0 and enables the state,
                // while offset -150 gives -150 and disables it.
                addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    formState.enabled = abs(verticalOffset) - totalScrollRange == 0
                })
            }
            toolbarInclude.setNavItem(formState)
            toolbarInclude.setNavState(this@StudioDetailFragment)

            // Seeds the header from args so it has values before the first view state arrives;
            // onViewStateUpdate later overwrites isRegistered.
            studioDetailState.isRegistered = args.isRegistered
            studioDetailState.isLoggedIn = args.isLoginFlow
            postEvent(StudioDestination.FetchStudioDetails(args.studioId, args.isLoginFlow, args.isRegistered))
        }
    }

    override fun onDataChanged() {
        // Refetches details for the same studio id from args when data changes.
        postEvent(StudioDestination.FetchStudioDetails(args.studioId, args.isLoginFlow))
    }

    override fun onManageClicked() {
        // The email field is filled from studio.phone in updateList, so this dials the studio's
        // phone; before any studio has loaded it is null and nothing happens.
        studioDetailState.email?.let { dialNumber(it) }
    }

    override fun onSignInClicked() {
        postEvent(StudioDestination.HomeDestination)
    }

    private fun dialNumber(phone: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, e.g. "123" becomes
            // "tel:123"; the user still has to place the call.
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(String.format("tel:%s", phone))
            })
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the dial intent: the user sees an alert and
            // the failure is logged with the screen name.
            CommonAlertDialog.newInstance(
                getString(R.string.error),
                getString(R.string.error_no_dial_activity),
                true,
                parentFragmentManager
            )

            errorWithCause(screenName, e, "Error launching dial intent")
        }
    }

    override fun showTitle(phoneNumber: String) {
        dialNumber(phoneNumber)
    }

    override fun showLocation(lat: Double, lon: Double) {
        // Coordinates are formatted with %s, so lat 40.5 and lon -73.2 give q=loc:40.5,-73.2 in
        // the query.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://maps.google.com/maps?q=loc:%s,%s", lat, lon))))
    }

    private fun navigateToMemberships() {
        navigate(StudioDetailFragmentDirections.memberships())
    }

    private fun navigateToStudioSwitch(studio: StudioSwitchDto) {
        navigate(StudioDetailFragmentDirections.studioSwitch(studio))
    }

    private fun navigateToRegister(studio: Studio) {
        navigate(
            StudioDetailFragmentDirections.studioRegister(
                userPhoneNumber = args.userPhone,
                studio = studio.toStudioDto().apply { referralId = args.referralId?.toInt() },
                userEmail = args.userEmail,
                mobileReferrals = args.mobileReferrals,
                isMobileOfferReferralEnabled = args.referralModeEnabled,
                isApplyOffer = args.mobileOfferFlow
            )
        )
    }

    private fun onPresaleBannerCtaClick(studio: StudioDto) {
        postEvent(StudioDestination.PresaleBannerCtaClick(studio))
    }

    private fun onInstructorClick(id: String) {
        postEvent(StudioDestination.InstructorDetailNavigation(id))
    }

    private fun showInfoDialog(studio: Studio) {
        // Returns early if the link check fails; the `?: return` below also drops the dialog when
        // the studio has no description, and missing link fields become empty strings.
        if (InfoLogoDialog.isLinkUnavailable(studio.laFitness, studio.mobileLaFitnessLink, studio.mobileLaFitnessLinkUrl)) return
        InfoLogoDialog.newInstance(
            message = studio.laFitnessDescription ?: return,
            mobileLaFitnessLink = studio.mobileLaFitnessLink ?: "",
            mobileLaFitnessLinkUrl = studio.mobileLaFitnessLinkUrl ?: "",
            fragmentManager = parentFragmentManager
        ).setOnConfirmListener { _, linkUrl ->
            findNavController().navigate(StudioDetailFragmentDirections.openLink(linkUrl))
        }
    }

    private fun navigateToInstructor(id: String) {
        navigate(
            StudioDetailFragmentDirections.instructorDetail(
                instructorId = id,
                studioId = args.studioId
            )
        )
    }

    private fun navigateToPackages(studio: StudioDto?) {
        navigate(
            StudioDetailFragmentDirections.packages(
                params = studio?.let { PackagesScreenParams(it) }
            )
        )
    }

    /**
     * Builds items in a fixed order. While loading, the list holds only the loading placeholder.
     * On error it is empty. Otherwise it holds the optional LA fitness and opening-soon banners,
     * the info item, opening hours if any timings exist, then classes and instructors.
     */
    private fun updateList(state: StudioViewState) {
        val items = mutableListOf<AdapterItem<*>>()
        if (state.isLoading) items.add(AdapterItem<BaseViewHolder>(R.layout.item_content_loading))
        if (!state.isError && !state.isLoading) {
            with(state.data) {

                studio?.let { studio ->
                    if (studio.laFitness)
                        items.add(LafitnessStudioItem(studio, ::showInfoDialog))
                    if (studio.comingSoon)
                        items.add(OpeningSoonItem(studio.toStudioDto(), ::onPresaleBannerCtaClick))
                    items.add(StudioInfoItem(studio, this@StudioDetailFragment))
                    studio.openingHours?.let { openingHoursData ->
                        if (openingHoursData.timings.isNotEmpty())
                            items.add(OpeningHoursItem(openingHoursData))
                    }
                    // Header and toolbar title are updated here as side effects, and only when a
                    // studio is present, so they keep their old values otherwise.
                    studioDetailState.studioName = studio.name
                    studioDetailState.email = studio.phone
                    formState.label = studio.name
                }

                val categories = classCategories
                // Classes need both a non-empty category list and the areClassesShown flag from
                // the view state.
                if (!categories.isNullOrEmpty() && state.areClassesShown) items.add(StudioClassesItem(categories))

                if (instructors.isNotEmpty())
                    items.add(InstructorsCarouselItem(instructors, ::onInstructorClick))
            }

        }
        adapter.submitList(items, true)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreenWithResults -> {
                info(screenName, "Studio selected, updating SavedStateHandle")
                // The data is cast to Studio, so any other payload throws ClassCastException here.
                val studio = (action.data as Studio).toStudioDto()
                // Hand the selected studio back to the previous screen
                findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                    set("studio_selection", studio)
                    set("studio_selection_is_registered", studioDetailState.isLoggedIn)
                }
                findNavController().popBackStack()
            }

            is NavigationAction.DisplayScreen -> {
                // Screen names are plain strings, and each branch casts data to the type its
                // screen expects; unknown names fall through to the base class.
                when (action.screenName) {
                    "instructor_detail" -> navigateToInstructor(action.data as String)
                    "register" -> navigateToRegister(action.data as Studio)
                    "call_studio" -> {
                        // A null payload is ignored, so no dial intent is started.
                        action.data?.let { dialNumber(it as String) }
                    }

                    "auth" -> navigate(
                        OTDirections.findNewStudio(action.data as NavigationParams)
                    )

                    "account_detail" -> navigate(StudioDetailFragmentDirections.accountDetail())
                    "packages" -> navigateToPackages(action.data as StudioDto?)
                    "memberships" -> navigateToMemberships()
                    "studio_switch" -> navigateToStudioSwitch(action.data as StudioSwitchDto)
                    else -> super.onNavigationAction(action)
                }
            }

            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Copies view-state flags into the header before rebuilding the list. areTabsShown is true
     * only for a logged-in user who is not registered and has no memberships: logged in, not
     * registered and no memberships gives true, and any membership gives false.
     */
    override fun onViewStateUpdate(state: StudioViewState) {
        studioDetailState.isLoading = state.isLoading
        studioDetailState.isEnabled = state.isError
        studioDetailState.isOfferFlow = state.isLoggedIn
        studioDetailState.details = state.data.studio?.directionsHint
        studioDetailState.areTabsShown = !state.isRegistered && !state.userHasMemberships && state.isLoggedIn
        studioDetailState.isHasStudio = state.isStudioRegistrationEnabled
        studioDetailState.isRegistered = state.isNewUser
        studioDetailState.isBookingEnabled = state.areClassesShown
        studioDetailState.phone = state.data.studio?.clubreadyId
        studioDetailState.studioInfo = state.data.favoriteState
        updateList(state)
    }
}
