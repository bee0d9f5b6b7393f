/*
 * Abstract binding for a pair of dialog buttons that keeps both buttons as public finals and
 * leaves storing the click listener to a subclass's setClickListener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    // listeners
    protected View.OnClickListener clickListener;
    // views
    public final Button primaryButton;
    public final Button secondaryButton;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setClickListener(View.OnClickListener value);

  /**
   * Returns null until a setClickListener implementation stores a listener.
   */
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
