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
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    // variables
    protected int mCount;

    protected ItemCreditBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView textView
        , @NonNull TextView textView1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.textView1 = textView1;
    }

    public abstract void setCount(int Count);
}
