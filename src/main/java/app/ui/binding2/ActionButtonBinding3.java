package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the action button; no bindable variables.
 */
public abstract class ActionButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  protected ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
