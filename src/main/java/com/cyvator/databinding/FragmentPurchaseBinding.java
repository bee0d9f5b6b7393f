/*
 * Abstract binding for a screen with a CoordinatorLayout root, an action button and a
 * RecyclerView. It holds a ContentModel and a PurchaseViewState for subclasses to bind. Both
 * models are nullable and reach the class only through the abstract setters. No getters are
 * declared, so the values are readable only through the protected fields.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract data-binding base for a list screen with one action button.
 */
public abstract class FragmentPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Note the setter names differ from the field names: setContent fills mContentModel and
     * setProfile fills mItemModel.
     */
    @Nullable
    protected com.cyvator.core.ContentModel mContentModel;

    @Nullable
    protected app.purchase2.PurchaseViewState mItemModel;

    protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout root
        , Button actionButton
        , RecyclerView recyclerView
    ) {
        // ViewDataBinding is constructed first, then the three views are stored in parameter order
        // into final fields that nothing else assigns.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
    public abstract void setContent(@Nullable com.cyvator.core.ContentModel ContentModel);
    public abstract void setProfile(@Nullable app.purchase2.PurchaseViewState ItemModel);
}
