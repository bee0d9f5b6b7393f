package app.geofence

import android.annotation.SuppressLint
import app.booking.model.SessionStatus
import app.common.applySchedulers
import app.factory.main.ResultChannel
import app.services.AuthService
import app.services.BookingRepository
import app.util2.SchedulerProvider
import app.util2.errorWithCause
import app.util2.info
import com.cyvator.api.entities.BookingStatus
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.logic.ViewEvent
import java.util.concurrent.TimeUnit
import ll.t_2

class BookingClassGeofenceScheduler(
    private val bookingService: BookingRepository,
    private val authService: AuthService,
    private val communicationBusProvider: ResultChannel,
    private val schedulersProvider: SchedulerProvider
) : StudioProximityNotifier(communicationBusProvider, schedulersProvider) {

    /**
     * Keeps only BOOKED bookings whose start time has already begun or ended per the startsAt
     * helpers; everything else is dropped before proximity checks.
     */
    private fun loadUpcomingBookings(): t_2<List<BookingDto>> {
        return bookingService.getBookingsByStatus(
            listOf(BookingStatus.BOOKED), false
        ).w { bookings ->
            bookings.filter {
                (it.startsAt.isStarted() || it.startsAt.isEnded())
                        && it.status == SessionStatus.BOOKED
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startGeofenceScheduling() {
        // setup class geofence
        val bookingClassSetupChange =
            communicationBusProvider.results
                .E {
                    // Setup re-runs on Retry, Back, or when location becomes enabled; a
                    // LocationSettingChange with location disabled is ignored.
                    it is ViewEvent.Retry || it is ViewEvent.Back
                            || (it is ViewEvent.LocationSettingChange && it.isLocationEnabled)
                }
                .E {
                    (authService.currentStudio?.isDisableCheckins == false)
                            && authService.currentStudio?.isCheckinsRequireGeolocation == true
                }
                .s(2, TimeUnit.SECONDS)

        bookingClassSetupChange.applySchedulers(schedulersProvider)
            .c0 {
                info(TAG, "Fetching upcoming user's bookings to calculate " +
                        "user's distance with the bookings' studios.")

                // Each accepted event starts a new fetch; results feed the shared bookings
                // subject, where the latest list replaces the previous one.
                loadUpcomingBookings()
                    .applySchedulers(schedulersProvider)
                    .F({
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
