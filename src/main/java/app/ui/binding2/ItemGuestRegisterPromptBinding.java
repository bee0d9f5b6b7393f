/*
 * Stores one nullable click listener for subclasses behind an abstract setter with no getter, so
 * only subclasses and this package can read mOnClick.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts whose only variable is a click listener.
 */
public abstract class ItemGuestRegisterPromptBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected View.OnClickListener mOnClick;

    /**
     * Maps no views and only sets up the base state.
     */
    protected ItemGuestRegisterPromptBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * A null listener is allowed.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}
