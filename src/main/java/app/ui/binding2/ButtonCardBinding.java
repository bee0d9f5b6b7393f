/*
 * Binds a card holding one button to a click listener supplied by the caller. setOnClick stores
 * the listener, sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings takes and clears
 * the flags under the object lock and installs the listener on the button through one reused
 * ClickListenerWrapper. Bit 0x2 means a full rebind; invalidateAll sets it, and the constructor
 * calls invalidateAll, so the first pass always applies the listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ButtonCardBinding extends ItemGuestRegisterPromptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    @Nullable
    private ButtonCardBinding.ClickListenerWrapper clickWrapper;
    // state
    private long dirtyFlags = -1;

    public ButtonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 2 tagged views and returns them by binding index. No included
        // layouts and no id-only views are involved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ButtonCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.card.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already satisfies the 0x3 masks in
            // executeBindings, so every update runs.
            dirtyFlags = 0x2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block means a setter running meanwhile
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        ButtonCardBinding.ClickListenerWrapper onClickWrapper = null;

        // Mask 0x3 matches a new listener (0x1) or a full rebind (0x2). With a null listener,
        // wrapping is skipped and onClickWrapper stays null, so the setOnClickListener call below
        // clears the button's listener.
        if ((dirtyFlags & 0x3L) != 0 && onClick != null) {
            if (clickWrapper == null) {
                clickWrapper = new ButtonCardBinding.ClickListenerWrapper();
            }
            onClickWrapper = clickWrapper.wrap(onClick);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(onClickWrapper);
        }
    }
    /**
     * Holds the latest listener so the same wrapper object is re-pointed on each rebind. wrap
     * returns null for a null target, and that result goes straight to setOnClickListener.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public ButtonCardBinding.ClickListenerWrapper wrap(
                android.view.View.OnClickListener target) {
            this.delegate = target;
            if (target == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // delegate is non-null here, because executeBindings installs the wrapper only after
            // wrap was given a non-null target.
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
