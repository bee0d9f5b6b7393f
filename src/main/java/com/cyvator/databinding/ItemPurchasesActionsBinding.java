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
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    // variables
    @Nullable
    protected Boolean mPrimary;
    protected ItemPurchasesActionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    /**
     * Null is a third state apart from true and false; the subclass maps it.
     */
    public abstract void setPrimary(@Nullable Boolean primary);

}
