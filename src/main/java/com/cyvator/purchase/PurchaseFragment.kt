package com.cyvator.purchase

import adapters.PlanAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.brand.isNotRegionalGroup
import app.checkout.state.CheckoutAction
import app.checkout.state.CheckoutViewState
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.PackagePlan
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.PackageDetailsResponse
import com.cyvator.core.ConfirmationDialogFragment
import com.cyvator.core.ContentModel
import com.cyvator.core.TimezoneDialogFragment
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PurchaseContract
import com.cyvator.databinding.FragmentPurchaseBinding
import app.di.ViewModelFactory
import extensions.showSnackbar
import app.purchase.items.GiftCardItem
import app.purchase.items.PriceSectionItem
import app.purchase.items.PriceTotalItem
import app.purchase.items.PromoCodeItem
import payment.BankInfoItem
import payment.PaymentInfoItem
import app.preferences.PreferenceStore
import app.preferences.WarningType
import com.cyvator.purchase.AcceptTermsToggleFunction
import app.purchase2.CouponAction
import app.purchase2.PurchaseFragmentArgs
import app.services.ScheduleRepository

class PurchaseFragment(
    viewModelFactory: ViewModelFactory<PurchaseContract.ViewModel>,
    private val brandService: ScheduleRepository
) : MvpFragment<CheckoutViewState, CheckoutAction>(), ContentModel {

    lateinit var preferenceStore: PreferenceStore

    override val viewModel: PurchaseContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentPurchaseBinding by FragmentViewBindingProperty(R.layout.fragment_purchase)
    private val planAdapter = PlanAdapter()
    private val termsController = AcceptTermsToggleFunction()
    private val purchaseArgs by navArgs<PurchaseFragmentArgs>()

    override fun getViewOrThrow(): View = binding.contentView

    override val screenName = "PurchaseFragment"

    override fun onNavigationAction2(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            // Each cast assumes the payload type matching the action; any other payload throws
            // ClassCastException.
            showPurchaseConfirmation(action.data as Studio)
        } else if (action is NavigationAction.RemoveCalendarEventAction) {
            // The screen name picks the payment form, and any other name falls through to the base
            // handler.
            if (action.screenName == "add_credit_payment_method") {
                navigateToCardPayment(action.data as PackageDto)
            } else if (action.screenName == "add_bank_payment_method") {
                navigateToBankPayment(action.data as PackageDto)
            } else super.onNavigationAction2(action)
        } else super.onNavigationAction2(action)
    }

    override fun onViewReady() {
        termsController.packageId = purchaseArgs.studioId
        termsController.packageTitle = purchaseArgs.packageTitle
        binding.lifecycleOwner = this
        binding.profile = termsController
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = planAdapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The package is fetched on every view creation, using the id from the navigation
        // arguments.
        postEvent(CheckoutAction.FetchPackage(purchaseArgs.packageId))
    }

    override fun onRetryClicked() {
        postEvent(CheckoutAction.Refresh)
    }

    override fun renderState(viewState: CheckoutViewState) {
        termsController.isPaymentsEnabled = viewState.isLoading
        termsController.isRemoving = viewState.hasAcceptedTerms

        // Processing and error states keep the current rows; the list is only rebuilt in the
        // settled state.
        if (viewState.isProcessing) {
            termsController.isCouponApplied = false
            termsController.isShowPrice = true
        } else if (viewState.error != null) {
            termsController.isShowPrice = false
            termsController.isCouponApplied = true
            // The snackbar is shown on every render that still carries the error, not only the
            // first time.
            viewState.error?.let { showSnackbar(it) }
        } else {
            termsController.isShowPrice = false
            termsController.isCouponApplied = false
            termsController.isRestoring = viewState.paymentSource != null
            // The remove flag is true only when isFree is exactly true; missing details count as
            // false.
            termsController.isShowRemove = viewState.packageDetails?.packageDetail?.isFree == true
            buildSummaryRows(viewState)
        }
    }

    private fun buildSummaryRows(viewState: CheckoutViewState) {
        val rows = mutableListOf<Any>()
        val details = viewState.packageDetails

        if (details == null) {
            // With no package details the list is still submitted empty, so rows from an earlier
            // render are cleared rather than left on screen.
            planAdapter.submitList(rows, true)
            return
        }

        // Free packages skip the payment method, promo code and gift card rows
        if (!details.packageDetail.isFree) {
            if (viewState.paymentSource == null) {
                // The bank row is only offered when isNotRegionalGroup is true; the card row is
                // always added when no payment source exists.
                if (brandService.studioType.isNotRegionalGroup()) {
                    BankInfoItem(
                        paymentSource = null,
                        onBankingInfoCtaClicked = ::onBankingInfoCtaClicked
                    ).also(rows::add)
                }
                PaymentInfoItem(
                    paymentSource = null,
                    onPaymentInfoCtaClicked = ::onPaymentInfoCtaClicked
                ).also(rows::add)
            } else {
                // With a payment source on file only the matching row is shown: "ach" gives the
                // bank row (when isNotRegionalGroup is true), anything else gives the card row.
                if (viewState.paymentSource?.type == "ach") {
                    if (brandService.studioType.isNotRegionalGroup()) {
                        BankInfoItem(
                            paymentSource = viewState.paymentSource,
                            onBankingInfoCtaClicked = ::onBankingInfoCtaClicked
                        ).also(rows::add)
                    }
                } else {
                    PaymentInfoItem(
                        paymentSource = viewState.paymentSource,
                        onPaymentInfoCtaClicked = ::onPaymentInfoCtaClicked
                    ).also(rows::add)
                }
            }

            PromoCodeItem(
                viewState = viewState.promoCodeState,
                onEvent = {
                    if (it.second != CouponAction.REMOVE) {
                        // Apply events with a blank code are dropped, while a REMOVE event is
                        // always posted, even with a blank code.
                        if (!it.first.isBlank()) postEvent(CheckoutAction.ApplyPromoCode(it.first))
                    } else {
                        postEvent(CheckoutAction.ApplyPromoCode(it.first))
                    }
                }
            ).also(rows::add)

            if (viewState.isGiftCardEnabled)
                GiftCardItem(viewState.giftCardState, onEvent = {
                    if (it.second != CouponAction.REMOVE) {
                        if (!it.first.isBlank()) postEvent(CheckoutAction.ApplyGiftCard(it.first))
                    } else {
                        // Removing a gift card posts Back rather than a gift-card-specific action.
                        postEvent(CheckoutAction.Back)
                    }
                }

                ).also(rows::add)
        }

        val packageData = details.packageDetail
        val plan = details.plan

        // The contract flag is handed to the terms controller on every render with package
        // details, before the price rows are built.
        termsController.accept(packageData.hasContract)
        PriceSectionItem(label = getString(R.string.subtotal), description = plan.todaySubtotal.name).also(rows::add)

        // Discount is list price minus today's subtotal in credits, e.g. 50 - 40 gives a "-$10"
        // row; zero or a negative difference adds no promo row.
        val discount = packageData.price.credits - plan.todaySubtotal.credits

        if (discount > 0) {
            PriceSectionItem(label = getString(R.string.promo_code), description = "-$$discount").also(rows::add)
        }

        // Only the first payment due today is shown as a row; when none is due today the row is
        // left out.
        val paymentPlan = plan.payments.filter { it.isDueToday }.firstOrNull()

        val giftCardBalanceValue =
            viewState.giftCardDetails?.giftCard?.balance?.toDouble()

        // The gift card row and the adjusted total need both an applied card state and a parsable
        // balance; otherwise the plan total is shown unchanged.
        if (viewState.giftCardState.isApplied && giftCardBalanceValue != null) {
            // Assumes todayTotal.name is a currency string with a one-character prefix, e.g.
            // "$45.00" gives 45.0; minus a 20.0 balance gives 25.0, shown as "$25.0". A missing
            // prefix or non-numeric text throws NumberFormatException, and the result can go
            // negative when the balance exceeds the total.
            val finalTotal = ((plan.todayTotal.name.substring(1).toDouble()) - giftCardBalanceValue).toFloat()

            PriceSectionItem(
                label = getString(R.string.gift_card),
                description = "-$${viewState.giftCardDetails?.giftCard?.balance}"
            ).also(rows::add)

            // Both branches emit rows in the same order: subtotal, optional discount, optional
            // gift card, tax, optional due-today payment, total.
            buildTaxRow(plan).also(rows::add)

            paymentPlan?.also {
                PriceSectionItem(
                    label = it.name ?: "",
                    description = it.subtotal.name
                ).also(rows::add)
            }

            buildTotalRow("$${finalTotal}", viewState, packageData, details).also(rows::add)

        } else {

            buildTaxRow(plan).also(rows::add)

            paymentPlan?.also {
                PriceSectionItem(
                    label = it.name ?: "",
                    description = it.subtotal.name
                ).also(rows::add)
            }

            buildTotalRow(plan.todayTotal.name, viewState, packageData, details).also(rows::add)

        }

        planAdapter.submitList(rows, true)
    }

    private fun buildTotalRow(
        description: String,
        viewState: CheckoutViewState,
        packageData: Package,
        details: PackageDetailsResponse,
    ) = PriceTotalItem(
        label = getString(R.string.total),
        description = description,
        coupon = viewState.hasAcceptedTerms,
        termsAccepted = packageData.hasContract,
        onTermsAccepted = ::onAcceptTermsChecked,
        onTermConditionsLinkClicked = {
            try {
                // A null or malformed contractUrl still yields an intent; only a missing browser
                // is caught and turned into a warning dialog.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(details.packageDetail.contractUrl))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                WarningDialogFragment.newInstance(getString(R.string.error_no_browser_activity), getString(R.string.ok), true, parentFragmentManager)
            }
        },
    )

    private fun buildTaxRow(plan: PackagePlan) =
        PriceSectionItem(label = getString(R.string.tax), description = plan.todayTax.name)

    override fun onCardExpiryError() {
        postEvent(CheckoutAction.ShowExpiryCardError(getString(R.string.card_expiry_validation_error)))
    }

    private fun onAcceptTermsChecked(isAccepted: Boolean) {
        postEvent(CheckoutAction.AcceptTerms(isAccepted))
    }

    private fun onBankingInfoCtaClicked() {
        postEvent(CheckoutAction.Submit)
    }

    private fun onPaymentInfoCtaClicked() {
        postEvent(CheckoutAction.Retry)
    }

    private fun navigateToBankPayment(data: PackageDto) {
        findNavController().navigate(
            PaymentNavigation.displayAddBank(
                "Payment Screen",
                data,
                purchaseArgs.studioId,
                purchaseArgs.packageTitle,
                true
            )
        )
    }

    private fun navigateToCardPayment(data: PackageDto) {
        findNavController().navigate(
            PaymentNavigation.displayAddPayment(
                "Payment Screen",
                data,
                purchaseArgs.studioId,
                purchaseArgs.packageTitle,
                true
            )
        )
    }

    private fun showPurchaseConfirmation(studio: Studio) {
        val titleStr = getString(R.string.purchase_confirmation_title)
        val messageStr = getString(R.string.purchase_confirmation_message)
        val buttonStr = getString(R.string.purchase_confirmation_button)

        ConfirmationDialogFragment.newInstance(
            title = titleStr,
            message = messageStr,
            positiveButtonText = buttonStr,
            fragmentManager = parentFragmentManager
        ).setOnConfirmListener {
            // The studio is handled before popping the back stack, so any timezone dialog is
            // created while this fragment is still attached.
            handleStudioSelected(studio)
            findNavController().popBackStack()
        }
    }

    private fun handleStudioSelected(studio: Studio) {
        if (!studio.isComingSoon) {
            studio.timezone?.also { timezone ->
                if (!preferenceStore.isActionDone(studio.id, WarningType.PURCHASE)) {
                    TimezoneDialogFragment
                        .create(timezone, parentFragmentManager)
                    preferenceStore.setActionDone(studio.id, WarningType.PURCHASE)
                }
            }
        }
    }
}
