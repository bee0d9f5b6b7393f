package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one String value with no referenced views.
 */
public abstract class ValueRowBinding extends ViewDataBinding {

    protected String value;

    protected ValueRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(String value);
}
