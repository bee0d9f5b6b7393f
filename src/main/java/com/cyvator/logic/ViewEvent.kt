/*
 * Defines the closed set of events that screens and view models pass to each other. Payload-free
 * signals are singleton objects, and events that carry data are data classes. Handlers branch on
 * the concrete subtype.
 */
package com.cyvator.logic

import android.location.Location
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.PurchaseSummary
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.PaymentSourceResponse
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilterDto
import app.booking.events.TransitionType
import app.cache.mapping.UserProfileEntity
import app.notifications.core.ReminderType
import app.booking.model.StudioFilterDto
import app.factory.main.ResultsPlaceholder

/**
 * Because the class is sealed, a when expression over ViewEvent can be exhaustive without an else
 * branch, so each new subtype must be handled wherever such a when exists.
 */
sealed class ViewEvent {
    /**
     * Each object is a single instance, so handlers can match it by identity and no state travels
     * with it.
     */
    object Reset : ViewEvent()
    object Retry : ViewEvent()
    object Logout : ViewEvent()
    object Refresh : ViewEvent()
    object Back : ViewEvent()
    object Dismiss : ViewEvent()
    object Cancel : ViewEvent()

    object Close : ViewEvent()
    object Clear : ViewEvent()
    object Load : ViewEvent()
    /** The favorite classes or instructors changed. */
    object FavoritesUpdate : ViewEvent()
    /**
     * Data classes compare by payload, so two events carrying equal values are equal.
     */
    data class ProfileUpdated(val profile: UserProfileEntity) : ViewEvent()
    data class PackageBooked(val purchase: PurchaseSummary) : ViewEvent()
    data class GeofencesTriggered(val data: Map<String, TransitionType>) : ViewEvent()
    data class BillingDetailsUpdate(val payment: PaymentSourceResponse) : ViewEvent()
    data class BookingUpdate(val booking: Booking) : ViewEvent()
    data class BankingSetAsDefault(val payment: PaymentSourceResponse) : ViewEvent()
    data class SessionBookingUpdate(val booking: SessionBooking) : ViewEvent()
    data class NotificationSettingChange(val data: Pair<ReminderType, Boolean>) : ViewEvent()
    data class VideoBookmarkUpdate(val video: VideoDto) : ViewEvent()
    data class RemoveBooking(val scheduleEntry: ScheduleEntry) : ViewEvent()
    data class RemoveSessionBooking(val booking: SessionBooking) : ViewEvent()
    data class PurchasedUpdate(val packageDetail: Package) : ViewEvent()

    data class LocationSettingChange(val isLocationEnabled: Boolean) : ViewEvent()
    data class UserLocationChange(val location: Location) : ViewEvent()
    /**
     * isGranted defaults to null, so receivers must treat null as separate from false.
     */
    data class PermissionChange(val permission: String, val isGranted: Boolean? = null) : ViewEvent()
    data class FilterUpdate(val filter: List<FilterDto>) : ViewEvent()
    data class StudioFilterUpdate(val selectedStudios: List<String>, val title: String) : ViewEvent()
    data class MapStudioSelected(val studio: StudioFilterDto) : ViewEvent()

    data class VideoFilterUpdates(val options: List<VideoFilterDto>) : ViewEvent()

    /**
     * The type argument is erased at runtime, so handlers can only match XpassFilterUpdate<*> and
     * must check or cast the model themselves.
     */
    data class XpassFilterUpdate<T : ResultsPlaceholder>(val model: T) : ViewEvent()
}
