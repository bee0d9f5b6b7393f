/*
 * Runs a checkout screen for one package. It posts CheckoutAction events to the view model, and on
 * each CheckoutViewState it updates flags on a PurchaseViewState bound to the layout and rebuilds
 * the rows of a RecyclerView. onViewReady fills that bound state from the navigation arguments,
 * attaches the adapter and only then asks for the package by id. Paid packages get payment method,
 * promo code and gift card rows; every package then gets price rows ending in a total row with the
 * terms checkbox. Navigation actions open the card or bank payment screens or, after a purchase, a
 * confirmation dialog.
 */
package com.cyvator.purchase

import adapter.AdapterItem
import adapter.DatePickerAdapter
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
import com.cyvator.core.RationaleCallback
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PurchaseContract
import com.cyvator.databinding.FragmentPurchaseBinding
import app.di.ViewModelFactory
import app.binding.FragmentViewBindingProperty
import extensions.showSnackbar
import app.purchase.items.GiftCardItem
import app.purchase.items.PriceSectionItem
import app.purchase.items.PriceTotalItem
import app.purchase.items.PromoCodeItem
import payment.BankInfoItem
import payment.PaymentInfoItem
import app.preferences.PreferenceStore
import app.preferences.WarningType
import app.purchase2.PurchaseViewState
import app.purchase2.CouponAction
import app.purchase2.PurchaseFragmentArgs
import app.services.ScheduleRepository

/**
 * Both constructor values are injected: the factory builds the view model lazily on first access,
 * and the repository decides whether bank rows appear.
 */
