/*
 * Base binding for a class timing row. A label text view and its ConstraintLayout are fixed at
 * construction, and a single string flows in through setLabel and back out through getLabel.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a single label text and the root ConstraintLayout; the label string is set via setLabel.
 */
public abstract class ItemSessionClassTimingBinding extends ViewDataBinding {

    public final TextView labelText;

    public final ConstraintLayout rootLayout;

    protected String label;

    protected ItemSessionClassTimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView labelText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.rootLayout = rootLayout;
    }

    public abstract void setLabel(String label);

  /**
   * Returns the stored field, which stays null until a subclass's setLabel assigns it.
   */
  public String getLabel() {
    return label;
  }
}
