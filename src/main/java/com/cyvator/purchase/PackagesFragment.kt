/*
 * Shows a studio's purchases, credits, offers, memberships and packages as one list, and turns
 * view-model navigation requests into screen changes. onViewReady reads the arguments, sets up the
 * RecyclerView and posts LoadPackages. The view model answers with StudioViewState updates in
 * onViewStateUpdate, which show loading or error flags, leave for spot selection or a booking
 * summary, or rebuild the list in renderPackages. Row clicks post BuyPackage or ViewMembership
 * back to the view model, which replies with DisplayScreen actions handled in onNavigationAction.
 * args is only assigned in onViewReady, so any callback that reads it must run after that.
 */
package com.cyvator.purchase

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.PackageType
import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.PostBookingDialog
import com.cyvator.core.RationaleCallback
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PackagesContract
import app.purchases.OfferDto
import com.cyvator.databinding.FragmentPackagesBinding
import app.checkout.state.PackageEvent
import app.checkout.state.StudioViewState
import app.attrs.NavDirections.NavDirectionsFactory
import app.di.ViewModelFactory
import app.binding.FragmentViewBindingProperty
import app.image.ErrorMessage.Res as ResMessage
import app.list.EmptyStateItem
import app.preferences.PreferenceStore
import app.purchase.items.CreditItem
import app.purchase.items.PackageItem
import app.purchase.items.PackageSectionItem
import app.purchase.items.PurchaseItem
import app.purchase2.formatPriceWithExpiry
import app.purchase2.formatPurchasePrice
import adapter.AdapterItem
import adapter.DatePickerAdapter
import extensions.resolveColor
import com.cyvator.booking.wrappers.BookingSummaryData
import com.cyvator.core.booking.entities.toClassDetailDto

/**
 * The constructor takes arguments, so Android can only recreate this fragment through a fragment
 * factory that supplies viewModelFactory and preferenceStore.
 */
