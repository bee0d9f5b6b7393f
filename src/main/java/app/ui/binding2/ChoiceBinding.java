/*
 * Binds a labelled row holding positive and negative buttons, plus two boolean data-binding
 * variables, checked and enabled. Those variables change only through the abstract setters a
 * concrete subclass implements, and this class declares no getters for them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceBinding extends ViewDataBinding {
  @Bindable
  protected boolean checked;

  @Bindable
  protected boolean enabled;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  protected ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, Button positiveButton, Button negativeButton) {
    // The base class is set up first; the three views then stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setEnabled(boolean enabled);
}
