/*
 * Abstract binding base that holds a click listener and a nullable enabled flag, while subclasses
 * supply the setters for both values.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding2 extends ViewDataBinding {

    // variables
    protected View.OnClickListener mClickListener;
    protected Boolean mEnabled;

    protected ClickableBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabledFlag(@Nullable Boolean enabled);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
