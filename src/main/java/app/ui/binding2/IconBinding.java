/*
 * Binds a row made of an icon, a text label and a divider view, with a click listener as its only
 * data-binding variable. No setter or getter for the listener is declared here; it is a protected
 * field that a subclass manages.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }
}
