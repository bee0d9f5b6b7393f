/*
 * Exposes the three text views of a booking edit layout plus two data-binding variables: a booking
 * options object and a click listener. The abstract setters are left to a concrete subclass, and
 * the getters only return the protected fields that subclass stores.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.booking.wrappers.BookingEditOptionsDto;

public abstract class BookingEditBinding extends ViewDataBinding {
  @Bindable
  protected BookingEditOptionsDto booking;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  protected BookingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView footerText) {
    // The view references are final and assigned only here, after the base class receives the
    // component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setBooking(@Nullable BookingEditOptionsDto booking);

  @Nullable public BookingEditOptionsDto getBooking() {
    return booking;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
