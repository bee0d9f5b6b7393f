/*
 * Abstract base for a binding with no child views: it only passes the component, the root and the
 * local field count up to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout whose only view is the root.
 */
public abstract class EmptyBinding2 extends ViewDataBinding {
  protected EmptyBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
