/*
 * Runs the checkout screen for buying a package: it loads the package together with the default
 * payment source, applies promo codes and gift cards, and submits the purchase. The view sends
 * actions to onViewEvent, which hands each one to a private method. Each method runs a repository
 * call on the provided schedulers, replaces the shared state with setState copies, and binds the
 * subscription to the lifecycle. The result channel is read for billing-detail updates and written
 * with a purchased event on success. A FetchPackage action must come first, because it sets
 * packageId and loads the package details that the promo code, purchase, Submit and Retry paths
 * read with requireNotNull.
 */
package com.cyvator.logic.purchase

import com.cyvator.api.entities.response.PackageDetailsResponse
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PurchaseContract.ViewModel
import com.cyvator.logic.ViewEvent
import app.account.actions.toPackageDto
import analytics.event.*
import app.brand.isNotRegionalTier
import app.checkout.state.CheckoutAction
import app.factory.main.ResultChannel
import app.model2.fromStudio
import app.model2.toPackageParams
import app.services.AuthService
import app.services.PackageRepository
import app.services.ScheduleRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import mapping.toBillingDetails
import org.joda.time.DateTime
import rx.ZipHelper
import rx.applyObservableSchedulers
import rx.applySingleSchedulers

class PurchaseViewModel(
    schedulersProvider: SchedulerProvider,
    private val packagesService: PackageRepository,
    private val brandService: ScheduleRepository,
    private val authService: AuthService,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
) : ViewModel(schedulersProvider) {

    /**
     * Only FetchPackage changes this, and only when the id differs, so repeating the same id does
     * not trigger a second fetch.
     */
    var packageId = ""
        private set

    /**
     * The listener is attached during construction, so billing updates arriving before any view
     * action still reach the state. giftCardEnabled is computed once from the studio type and is
     * never recomputed later.
     */
    init {
        subscribeToResults()
        setState(
            state.copy(
                giftCardEnabled = brandService.getStudioType().isNotRegionalTier
            )
        )
    }

    /**
     * Despite its name, this resets only the gift card entry and its fetched details, and it
     * leaves the promo code state as it is. It is called on Back.
     */
    private fun clearPromoCode() {
        setState(
            state.copy(
                giftCard = state.giftCard.copy(giftCard = "", isLoading = false, isApplied = false, error =  null),
                giftCardDetails = null
            )
        )
    }

    /**
     * Keeps only BillingDetailsUpdate events from the shared channel. Errors are only logged, and
     * under Rx rules the subscription ends after onError, so later updates are no longer received.
     */
    private fun subscribeToResults() {
        communicationBusProvider.results
            .filter { unified -> unified is ViewEvent.BillingDetailsUpdate }
            .map { unified -> unified as ViewEvent.BillingDetailsUpdate }
            .applyObservableSchedulers(schedulersProvider)
            .subscribe({ billingDetailsUpdate ->
                val paymentSource = billingDetailsUpdate.payment.paymentSources?.find {
                    it.isDefault
                }

                // Null when the list is null or holds no default source, which clears any card
                // shown before.
                val billingDetail = paymentSource?.toBillingDetails()

                setState(
                    state.copy(
                        paymentSource = billingDetail
                    )
                )
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error receiving billing details update")
            })
            .bindToLifecycle()
    }

    /**
     * The current text is captured before the request so a failure can restore it. For example,
     * with "ABC" applied, a failed attempt with "XYZ" puts "ABC" back with isApplied true and
     * shows the error. On success the new text (set in doOnSubscribe) stays, and a blank code
     * leaves isApplied false.
     */
    private fun applyGiftCard(giftCard: String) {
        val initialGiftCardText: String = state.giftCard.giftCard
        packagesService.getGiftCardDetails(authService.requireStudio().id, giftCard)
            .applySingleSchedulers(schedulersProvider)
            .doOnSubscribe {
                // Shows the typed code and a loading state before the request emits, and clears
                // any old error.
                setState(
                    state.copy(
                        giftCard = state.giftCard.copy(giftCard = giftCard, isLoading = true, error = null)
                    )
                )
            }
            .subscribe({ giftCardResponse ->
                setState(
                    state.copy(
                        giftCard = state.giftCard.copy(
                            isLoading = false,
                            isApplied = giftCard.isNotBlank(),
                            error = null
                        ),
                        giftCardDetails = giftCardResponse
                    )
                )
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error fetching Gift card details")
                val errorMessage: String = errorHandler.getErrorMessageOrFallback(throwable, false)
                // On failure, isApplied follows whether the earlier text was non-blank, not
                // whether it had succeeded before.
                val isPromoCodeSet = initialGiftCardText.isNotBlank()
                setState(
                    state.copy(
                        giftCard = state.giftCard.copy(
                            giftCard = initialGiftCardText,
                            isLoading = false,
                            isApplied = isPromoCodeSet,
                            error = errorMessage
                        )
                    )
                )
            })
            .bindToLifecycle()
    }

    private fun applyPromoCode(packageId: String, promoCode: String) {
        val initialPromoText = state.promoCode.promoCode
        // Throws IllegalArgumentException synchronously, before any request, if the package
        // details have not loaded yet.
        val current = requireNotNull(state.packageDetails).packageDetail
        eventTracker.track(
            AddPromoCodeEvent(current.toPackageParams())
        )

        // The add, success and failure events all use params from the package captured before this
        // request, not from the response.
        packagesService.getPackageDetails(packageId, authService.requireStudio().id, promoCode)
            .applySingleSchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(
                    state.copy(
                        promoCode = state.promoCode.copy(promoCode = promoCode, isLoading = true, error = null)
                    )
                )
            }
            .subscribe({ packageDetailsResponse ->
                eventTracker.track(
                    PromoAddSuccessEvent(current.toPackageParams())
                )

                // The response, priced with the promo code, replaces the package details. The text
                // and the cleared error were already set in doOnSubscribe.
                setState(
                    state.copy(
                        packageDetails = packageDetailsResponse,
                        promoCode = state.promoCode.copy(isLoading = false, isApplied = promoCode.isNotBlank())
                    )
                )
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error applying promo code for package id $packageId")
                eventTracker.track(
                    PromoAddFailureEvent(current.toPackageParams())
                )

                val errorMessage: String = errorHandler.getErrorMessageOrFallback(throwable, false)
                val isPromoCodeSet = initialPromoText.isNotBlank()
                setState(
                    state.copy(
                        promoCode = state.promoCode.copy(
                            promoCode = initialPromoText,
                            isLoading = false,
                            isApplied = isPromoCodeSet,
                            error = errorMessage
                        )
                    )
                )
            })
            .bindToLifecycle()
    }

    /**
     * Both sources must succeed for the success path. firstOrError turns a payment-source stream
     * that completes empty into an error. The success path does not clear the error field, which
     * is why Refresh clears it first.
     */
    private fun fetchPackage(id: String) {
        ZipHelper.zip(
            packagesService.getPackageDetails(id, authService.requireStudio().id),
            authService.getPaymentSource().firstOrError(),
            schedulersProvider.io2()
        )
            .applySingleSchedulers(schedulersProvider)
            .subscribe({ p ->

                val paymentSource = p.second.paymentSources?.find {
                    it.isDefault
                }

                val billingDetail = paymentSource?.toBillingDetails()

                setState(
                    state.copy(
                        isLoading = false,
                        packageDetails = p.first,
                        paymentSource = billingDetail
                    )
                )
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error fetching package for package id $id")

                // isLoading is turned off on both paths, so the screen leaves its loading state
                // whichever way the fetch ends.
                val errorMessage: String = errorHandler.getErrorMessageOrFallback(throwable, false)
                setState(
                    state.copy(
                        isLoading = false, error = errorMessage
                    )
                )
            })
            .bindToLifecycle()
    }

    /**
     * Reached through the ShowExpiryCardError action. The message passed in is shown only when the
     * card has expired. Otherwise the method goes straight on to the purchase.
     */
    private fun purchasePackage(expiryCardErrorMessage: String) {

        val expirySplits = state.paymentSource?.expiry

        // Stop the purchase when the default card's expiry month has already passed
        if (expirySplits != null) {

            val endIndexYear = 3
            // The year is read from index 3 onward and the month from before the slash. With month
            // 4, the card passes through month 4 of its year and is rejected from month 5. Text
            // that does not parse as a number makes toInt throw NumberFormatException.
            val year = expirySplits.substring(endIndexYear).toInt()

            val index = expirySplits.indexOf("/")
            val month = expirySplits.substring(0, index).toInt()

            val currentDate = DateTime.now()

            if (currentDate.year > year || currentDate.year == year && currentDate.monthOfYear > month) {
                navigate(NavigationAction.DisplayError(expiryCardErrorMessage))
                return
            }
        }

        // Throws if the details have not loaded, after the expiry check has already passed.
        val packageDetails: PackageDetailsResponse = requireNotNull(state.packageDetails)
        val currentStudio = authService.requireStudio()

        eventTracker.track(
            ConfirmPurchaseTapEvent(
                fromStudio(currentStudio),
                packageDetails.packageDetail.toPackageParams()
            )
        )

        // Reset only on failure, because success closes the screen.
        setState(state.copy(isProcessing = true))

        // The amount sent is today's total from the loaded plan, as text. Blank promo and gift
        // card entries are sent as null.
        packagesService.purchasePackage(
            packageId,
            packageDetails.plan.todayTotal.numeric.toString(),
            state.promoCode.promoCode.ifBlank { null },
            state.giftCard.giftCard.ifBlank { null },
            null,
            null
        )
            .applySingleSchedulers(schedulersProvider)
            .subscribe({ _ ->
                eventTracker.track(
                    PurchaseSuccess(
                        fromStudio(currentStudio),
                        packageDetails.packageDetail.toPackageParams()
                    )
                )

                // The purchased package is published on the channel before the screen closes, so
                // other listeners on the channel receive it.
                communicationBusProvider.publish(
                    ViewEvent.PurchasedUpdate(packageDetails.packageDetail)
                )
                navigate(NavigationAction.CloseScreenWithResults(0, currentStudio))
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error purchasing package with id $packageId")

                eventTracker.track(
                    PurchaseFailure(
                        fromStudio(currentStudio),
                        packageDetails.packageDetail.toPackageParams()
                    )
                )

                // Unlike the other paths, this error goes to a navigation action rather than into
                // the state, and it uses getDescription.
                val errorMessage: String = errorHandler.getDescription(throwable)
                setState(
                    state.copy(isProcessing = false)
                )
                navigate(NavigationAction.DisplayError(errorMessage))
            })
            .bindToLifecycle()
    }

    /**
     * Routes each checkout action to the matching private method or state change.
     */
    override fun onViewEvent(action: CheckoutAction) {
        when (action) {
            is CheckoutAction.FetchPackage -> {
                if (packageId != action.packageId) {
                    packageId = action.packageId
                    fetchPackage(action.packageId)
                }
            }

            is CheckoutAction.Refresh -> {
                // Clears the error here because fetchPackage's success path does not.
                setState(
                    state.copy(isLoading = true, error = null)
                )
                // Reuses the stored id, so this only makes sense after a FetchPackage action.
                fetchPackage(packageId)
            }

            is CheckoutAction.ApplyPromoCode -> {
                applyPromoCode(packageId, action.promoCode)
            }
            is CheckoutAction.ApplyGiftCard -> {
                applyGiftCard(action.giftCard)
            }

            is CheckoutAction.Back -> {
                clearPromoCode()
            }

            is CheckoutAction.AcceptTerms -> {
                setState(
                    state.copy(
                        hasAcceptedTerms = action.accepted
                    )
                )
            }

            is CheckoutAction.ShowExpiryCardError -> {
                purchasePackage(action.expiryCardErrorMessage)
            }
            is CheckoutAction.Submit -> {
                // Tracks the add-card event and then opens the bank payment method screen with the
                // package. It throws if the details have not loaded.
                authService.requireStudio().also { studio ->
                    eventTracker.track(
                        AddNewCardEvent(
                            fromStudio(studio),
                            requireNotNull(state.packageDetails).packageDetail.toPackageParams()
                        )
                    )
                    navigate(NavigationAction.DisplayScreen("add_bank_payment_method", requireNotNull(state.packageDetails).packageDetail.toPackageDto()))
                }

            }

            is CheckoutAction.Retry -> {
                // Same as Submit except that it opens the credit payment method screen.
                authService.requireStudio().also { studio ->
                    eventTracker.track(
                        AddNewCardEvent(
                            fromStudio(studio),
                            requireNotNull(state.packageDetails).packageDetail.toPackageParams()
                        )
                    )
                    navigate(NavigationAction.DisplayScreen("add_credit_payment_method", requireNotNull(state.packageDetails).packageDetail.toPackageDto()))
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by errorWithCause in every failure handler.
         */
        private const val TAG = "PurchaseViewModel"
    }
}
