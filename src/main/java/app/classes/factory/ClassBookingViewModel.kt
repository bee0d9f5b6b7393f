/*
 * Data-binding view model for a class booking footer. The settable fields notify their own binding
 * id when set, and waitlistCount also notifies buttonText. The remaining properties are recomputed
 * from bookingState, waitlistCount, reserved, statusMessage and context each time they are read.
 * Button label, status label, colour and the bookable, selectable and available flags all branch
 * on which FooterState subtype bookingState currently holds.
 */
package app.classes.factory

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.classscreen.FooterState
import app.classscreen.FooterState.BookFooterState
import app.classscreen.FooterState.FooterClosed
import app.classscreen.FooterState.FooterDone
import app.classscreen.FooterState.FooterEmpty
import app.classscreen.FooterState.FooterError
import app.classscreen.FooterState.FooterHidden
import app.classscreen.FooterState.FooterIdle
import app.classscreen.FooterState.FooterLoading
import app.classscreen.FooterState.FooterRetry
import app.image.ErrorMessage
import app.ui.extensions.ColorResolver
import com.myperformanceiq.yogasix.R
import com.cyvator.BR
import com.cyvator.core.ordinalSuffix

class ClassBookingViewModel : BaseObservable() {
  /**
   * This must be assigned before buttonColor is read, or the lateinit access throws.
   */
  lateinit var context: Context

  @get:Bindable
  var title: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.title)
    }

  @get:Bindable
  var timeText: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.timeText)
    }

  @get:Bindable
  var priceText: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.priceText)
    }

  @get:Bindable
  var secondaryText: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.secondaryText)
    }

  @get:Bindable
  var primaryText: String = ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.primaryText)
    }

  @get:Bindable
  var reserved: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.reserved)
    }

  @get:Bindable
  var enabled: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.enabled)
    }

  @get:Bindable
  var bookingState: FooterState = FooterRetry
    set(value) {
      field = value
      notifyPropertyChanged(BR.bookingState)
    }

  @get:Bindable
  var statusMessage: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.statusMessage)
    }

  @get:Bindable
  var waitlistCount: Int? = null
    set(value) {
      field = value
      notifyPropertyChanged(BR.waitlistCount)
      // buttonText is notified as well because its FooterIdle label is formatted with
      // waitlistCount.
      notifyPropertyChanged(BR.buttonText)
    }

  @get:Bindable
  val buttonColor: Int
    get() {
      // Only FooterIdle takes the alternate banner colour, and every other state uses the normal
      // one.
      val buttonColorTid =
        if (bookingState is FooterIdle) R.color.bottom_banner_color_alt else R.color.bottom_banner_color
      return ColorResolver.resolveColor(context, buttonColorTid)
    }

  /**
   * This is false for these five states and true for any other FooterState, such as
   * BookFooterState or FooterLoading.
   */
  @get:Bindable
  val isBookable: Boolean
    get() = bookingState != FooterEmpty
      && bookingState != FooterRetry
      && bookingState != FooterError
      && bookingState != FooterHidden
      && bookingState != FooterClosed

  /**
   * FooterClosed shares the book label with BookFooterState; the waitlisted label leaves out waitlistCount.
   */
  @get:Bindable
  val buttonText: ErrorMessage
    get() = when (bookingState) {
      is FooterClosed,
      is BookFooterState -> ErrorMessage.Res(R.string.button_title_book)
      is FooterHidden -> ErrorMessage.Res(R.string.button_title_full)
      is FooterDone -> ErrorMessage.Res(R.string.button_title_join_waitlist)
      is FooterLoading -> ErrorMessage.Res(R.string.button_title_booked)
      is FooterIdle -> ErrorMessage.createRes(
        R.string.button_title_waitlisted,
        waitlistCount ?: 0
      )
      is FooterEmpty -> ErrorMessage.Res(R.string.button_title_checked_in)
      else -> ErrorMessage.Blank
    }

  /**
   * bookingState is a mutable property, so a smart cast cannot apply and the BookFooterState
   * branch casts it explicitly.
   */
  @get:Bindable
  val statusLabel: ErrorMessage
    get() = when (bookingState) {
      is BookFooterState -> if ((bookingState as BookFooterState).displaySpots) {
        // remainingSpots serves both as the plural quantity and as the format argument, so 3
        // selects the "other" plural form with 3 filled in. When displaySpots is false, the
        // generic booking title is used instead.
        ErrorMessage.createPlural(
          R.plurals.spots_remaining,
          (bookingState as BookFooterState).remainingSpots,
          (bookingState as BookFooterState).remainingSpots
        )
      } else ErrorMessage.Res(R.string.booking_confirmation_book_title)
      is FooterHidden -> ErrorMessage.Res(R.string.class_is_full)
      is FooterLoading -> ErrorMessage.Res(R.string.class_booked)
      is FooterEmpty -> ErrorMessage.Res(R.string.at_the_class)
      is FooterDone -> ErrorMessage.Res(R.string.class_is_full)
      is FooterIdle -> ErrorMessage
        .createRes(R.string.on_the_waitlist, ordinalSuffix(waitlistCount ?: 0))
      is FooterClosed -> ErrorMessage.Res(R.string.booking_studio_cancelled)
      else -> ErrorMessage.Blank
    }

  /**
   * A slot can be selected only while it is not reserved and the footer is not in the error state.
   */
  @get:Bindable
  val isSelectable: Boolean
    get() = !reserved && bookingState != FooterError

  /**
   * An empty string still counts as a message, because only null makes this false.
   */
  @get:Bindable
  val hasStatusMessage: Boolean
    get() = statusMessage != null

  /**
   * This is true only in the FooterRetry state, which is also the default.
   */
  @get:Bindable
  val isAvailable: Boolean
    get() = bookingState == FooterRetry
}
