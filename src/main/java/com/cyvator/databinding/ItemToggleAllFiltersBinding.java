/*
 * Base binding for a toggle-all-filters row that keeps no view references. An enabled flag and a
 * nullable click listener are set through abstract setters and used only by the subclass.
 */
package com.cyvator.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base with no view references, only an enabled flag and a click listener that the
 * layout's expressions consume.
 */
public abstract class ItemToggleAllFiltersBinding extends ViewDataBinding {
    /**
     * Null until setClickListener is called with a listener; null is also an allowed argument.
     */
    @Nullable
    @Bindable
    protected OnClickListener clickListener;
    /**
     * Defaults to false, so the bound view starts disabled until setEnabled(true).
     */
    @Bindable
    protected boolean enabled;

    protected ItemToggleAllFiltersBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(final boolean enabled);

    public abstract void setClickListener(@Nullable final OnClickListener clickListener);
}
