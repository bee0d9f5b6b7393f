package com.cyvator.logic.purchase

import analytics.event.AnalyticsTracker
import app.booking.toBookingItem
import com.cyvator.api.entities.BookingStatus
import com.cyvator.core.ErrorHandler
import com.cyvator.core.purchase.PurchaseHistoryContract
import rx.applySchedulers
import app.services.BookingRepository
import app.checkout.state.CheckoutEffect
import app.util2.SchedulerProvider
import logging.errorWithCause

/**
 * Implementation of [PurchaseHistoryContract.ViewModel].
 *
 * Manages business logic for the Purchase History screen.
 * Loads the user's bookings with the listed statuses, newest first.
 *
 * @param schedulersProvider Thread scheduler (background/UI) management.
 * @property bookingService Repository for accessing the user's class bookings.
 * @property errorHandler Utility for extracting user-friendly error messages.
 */
class PurchaseHistoryViewModel(
    schedulersProvider: SchedulerProvider,
    private val bookingService: BookingRepository,
    private val errorHandler: ErrorHandler,
    eventTracker: AnalyticsTracker
) : PurchaseHistoryContract.ViewModel(schedulersProvider) {

    companion object {
        private const val TAG = "PurchaseHistoryViewModel"
    }

    /**
     * Data loading begins at construction, before the screen name is recorded.
     */
    init {
        loadData()
        eventTracker.setScreen("History Screen")
    }

    private fun loadData() {
        // Cancelled bookings are included alongside booked and waitlisted ones so history shows
        // every outcome.
        bookingService.getUserBookingDtos(
            statusFilters = listOf(
                BookingStatus.BOOKED,
                BookingStatus.WAITLISTED,
                BookingStatus.CLUB_CANCELED,
                BookingStatus.CANCELLATION_REFUND,
                BookingStatus.CANCELLATION_NO_REFUND
            )
        )
        .doOnSubscribe { setState(state.copy(errorMessage = null, isLoading = true)) }
        .map { bookingDtoList ->
            // Newest first; items without a time sort as 0
            bookingDtoList.map { it.toBookingItem() }.sortedWith { a, b ->
                compareValues(b.time?.millis ?: 0L, a.time?.millis ?: 0L)
            }
        }
        .applySchedulers(schedulersProvider)
        .subscribe(
            { data ->
                setState(state.copy(data = data, isLoading = false))
            },
            { error ->
                errorWithCause(TAG, error, "Error loading purchase history past bookings data")
                // A failed load keeps any previously loaded data and only sets the error message.
                setState(
                    state.copy(
                        errorMessage = errorHandler.getErrorMessageOrFallback(error, false),
                        isLoading = false
                    )
                )
            }
        )
        .bindToLifecycle()
    }

    override fun onViewEvent(event: CheckoutEffect) {
        // Returning from checkout reloads the list; other checkout effects are ignored.
        if (event is CheckoutEffect.NavigateBack) {
            loadData()
        }
    }
}
