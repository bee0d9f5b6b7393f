/*
 * Holds the views of a layout with an icon, title, subtitle, footer and hint text, an action
 * button, a constraint Group, a divider and an included layout exposed as ViewModelBinding. Three
 * bound values, a PhoneViewModel2, a PhoneEventListener and a Boolean flag, are stored by
 * subclasses through the abstract setters. setLoading is a convenience entry that forwards to
 * setEnabled, so loading and enabled share one variable.
 */
package databinding;

import app.ui.binding2.ViewModelBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import phone.PhoneEventListener;
import phone.PhoneViewModel2;

/**
 * Data binding base for a settings row; the bound values are set through the abstract setters
 * below.
 */
public abstract class FragmentPhoneBinding extends ViewDataBinding {
  /**
   * Returned by getPrimaryItem; null until setPrimaryItem stores it in a subclass.
   */
  protected PhoneViewModel2 primaryItem;

  /**
   * Read back unchanged by getSecondaryItem.
   */
  protected PhoneEventListener secondaryItem;

  /**
   * A boxed Boolean, so it can also be null as well as true or false.
   */
  protected Boolean enabled;

  public final TextView footerText;

  public final ImageView icon;

  public final TextView titleText;

  public final Button actionButton;

  /**
   * A ConstraintLayout Group, which lets a subclass change the visibility of several referenced
   * views at once.
   */
  public final Group group;

  public final TextView subtitleText;

  /**
   * An included layout is exposed as its own binding.
   */
  public final ViewModelBinding ivPhone;

  public final TextView hintText;

  public final ConstraintLayout container;

  public final View divider;

  /**
   * Constructor parameters are in a different order from the fields, so subclasses must match this
   * order exactly.
   */
  protected FragmentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, Button actionButton, Group group,
      ViewModelBinding ivPhone, ConstraintLayout container, TextView subtitleText,
      TextView footerText, TextView hintText, View divider) {
    // Four TextView parameters share a type, so a swapped argument would compile and store the
    // wrong view in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.group = group;
    this.ivPhone = ivPhone;
    this.container = container;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.divider = divider;
  }

  public abstract void setPrimaryItem(PhoneViewModel2 primaryItem);

  /**
   * Only the primary item has a getter here; the other bound values are readable only inside
   * subclasses.
   */
  public PhoneViewModel2 getPrimaryItem() {
    return primaryItem;
  }

  public abstract void setSecondaryItem(PhoneEventListener secondaryItem);

  public PhoneEventListener getSecondaryItem() {
    return secondaryItem;
  }

  public abstract void setEnabled(Boolean enabled);

  /** The bound flag is the loading state: the progress bar shows while a request runs. */
  public void setLoading(boolean loading) {
    // Autoboxes the primitive, so this path always passes true or false, never null, to
    // setEnabled; calling setEnabled directly is the only way to store null.
    setEnabled(loading);
  }
}
