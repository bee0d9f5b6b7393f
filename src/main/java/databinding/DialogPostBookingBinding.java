/*
 * Abstract binding base for the post-booking dialog. Subclasses store the
 * PostBookingDialogListener and the text through the abstract setters, and getSubtitle reads the
 * title field back.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a nullable plan listener and a title string.
 */
public abstract class DialogPostBookingBinding extends ViewDataBinding {

    @Nullable
    protected com.cyvator.core.PostBookingDialogListener plan;

    @Nullable
    protected String title;

    public abstract void setPlan(@Nullable com.cyvator.core.PostBookingDialogListener plan);

    /**
     * This setter is named subtitle, but the only matching field here is title.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        // Returns whatever a subclass last stored in title, or null before anything is stored.
        return title;
    }

    protected DialogPostBookingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
