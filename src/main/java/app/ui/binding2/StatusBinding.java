/*
 * Binds a layout with one status text view and an enabled flag that layout expressions can read.
 * The flag changes through the abstract setEnabled, which a concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
  @Bindable
  protected boolean enabled;

  @NonNull
  public final TextView statusText;

  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }

  public abstract void setEnabled(boolean enabled);
}
