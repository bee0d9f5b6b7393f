/*
 * Turns certain bus events into a fetch of the user's BOOKED bookings and hands the list to the
 * inherited proximity check. The fetched list goes to publishBookings, which feeds the combination
 * with location updates in StudioProximityNotifier. Nothing happens until startGeofenceScheduling
 * is called, and each call adds another subscription, so a second call causes two fetches per
 * trigger.
 */
package app.geofence

import android.annotation.SuppressLint
import app.booking.model.SessionStatus
import rx.applySchedulers
import app.factory.main.ResultChannel
import app.services.AuthService
import app.services.BookingRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.info
import com.cyvator.api.entities.BookingStatus
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.logic.ViewEvent
import java.util.concurrent.TimeUnit
import io.reactivex.Single

class BookingClassGeofenceScheduler(
    private val bookingService: BookingRepository,
    private val authService: AuthService,
    private val communicationBusProvider: ResultChannel,
    private val schedulersProvider: SchedulerProvider
) : StudioProximityNotifier(communicationBusProvider, schedulersProvider) {

    /**
     * Keeps only BOOKED bookings; the proximity check then applies the time window around the start.
     */
    private fun loadUpcomingBookings(): Single<List<BookingDto>> {
        return bookingService.getUpcomingBookings(
            listOf(BookingStatus.BOOKED), false
        ).map { bookings ->
            bookings.filter {
                // The request already asks for BookingStatus.BOOKED. This second pass checks
                // SessionStatus, so a booking returned with any other session status is dropped
                // before the distance check.
                it.status == SessionStatus.BOOKED
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startGeofenceScheduling() {
        // setup class geofence
        val bookingClassSetupChange =
            communicationBusProvider.results
                .filter {
                    // A LocationSettingChange passes only when location became enabled, so a
                    // disabled change never triggers a fetch.
                    it is ViewEvent.Retry || it is ViewEvent.Back
                            || (it is ViewEvent.LocationSettingChange && it.isLocationEnabled)
                }
                .filter {
                    (authService.getCurrentStudio()?.disableCheckins == false)
                            && authService.getCurrentStudio()?.requireGeolocation == true
                }
                .debounce(2, TimeUnit.SECONDS)

        // Events also need a current studio with disableCheckins false and requireGeolocation
        // true, and a null studio fails both checks. The 2-second debounce turns a burst of events
        // into one fetch. The returned Disposable is not kept.
        bookingClassSetupChange.applySchedulers(schedulersProvider)
            .subscribe {
                info(TAG, "Fetching upcoming user's bookings to calculate " +
                        "user's distance with the bookings' studios.")

                loadUpcomingBookings()
                    .applySchedulers(schedulersProvider)
                    .subscribe({
                        publishBookings(it)
                    }, {
                        errorWithCause(TAG, it,
                            "Error fetching and processing upcoming user bookings")
                    })
            }
    }

    companion object {
        private const val TAG = "BookingClassGeofenceScheduler"
    }
}
