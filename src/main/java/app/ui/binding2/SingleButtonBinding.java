/*
 * Binding that exposes one Button from its layout, assigned once in the constructor after the base
 * class receives the component, root and field count.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
