/*
 * Base binding for an actions row with a history button and a view-plans button. One nullable
 * Boolean, mPrimary, is the only bound input, and it is written only through the abstract
 * setPrimary.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for two buttons switched by one nullable Boolean.
 */
public abstract class ItemPurchasesActionsBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final Button historyButton;
    @NonNull
    public final Button viewPlansButton;
    // variables
    @Nullable
    protected Boolean mPrimary;
    /**
     * Both buttons are NonNull and kept in final fields, so they are fixed for the binding's
     * lifetime; only the binding component may be null.
     */
    protected ItemPurchasesActionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button historyButton, @NonNull Button viewPlansButton) {
        super(bindingComponent, root, localFieldCount);
        this.historyButton = historyButton;
        this.viewPlansButton = viewPlansButton;
    }
    /**
     * Null is a third state apart from true and false; the subclass maps it.
     */
    public abstract void setPrimary(@Nullable Boolean primary);

}
