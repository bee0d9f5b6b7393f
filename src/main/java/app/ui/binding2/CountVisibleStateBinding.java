/*
 * Abstract data-binding base that holds no views, only three bindable values: a count, a
 * visibility flag and a BookingActionListener named state. Each is written through an abstract
 * setter that a subclass supplies, and no getters are declared.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.booking.events.BookingActionListener;

public abstract class CountVisibleStateBinding extends ViewDataBinding {
  @Bindable
  protected int mCount;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected BookingActionListener mState;

  protected CountVisibleStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(int count);

  public abstract void setVisible(boolean visible);

  public abstract void setState(@Nullable BookingActionListener state);
}
