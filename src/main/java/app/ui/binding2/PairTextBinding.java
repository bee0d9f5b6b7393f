/*
 * Abstract binding for two text views tied to a date-picker cell. It holds the cell, an enabled
 * flag and a click listener for subclasses to bind. The item and the enabled flag have concrete
 * getters, and the three setters are left to subclasses.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import datepicker.DatePickerCell;

public abstract class PairTextBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected DatePickerCell mItem;

    /**
     * This is boxed, so isEnabled returns null until a subclass assigns it.
     */
    protected Boolean mEnabled;

    // Properties set by client
    protected View.OnClickListener mClickListener;

    // UI components
    public final TextView mPrimaryText;
    public final TextView mSecondaryText;

    protected PairTextBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);

        mPrimaryText = primaryText;
        mSecondaryText = secondaryText;
    }

    public abstract void setItem(DatePickerCell item);

  /**
   * Returns whatever a subclass last stored, or null before any setItem.
   */
  public DatePickerCell getItem() {
    return mItem;
  }

    public abstract void setEnabled(Boolean enabled);

  public Boolean isEnabled() {
    return mEnabled;
  }

    public abstract void setClickListener(View.OnClickListener listener);

}
