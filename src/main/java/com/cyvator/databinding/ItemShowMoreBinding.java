package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base holding a single button and a checked state.
 */
public abstract class ItemShowMoreBinding extends ViewDataBinding {
  /**
   * A primitive, so the state starts false.
   */
  protected boolean checked;

  public final Button toggleButton;

  protected ItemShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return checked;
  }
}
