/*
 * Declares a single nullable text string behind an abstract setter. It exposes no views and no
 * getter, so callers can write the value but not read it back.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a single nullable text value.
 */
public abstract class ItemPerformanceHistoryLabelBinding extends ViewDataBinding {

    @Nullable
    protected String text;

    /**
     * A subclass stores the text and requests a rebind. Null is allowed.
     */
    public abstract void setText(@Nullable String text);

    protected ItemPerformanceHistoryLabelBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
