package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base holding one text value and one boolean flag with no view fields.
 */
public abstract class FlagTextBinding extends ViewDataBinding {
    protected String text;
    protected boolean flag;

    public abstract void setFlag(boolean flag);

    public abstract void setText(String text);

    protected FlagTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
