/*
 * Abstract binding for a single label view; the constructor keeps the TextView, and a subclass's
 * setLabel stores the label field and shows it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    // views
    public final TextView labelView;
    // properties
    protected String label;

    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setLabel(String value);
}
