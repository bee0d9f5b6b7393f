/*
 * Abstract data-binding base for a layout with a single Button: the concrete subclass implements
 * setClickListener and assigns the protected clickListener field, which getClickListener returns
 * unchanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonViewBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final Button button;

    public abstract void setClickListener(View.OnClickListener listener);
    public View.OnClickListener getClickListener() { return clickListener; }

    protected ButtonViewBinding(Object bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
