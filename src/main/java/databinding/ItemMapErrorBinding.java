/*
 * Keeps the button from the inflated layout and a bindable label for it. setLabel is left to the
 * subclass, and getLabel returns the protected label field as it stands, which stays null until
 * something assigns it.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a single button whose label is a bindable string.
 */
public abstract class ItemMapErrorBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  @NonNull
  public final Button button;

  protected ItemMapErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * The label may be null, and the subclass decides how the button shows that.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable public String getLabel() {
    return label;
  }
}
