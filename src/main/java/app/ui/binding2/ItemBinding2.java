/*
 * Base binding for a layout driven by one ActionListener item, which subclasses store and bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.navigation.args.ActionListener;

public abstract class ItemBinding2 extends ViewDataBinding {
  /**
   * Filled in by the subclass's setItem, and null until it is first called.
   */
  protected ActionListener item;

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(ActionListener item);
}
