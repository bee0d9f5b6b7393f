/*
 * Abstract data-binding base whose only stored view is the list. Since it has no variables, it
 * declares no setters, and a subclass only passes the list up.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Minimal binding base that exposes one RecyclerView and has no bindable variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * The RecyclerView is stored once and is non-null for the lifetime of the binding.
     */
    protected FragmentHomeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
