/*
 * Holds a single non-null Button fixed at construction and has no variables, so any click handling
 * must be attached to that button by whoever owns the binding.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Minimal binding base that only exposes a single button and has no bindable variables.
 */
public abstract class ItemPageLoadErrorBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    protected ItemPageLoadErrorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
