/*
 * Binding with no child views or variables of its own; it only forwards its constructor arguments
 * to the base class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding3 extends ViewDataBinding {
  protected ContentBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
