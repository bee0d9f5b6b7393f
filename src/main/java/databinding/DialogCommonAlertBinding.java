/*
 * Abstract data-binding base that keeps a dialog's texts, image URL, active flag and
 * CommonAlertListener in protected fields. Subclasses assign those fields in the abstract setters
 * and read them when they bind the views. This class only passes the root and field count to the
 * ViewDataBinding constructor. No setter has a body here, and there are no getters.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.CommonAlertListener;

/**
 * Shared base for item bindings; subclasses own the dirty flags and decide which fields reach
 * which views.
 */
public abstract class DialogCommonAlertBinding extends ViewDataBinding {

    @Nullable
    protected  String mSubtitle;
    @Nullable
    protected  String mTitle;
    @Nullable
    protected  String mImageUrl;
    protected  boolean mActive;
    @Nullable
    protected  CommonAlertListener mState;

    protected DialogCommonAlertBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageUrl( @Nullable String ImageUrl);
    public abstract void setActive( boolean Active);
    /**
     * The parameter is named Subtitle, but which field it sets is up to each subclass.
     */
    public abstract void setTitle( @Nullable String Subtitle);
    public abstract void setState( @Nullable CommonAlertListener State);
    public abstract void setSubtitle( @Nullable String Subtitle);
}
