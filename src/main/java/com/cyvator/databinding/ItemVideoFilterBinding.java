/*
 * Base binding for a video filter option. One check box is fixed at construction, and a label and
 * a checked flag are set through abstract setters and read back by getters that return the stored
 * fields.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base holding a check box with a label and a checked state.
 */
public abstract class ItemVideoFilterBinding extends ViewDataBinding {
  protected String label;

  /**
   * A primitive, so it starts unchecked until it is set.
   */
  protected boolean checked;

  public final CheckBox checkBox;

  protected ItemVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return label;
  }

  public abstract void setChecked(boolean checked);

  /**
   * Returns the stored field, not checkBox.isChecked().
   */
  public boolean getChecked() {
    return checked;
  }
}
