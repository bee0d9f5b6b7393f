/*
 * Abstract binding base that holds a nullable click listener and a label text for a layout,
 * leaving the two setters to subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickTextBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected View.OnClickListener mOnClick;
    @Nullable
    protected String mText;

    protected ClickTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses decide how each value reaches the views; this base only stores the protected
     * fields.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    public abstract void setText(@Nullable String Text);
}
