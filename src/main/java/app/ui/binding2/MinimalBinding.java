/*
 * Declares a binding base with no views or variables of its own; it only forwards construction to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MinimalBinding extends ViewDataBinding {

    protected MinimalBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount) {

        super(_bindingComponent, _root, _localFieldCount);
    }
}