class PurchaseFragment(
    viewModelFactory: ViewModelFactory<PurchaseContract.ViewModel>,
    private val brandService: ScheduleRepository
) : MvpFragment<CheckoutViewState, CheckoutAction>(), ContentModel, RationaleCallback {

    /**
     * Must be assigned before a purchase is confirmed, since handleStudioSelected reads it and an
     * unassigned lateinit property throws.
     */
    lateinit var preferenceStore: PreferenceStore

    override val viewModel: PurchaseContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentPurchaseBinding by FragmentViewBindingProperty(R.layout.fragment_purchase)
    /**
     * Holds the checkout rows; buildSummaryRows replaces its whole list on every non-loading,
     * non-error state.
     */
    private val planAdapter = DatePickerAdapter()
    /**
     * The layout binds to this object, so changing its flags here updates the views without
     * touching them directly.
     */
    private val termsController = PurchaseViewState()
    private val purchaseArgs by navArgs<PurchaseFragmentArgs>()

    override fun getViewOrThrow(): View = binding.recyclerView

    override val screenName = "PurchaseFragment"

    /**
     * The data payload is cast without a check, so a payload of another type throws
     * ClassCastException. Only the two payment screen names are handled here; every other action
     * goes to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.CloseScreenWithResults) {
            showPurchaseConfirmation(action.data as Studio)
        } else if (action is NavigationAction.DisplayScreen) {
            if (action.screenName == "add_credit_payment_method") {
                navigateToCardPayment(action.data as PackageDto)
            } else if (action.screenName == "add_bank_payment_method") {
                navigateToBankPayment(action.data as PackageDto)
            } else super.onNavigationAction(action)
        } else super.onNavigationAction(action)
    }

    override fun onViewReady() {
        // The args are copied before the binding receives this object, so the first layout pass
        // already shows the package title and subtitle.
        termsController.couponCode = purchaseArgs.packageTitle
        termsController.priceText = purchaseArgs.packageSubtitle.orEmpty()
        binding.lifecycleOwner = this
        binding.setProfile(termsController)
        binding.setContent(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = planAdapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Posted last, so the adapter is attached before any state with rows can arrive.
        postEvent(CheckoutAction.FetchPackage(purchaseArgs.packageId))
    }

    override fun onDataChanged() {
        postEvent(CheckoutAction.Refresh)
    }

    override fun onViewStateUpdate(viewState: CheckoutViewState) {
        termsController.isShowPrice = viewState.isLoading
        termsController.isRemoving = viewState.hasAcceptedTerms

        // Rows are rebuilt only in the final branch, so the list keeps its last content while
        // processing or after an error.
        if (viewState.isProcessing) {
            termsController.isCouponApplied = false
            termsController.isProcessing = true
        } else if (viewState.error != null) {
            termsController.isProcessing = false
            termsController.isCouponApplied = true
            viewState.error?.let { showSnackbar(it) }
        } else {
            termsController.isProcessing = false
            termsController.isCouponApplied = false
            termsController.isRestoring = viewState.paymentSource != null
            // The free flag is true only when isFree is exactly true; missing details count as
            // false.
            termsController.isPaymentsEnabled = viewState.packageDetails?.packageDetail?.isFree == true
            buildSummaryRows(viewState)
        }
    }

    private fun buildSummaryRows(viewState: CheckoutViewState) {
        val rows = mutableListOf<AdapterItem<*>>()
        val details = viewState.packageDetails

        if (details == null) {
            planAdapter.submitList(rows, true)
            return
        }

        // Free packages skip the payment method, promo code and gift card rows
        if (!details.packageDetail.isFree) {
            if (viewState.paymentSource == null) {
                // With no saved source, the card row is always added and the bank row is added too
                // when the studio type passes isNotRegionalGroup.
                if (brandService.getStudioType().isNotRegionalGroup) {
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
                // An "ach" source shows only the bank row, and only for non-regional studios; for
                // a regional studio this branch adds no payment row at all. Any other source type
                // shows the card row.
                if (viewState.paymentSource?.type == "ach") {
                    if (brandService.getStudioType().isNotRegionalGroup) {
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
                promoCodeState = viewState.promoCode,
                applyPromoAction = {
                    if (it.second != CouponAction.REMOVE) {
                        if (!it.first.isBlank()) postEvent(CheckoutAction.ApplyPromoCode(it.first))
                    } else {
                        postEvent(CheckoutAction.ApplyPromoCode(it.first))
                    }
                }
            ).also(rows::add)

            if (viewState.giftCardEnabled)
                GiftCardItem(viewState.giftCard, applyGiftCardAction = {
                    if (it.second != CouponAction.REMOVE) {
                        if (!it.first.isBlank()) postEvent(CheckoutAction.ApplyGiftCard(it.first))
                    } else {
                        // Removing a gift card posts Back rather than an ApplyGiftCard event.
                        postEvent(CheckoutAction.Back)
                    }
                }

                ).also(rows::add)
        }

        val packageData = details.packageDetail
        val plan = details.plan

        // Read by the bound layout; it is set from the package's contract flag before any price
        // row is built.
        termsController.isShowRemove = packageData.hasContract
        PriceSectionItem(title = getString(R.string.subtotal), price = plan.todaySubtotal.formatted).also(rows::add)

        // Example: a 50.0 package price with a 45.0 subtotal gives a discount of 5.0, shown as
        // "-$5.00" under the promo code label. A discount of zero or less adds no row.
        val discount = packageData.price.numeric - plan.todaySubtotal.numeric

        if (discount > 0) {
            PriceSectionItem(title = getString(R.string.promo_code), price = "-$%.2f".format(discount)).also(rows::add)
        }

        // Only the first payment due today is shown; if none is due, its row is skipped and its
        // title falls back to an empty string when the name is null.
        val paymentPlan = plan.payments.filter { it.isDueToday }.firstOrNull()

        // Keeps only digits and dots, so a balance of "$20.00" becomes 20.0. Text with no usable
        // number gives null, which leads to the branch without gift card rows.
        val giftCardBalanceValue =
            viewState.giftCardDetails?.giftCard?.balance?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull()

        if (viewState.giftCard.isApplied && giftCardBalanceValue != null) {
            // Assumes todayTotal.name is a currency string with a one-character prefix, e.g.
            // "$45.00" gives 45.0; minus a 20.0 balance gives 25.0, shown as "$25.0". A missing
            // prefix or non-numeric text throws NumberFormatException; a balance above the total
            // leaves nothing to pay.
            val finalTotal = (plan.todayTotal.numeric - giftCardBalanceValue).coerceAtLeast(0.0).toFloat()

            // The raw Double is printed, so 20.0 shows as "-$20.0" rather than with two decimals.
            PriceSectionItem(
                title = getString(R.string.gift_card),
                price = "-$$giftCardBalanceValue"
            ).also(rows::add)

            buildTaxRow(plan).also(rows::add)

            paymentPlan?.also {
                PriceSectionItem(
                    title = it.name ?: "",
                    price = it.subtotal.formatted
                ).also(rows::add)
            }

            // The total passed here is the reduced amount from above, formatted by string
            // templating instead of the plan's formatted value.
            buildTotalRow("$${finalTotal}", viewState, packageData, details).also(rows::add)

        } else {

            buildTaxRow(plan).also(rows::add)

            paymentPlan?.also {
                PriceSectionItem(
                    title = it.name ?: "",
                    price = it.subtotal.formatted
                ).also(rows::add)
            }

            // Without an applied gift card, the row order is the same but the plan's own formatted
            // total is used.
            buildTotalRow(plan.todayTotal.formatted, viewState, packageData, details).also(rows::add)

        }

        planAdapter.submitList(rows, true)
    }

    /**
     * The checkbox state comes from the view state, and it is enabled only when the package has a
     * contract. Tapping it goes through onAcceptTermsChecked, so the new value comes back through
     * the view model.
     */
    private fun buildTotalRow(
        description: String,
        viewState: CheckoutViewState,
        packageData: Package,
        details: PackageDetailsResponse,
    ) = PriceTotalItem(
        title = getString(R.string.total),
        price = description,
        isAccepted = viewState.hasAcceptedTerms,
        isEnabled = packageData.hasContract,
        acceptTermsAction = ::onAcceptTermsChecked,
        viewTermsAction = {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(details.packageDetail.contractUrl))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                // When no app can open the contract link, a warning dialog is shown instead of
                // letting the exception escape.
                WarningDialogFragment.create(getString(R.string.error_no_browser_activity), parentFragmentManager)
            }
        },
    )

    /**
     * Shared by both total branches so the tax row sits in the same position in either case.
     */
    private fun buildTaxRow(plan: PackagePlan) =
        PriceSectionItem(title = getString(R.string.tax), price = plan.todayTax.formatted)

    override fun onRationaleShown() {
        postEvent(CheckoutAction.ShowExpiryCardError(getString(R.string.card_expiry_validation_error)))
    }

    private fun onAcceptTermsChecked(isAccepted: Boolean) {
        postEvent(CheckoutAction.AcceptTerms(isAccepted))
    }

    private fun onBankingInfoCtaClicked() {
        // The bank row's button posts Submit.
        postEvent(CheckoutAction.Submit)
    }

    private fun onPaymentInfoCtaClicked() {
        // The card row's button posts Retry.
        postEvent(CheckoutAction.Retry)
    }

    /**
     * The bank and card navigation differ only in the destination builder; both pass the same
     * label, the payload, the title and subtitle from the args, and true.
     */
    private fun navigateToBankPayment(data: PackageDto) {
        findNavController().navigate(
            PaymentNavigation.displayAddBank(
                "Payment Screen",
                data,
                purchaseArgs.packageTitle,
                purchaseArgs.packageSubtitle,
                true
            )
        )
    }

    private fun navigateToCardPayment(data: PackageDto) {
        findNavController().navigate(
            PaymentNavigation.displayAddPayment(
                "Payment Screen",
                data,
                purchaseArgs.packageTitle,
                purchaseArgs.packageSubtitle,
                true
            )
        )
    }

    private fun showPurchaseConfirmation(studio: Studio) {
        val titleStr = getString(R.string.purchase_confirmation_title)
        val messageStr = getString(R.string.purchase_confirmation_message)
        val buttonStr = getString(R.string.purchase_confirmation_button)

        ConfirmationDialogFragment.create(
            title = titleStr,
            message = messageStr,
            buttonText = buttonStr,
            fragmentManager = parentFragmentManager
        ).setOnConfirmListener {
            // The warning dialog is created on the parent fragment manager before this screen is
            // popped.
            handleStudioSelected(studio)
            findNavController().popBackStack()
        }
    }

    private fun handleStudioSelected(studio: Studio) {
        // A warning is shown only when the hasLaFitnessWarning flag is false, warning text is
        // present, and this studio id has not yet been marked for WarningType.PURCHASE. The mark
        // is set right after the dialog is created, so later checks against the same store skip
        // the dialog.
        if (!studio.hasLaFitnessWarning) {
            studio.laFitnessWarning?.also { warning ->
                if (!preferenceStore.isActionDone(studio.id, WarningType.PURCHASE)) {
                    WarningDialogFragment
                        .create(warning, parentFragmentManager)
                    preferenceStore.setActionDone(studio.id, WarningType.PURCHASE)
                }
            }
        }
    }
}