@SuppressLint("ValidFragment")
class PackagesFragment(
    viewModelFactory: ViewModelFactory<PackagesContract.ViewModel>,
    private val preferenceStore: PreferenceStore
) : MvpFragment<StudioViewState, PackageEvent>(), RationaleCallback {

    /**
     * Assigned in onViewReady. Reading it earlier, for example in onRationaleShown, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: PackagesFragmentArgs

    /**
     * Created lazily from the injected factory and scoped to this fragment.
     */
    override val viewModel: PackagesContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentPackagesBinding by FragmentViewBindingProperty(
        R.layout.fragment_packages
    )

    /**
     * One adapter is kept for the fragment's lifetime; renderPackages replaces its contents on
     * every non-loading, non-error state.
     */
    private val adapter = DatePickerAdapter()

    /**
     * The list is also the anchor view for the call snackbar.
     */
    override fun getViewOrThrow(): View =
        binding.list

    override val screenName: String get() {
        return "PackagesFragment"
    }

    /**
     * Each branch casts action.data without checking its type, so a payload of the wrong type
     * throws ClassCastException. Unknown screen names are ignored, and every other action type
     * goes to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "membership" -> openPurchaseDetails(action.data as Purchase)
                    "mobile_referral" -> navigate(PurchaseDestinations.referralSplash())
                    "auth" ->
                        navigate(
                            NavDirectionsFactory.findNewStudio(
                                action.data as NavigationParams
                            )
                        )
                    "call" -> showCallSnackbar(action.data as String)
                    "studio_switch" ->
                        navigate(
                            NavDirectionsFactory.displayStudioSwitch(
                                action.data as StudioSwitchDto
                            )
                        )
                    "purchase" ->
                        openPackageDetails(action.data as Package)
                    else -> {
                        // no-op
                    }
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Must run before any state update or rationale callback uses args.
     */
    override fun onViewReady() {
        args = PackagesFragmentArgs.fromBundle(requireArguments())

        binding.setCategory(this)
        // The initial loading flag is true only when params exist and have a schedule entry or
        // duration. Null params give false.
        binding.setLoading(args.packagesParams?.hasScheduleOrDuration() ?: false)
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.adapter = adapter

        // The studio, schedule entry and duration are passed as null when packagesParams is null.
        postEvent(
            PackageEvent.LoadPackages(
                args.packagesParams?.studio,

                args.packagesParams?.scheduleEntryId,
                args.packagesParams?.durationId,
                args.onAfterBookingAction
            )
        )
    }

    /**
     * Reloads with the same schedule entry and duration as the first load; the studio and
     * after-booking action are not passed again.
     */
    override fun onRationaleShown() {
        postEvent(
            PackageEvent.Reload(
                scheduleEntryId = args.packagesParams?.scheduleEntryId,
                durationId = args.packagesParams?.durationId
            )
        )
    }

    /**
     * Title and subtitle refresh on every state. Branch order matters: loading beats error, and
     * error beats an after-booking result.
     */
    override fun onViewStateUpdate(viewState: StudioViewState) {
        binding.setSubtitle("@ ${viewState.studioName}")
        binding.setTitle(viewState.email)

        when {
            // While loading, the list stays untouched and only the selected and empty flags
            // change.
            viewState.isLoading -> {
                binding.setSelected(false)
                binding.setEmpty(true)
            }
            viewState.error != null -> {
                binding.setEmpty(false)
                binding.setSelected(true)
            }
            // If booking is null nothing happens in this branch. Spot selection needs both
            // isSpotSelect and a room on the booking, and the room was checked non-null just
            // above.
            viewState.isAfterBooked -> {
                viewState.booking?.let { booking ->
                    if (viewState.isSpotSelect && booking.room != null) {
                        val classDetail = booking.scheduleEntry.toClassDetailDto()
                        navigate(
                            PurchaseDestinations.spotSelection(
                                SpotSelectionDto(
                                    classDetail,
                                    booking.room!!
                                )
                            )
                        )
                    } else {
                        showBookingSummary(booking)
                    }
                }
            }
            else -> {
                binding.setSelected(false)
                binding.setEmpty(false)
                renderPackages(viewState)
            }
        }
    }

    /**
     * The summary gets the class details built from the booking's schedule entry, with null as the
     * second argument.
     */
    private fun showBookingSummary(booking: Booking) {
        PostBookingDialog.newInstance(
            BookingSummaryData(booking.scheduleEntry.toClassDetailDto(), null),
            parentFragmentManager
        )
    }

    /**
     * The snackbar action label is the phone number itself, and tapping it dials that number. The
     * text gets unlimited lines and white colouring on an error background.
     */
    private fun showCallSnackbar(phone: String) {
        val view = getViewOrThrow()
        val message = ResMessage(R.string.packages_membership_change_message).resolve(view.resources)
        val bgColor = view.context.resolveColor(R.color.colorError)
        val textColor = view.context.resolveColor(R.color.white)
        val actionColor = view.context.resolveColor(R.color.white)
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

        val snackbarView = snackbar.view
        val textView =
            snackbarView.findViewById<TextView>(R.id.snackbar_text)
        val action =
            snackbarView.findViewById<TextView>(R.id.snackbar_action)

        textView.setTextColor(textColor)
        snackbarView.setBackgroundColor(bgColor)
        action.setTextColor(actionColor)
        textView.layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        textView.maxLines = Int.MAX_VALUE

        snackbar.setAction(phone) {
            dialPhone(phone)
        }
        snackbar.show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
     */
    @SuppressLint("MissingPermission")
    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * The price text is resolved against the fragment's current resources before navigating.
     */
    private fun openPurchaseDetails(purchase: Purchase) {
        findNavController().navigate(
            MembershipDestinations.membershipDetails(
                membershipName = purchase.purchasedPackage.name,
                priceDescription = purchase.formatPurchasePrice().resolveToString(resources)
            )
        )
    }

    private fun openPackageDetails(pkg: Package) {
        findNavController().navigate(
            PurchaseDestinations.purchaseScreen(
                packageId = pkg.id,
                packageTitle = pkg.name,
                packageSubtitle = pkg.formatPriceWithExpiry().resolveToString(resources)
            )
        )
    }

    /**
     * The flag is inverted: a disabled row posts BuyPackage with false.
     */
    private fun onBuyPackageClick(pkg: Package, offer: OfferDto?, disabled: Boolean) {
        postEvent(PackageEvent.BuyPackage(pkg, offer, !disabled))
    }

    private fun onViewMembershipClick(purchase: Purchase) {
        postEvent(PackageEvent.ViewMembership(purchase))
    }

    /**
     * The number comes from the first location in the stored session, not from a navigation
     * payload as in dialPhone.
     */
    private fun onCallActionClick(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // With no session, no locations or a null phone, format renders "tel:null"; an empty
        // locations list yields null the same way.
        val phoneNumber = "tel:%s".format(
            preferenceStore.userSession?.locations?.firstOrNull()?.phone
        )

        intent.data = Uri.parse(phoneNumber)

        startActivity(intent)
    }

    /**
     * Sections are appended in a fixed order: purchases and credits, offers, memberships,
     * packages, then the empty state only if nothing else was added.
     */
    private fun renderPackages(state: StudioViewState) {

        // groupBy creates a key only for types that have at least one package, so a missing key
        // skips that whole section below.
        val packages = mutableListOf<Package>().apply {
                addAll(state.packages)
            }
            .groupBy {
                when (it.isMembership) {
                    true -> PackageType.MEMBERSHIP
                    else -> PackageType.PACKAGE
                }
            }

        val onBuy = this::onBuyPackageClick
        val onViewMembership = this::onViewMembershipClick

        val list = mutableListOf<AdapterItem<*>>()

        // The header appears when there are purchases or credits are non-zero, but a CreditItem is
        // added only for positive credits. With no purchases, 3 credits give a header plus one
        // credit row, while -2 credits give the header alone.
        if (state.purchases.isNotEmpty() || state.floatingCredits != 0) {
            list += PackageSectionItem(title = getString(R.string.packages_purchases_section))

            list.addAll(state.purchases.map {
                PurchaseItem(
                    it,
                    onViewMembership
                )
            })
            if (state.floatingCredits > 0) {
                list += CreditItem(state.floatingCredits)
            }
        }


        if (state.offers.isNotEmpty()) {
            list += PackageSectionItem(
                title = getString(R.string.packages_offers_section_title),
                subtitle = getString(R.string.packages_offers_section_subtitle)
            )

            // An offer counts as current when it can't be bought. canBuy on every row follows
            // isPurchaseVisible, not the offer itself.
            list += state.offers.map { offer ->
                PackageItem(
                    offer.packageInfo, offer,
                    isCurrent = !offer.canBuy,
                    canBuy = state.isPurchaseVisible,
                    onBuyClick = onBuy
                )
            }
        }

        // All membership rows share one isCurrent value taken from canBuyMembership.
        packages[PackageType.MEMBERSHIP]?.let { packages ->
            list += PackageSectionItem(
                title = getString(R.string.packages_memberships_section_title),
                subtitle = getString(R.string.packages_memberships_section_subtitle)
            )

            list.addAll(
                packages
                    .map {
                        PackageItem(
                            membershipPackage = it,
                            isCurrent = !state.canBuyMembership,
                            canBuy = state.isPurchaseVisible,
                            onBuyClick = onBuy
                        )
                    }
            )
        }
        // The header is added before filtering, so if every package is already purchased the
        // section shows only its header.
        packages[PackageType.PACKAGE]?.let { packages ->
            list += PackageSectionItem(
                title = getString(R.string.packages_section_title),
                subtitle = getString(R.string.packages_section_subtitle)
            )

            // Packages the user has already purchased are not offered again
            list.addAll(
                packages
                    .filter { pkg -> pkg.id !in state.purchases.map { it.purchasedPackage.id } }
                        .map {
                            PackageItem(
                                membershipPackage = it,
                                canBuy = state.isPurchaseVisible,
                                onBuyClick = onBuy
                            )
                        }
            )
        }

        // Reached only when there are no purchases, zero credits, no offers and no packages at
        // all. Presale studios get their own subtitle.
        if (list.isEmpty()) {
            val emptyMessageRes = if (state.isPresaleStudio) {
                R.string.packages_empty_message_presale
            } else {
                R.string.booking_confirmation_call_subtitle
            }
            // The call action dials the first session location through onCallActionClick.
            list += EmptyStateItem(
                title = getString(R.string.packages_empty_title),
                subtitle = getString(emptyMessageRes),
                callAction = this::onCallActionClick
            )
        }

        adapter.submitList(list, true)
    }
}
