package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts whose only variable is a click listener.
 */
public abstract class ClickBaseBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected View.OnClickListener mOnClick;

    protected ClickBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * A null listener is allowed.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}
