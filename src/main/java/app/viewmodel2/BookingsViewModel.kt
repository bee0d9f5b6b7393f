/*
 * Turns a BookingModule into bound home-section text, where title, subtitle and button label come
 * from the module's mode via string resources read through context. Assigning state raises notices
 * for several property ids and syncs isSelected. The context field must be set before a bound
 * getter reads a resource.
 */
package app.viewmodel2

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.booking3.BookingState
import app.booking3.ScreenModule.BookingModule
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.LoadState

class BookingsViewModel(@StringRes override val errorRes: Int = R.string.error_loading_bookings) : BaseObservable(),
    ViewModel<BookingModule> {
    lateinit var context: Context

    var state: BookingModule? = null
        set(value) {
            field = value
            // data binding property ids
            notifyPropertyChanged(318)
            notifyPropertyChanged(241)
            notifyPropertyChanged(344)
            notifyPropertyChanged(334)
            // Runs after the notices above, so isSelected follows each new module and drops to
            // false when state becomes null or has no check-in in progress.
            isSelected = value?.isCheckinInProgress ?: false
        }

    var isSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    val bookingsState get(): BookingModule? = state
    val bookingType get(): BookingState? = bookingsState?.mode

    @get:Bindable
    val title: String
        get() = when (bookingType) {
            // The when has no else, so every BookingState value is listed and adding one will not
            // compile until it gets a title here; a null mode returns an empty title without
            // touching context.
            null -> ""
            BookingState.FAVOURITE -> context.getString(R.string.home_title_favourite_classes)
            BookingState.SCHEDULED -> context.getString(R.string.home_title_suggested_classes)
            BookingState.CHECK_IN -> context.getString(R.string.home_title_check_in)
            BookingState.CHECKED_IN -> context.getString(R.string.home_title_checked_in)
            BookingState.BOOKED_UPCOMING -> context.getString(R.string.home_title_upcoming_classes)
        }

    val count: Int
        get() = state?.id ?: 0

    @get:Bindable
    val subtitle: String
        get() = when (bookingType) {
            null -> ""
            BookingState.FAVOURITE -> context.getString(R.string.home_subtitle_favourite_classes)
            BookingState.SCHEDULED -> context.getString(R.string.home_subtitle_suggested_classes)
            else -> context.getString(R.string.empty_string)
        }

    val isCheckedIn: Boolean
        @Bindable
        get() = bookingType == BookingState.CHECKED_IN

    @get:Bindable
    val buttonTitle: String
        get() {
            return context.getString(
                when (bookingType) {
                    // Scheduled and favourite sections share one label; every other mode, null
                    // included, shows the schedule label.
                    BookingState.SCHEDULED -> R.string.button_view_all_classes
                    BookingState.FAVOURITE -> R.string.button_view_all_classes
                    else -> R.string.button_title_view_schedule
                }
            )
        }

    val loadState: LoadState
        get() = state?.state ?: LoadState.LOADING
}
