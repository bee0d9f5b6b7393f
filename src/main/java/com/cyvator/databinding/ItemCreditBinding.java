/*
 * Declares the abstract data-binding base for a credit item. It holds a count text view and a
 * title text view as final fields, and an int count that a subclass sets through setCount.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a two-text counter bound to an int count.
 */
public abstract class ItemCreditBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView titleTextView;
    // variables
    protected int mCount;

    /**
     * Both views are stored in parameter order after the parent constructor receives the root and
     * the local field count.
     */
    protected ItemCreditBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView countView
        , @NonNull TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countView = countView;
        this.titleTextView = titleTextView;
    }

    /**
     * Takes a primitive int, so the count defaults to 0 and cannot be null; no getter exists here.
     */
    public abstract void setCount(int Count);
}
