/*
 * Converts booking records into purchase-history rows and checks whether a purchase's credits have
 * expired before a given moment.
 */
package app.booking

import com.cyvator.api.entities.Purchase
import com.cyvator.core.booking.entities.BookingDto

import app.booking.model.SessionStatus
import app.purchases.CancellationStatus
import app.purchases.PurchaseHistoryDto
import app.purchases.PurchaseType

import org.joda.time.DateTime

fun BookingDto.toBookingItem(): PurchaseHistoryDto {
    return PurchaseHistoryDto(
        type = PurchaseType.BOOKING,
        title = title,
        occuredOn = startsAt.toString("E MMM d yyyy - h:mm a"),
        cost = "",
        time = startsAt,
        status = when(status) {
            // Only the two cancellation states map across; every other session status becomes
            // NONE.
            SessionStatus.STUDIO_CANCELLED -> CancellationStatus.STUDIO_CANCELLED
            SessionStatus.USER_CANCELLED -> CancellationStatus.USER_CANCELLED
            else -> CancellationStatus.NONE
        })
}

fun Purchase.isExpired(date: DateTime): Boolean {
    // The comparison is strict, so credits expiring exactly at date still count as unexpired, and
    // a null expiry never expires.
    return creditsExpireAt != null && creditsExpireAt!!.millis < date.millis
}
