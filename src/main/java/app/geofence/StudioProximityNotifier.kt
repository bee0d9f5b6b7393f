/*
 * Joins the latest bookings list with the latest user location and publishes which bookings
 * entered or left the check-in range. Subclasses push bookings through publishBookings, and
 * locations come from UserLocationChange events on the bus. Nothing is emitted until both sources
 * have produced a value. After that, each new value from either source recomputes the nearby set.
 * notifiedBookingIds carries state between recomputations: exits are computed from it before it is
 * replaced with the current nearby ids.
 */
package app.geofence

import android.annotation.SuppressLint
import android.location.Location
import app.booking.events.TransitionType
import rx.ListZipper
import rx.applySchedulers
import app.common.isWithinMinutes
import app.factory.main.ResultChannel
import app.util2.SchedulerProvider
import logging.debug
import logging.errorWithCause
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.logic.ViewEvent
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * Listens to upcoming bookings changes and location updates,
 * then publishes [ViewEvent.GeofencesTriggered] with the bookings entering and leaving the user's proximity.
 */
@SuppressLint("CheckResult")
open class StudioProximityNotifier(
    private val communicationBusProvider: ResultChannel,
    schedulersProvider: SchedulerProvider
) {
    private val bookingsSubject = PublishSubject.create<List<BookingDto>>()
    /**
     * A location equal to the previous one is skipped, and the 2 ms debounce keeps only the last
     * of updates that arrive closer together than that.
     */
    private val locationUpdates = communicationBusProvider.results
        .filter { it is ViewEvent.UserLocationChange }
        .map { it as ViewEvent.UserLocationChange }
        .map { it.location }
        .distinctUntilChanged()
        .debounce(2, TimeUnit.MILLISECONDS)

    /**
     * Changed only by updateNotifiedIds inside the combined stream's map step.
     */
    private val notifiedBookingIds = mutableSetOf<String>()

    init {
        Observable.combineLatest(bookingsSubject, locationUpdates, ListZipper())
            .map {
                val nearby = filterNearbyBookings(it)
                val outdated = selectBookingIdsToNotify(it.first, nearby)
                updateNotifiedIds(nearby, outdated)
                // Example: with the set {A, B} and nearby [A, C], outdated is [B] and the set
                // becomes {A, C}. ENTER goes out for both A and C, because every nearby booking is
                // reported on each recomputation, not just new ones.
                nearby.map { it.bookingId } to outdated
            }
            .map { (enteredIds, exitedIds) ->
                mapOf(*enteredIds.map{ Pair(it, TransitionType.ENTER) }.toTypedArray()) to
                        mapOf(*exitedIds.map{ Pair(it, TransitionType.EXIT) }.toTypedArray())
            }
            .applySchedulers(schedulersProvider)
            .subscribe({
                // Enter and exit maps go out as separate GeofencesTriggered events, and an empty
                // map is never published.
                if(it.first.isNotEmpty()){
                    communicationBusProvider.publish(ViewEvent.GeofencesTriggered(it.first))
                }
                if(it.second.isNotEmpty()){
                    communicationBusProvider.publish(ViewEvent.GeofencesTriggered(it.second))
                }

                debug(TAG, "updated ${it.first.size + it.second.size} geofences transitions")
            }, {
                errorWithCause(TAG, it,
                    "Error receiving location and bookings proximity updates")
            })
    }

    private fun filterNearbyBookings(pair: Pair<List<BookingDto>, Location>)
    :List<BookingDto>{
        return pair.first.filter {
            val withinEndWindow = isWithinMinutes(it.startsAt, 40)
            val classLocation = Location("")
            classLocation.latitude = it.location.latitude
            classLocation.longitude = it.location.longitude

            // When requireGeolocation is false, distance is not checked. Otherwise the user must
            // be within 160.9344 m, so 150 m passes and 170 m fails.
            val requireLocationPermission = it.location.requireGeolocation
            val disableCheckIns = it.location.disableCheckins
            val enableCheckIns = !disableCheckIns

            // A missing locationType counts as physical, and any other value than "physical"
            // excludes the class.
            val isPhysicalClass = it.scheduleEntry.locationType?.let { type -> type == "physical" } ?: true

            // 0.1 mile in meters
            (requireLocationPermission.not()
                    || pair.second.distanceTo(classLocation) <= 160.9344f)
                    && enableCheckIns
                    && isPhysicalClass
                    && withinEndWindow
        }
    }

    //filter out the geofences to remove and emit to notify
    private fun selectBookingIdsToNotify(bookings: List<BookingDto>,
                                         insideBookings: List<BookingDto>): List<String>{
        // Removal relies on BookingDto equality. Only previously notified ids survive, so a
        // booking never reported as ENTER never produces an EXIT.
        return bookings.toMutableList()
            .apply { removeAll(insideBookings) }
            .filter { notifiedBookingIds.contains(it.bookingId) }
            .map { it.bookingId }
    }

    //update notified booking ids
    private fun updateNotifiedIds(bookings: List<BookingDto>, ids: List<String>){
        notifiedBookingIds.removeAll(ids)
        bookings.forEach { notifiedBookingIds.add(it.bookingId) }
    }

    /**
     * If a location has already arrived, this recomputes at once against it. Otherwise the list
     * waits for the first location.
     */
    protected fun publishBookings(bookings: List<BookingDto>){
        bookingsSubject.onNext(bookings)
    }

    companion object {
        private const val TAG = "StudioProximityNotifier"
    }
}
