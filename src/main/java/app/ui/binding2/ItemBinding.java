/*
 * Binds a row with a circular icon, a title, a body text and an action button, and sets the whole
 * row's visibility through its root layout. Six setters each set one dirty bit: showAction 0x1,
 * icon 0x2, listener 0x4, title 0x8, body 0x10 and subtitle 0x20. invalidateAll sets 0x40, which
 * every mask in executeBindings includes. The icon is loaded through image adapters supplied by
 * the binding component, which the constructor requires to be present.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;

public class ItemBinding extends CardBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Five views are mapped: 0 is the root layout, and 1 to 4 are passed to the parent.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
        );
        // ensureBindingComponentIsNotNull throws IllegalStateException when no binding component
        // is set, which executeBindings needs for loading the icon.
        this.ensureBindingComponentIsNotNull(ImageLoader.class);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        // A null icon is allowed; executeBindings then loads resource id 0.
        this.iconRes = iconRes;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setBody(@Nullable String subtitle) {
        // setBody stores into subtitle, which executeBindings reads as titleText for titleView.
        this.subtitle = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // setTitle stores into body, which is read back as title and shown as the action button's
        // text.
        this.body = title;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // setSubtitle stores into title, which is read back as subtitle and shown in bodyView.
        this.title = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 makes every view update on the first pass.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    // View Bindings
    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps any bit a setter sets during the pass for the next
            // rebind.
            this.dirtyFlags = 0;
        }
        // book local fields
        boolean showAction  = this.showAction;
        Integer iconResValue = this.iconRes;
        View.OnClickListener clickListener  = this.clickListener;
        String title        = this.body
                , titleText         = this.subtitle
                , subtitle          = this.title;
        int iconResId = 0;
        // client logic
        if ((dirtyFlags & 0x42L) != 0)
            if ( iconResValue != null ) {
                // For example, a null iconRes leaves iconResId at 0, while an iconRes holding a
                // resource id passes that id on.
                iconResId               = safeUnbox(iconResValue);
            }
        // view user interfaces
        if ((dirtyFlags & 0x42L) != 0)
            this.mBindingComponent.getImageBindingAdapters().loadCircularImage(this.iconView, iconResId, true, 0.0f, false);
        // The row's visibility comes from showAction through VisibilityUtils and is recomputed on
        // bit 0x1 or 0x40.
        if ((dirtyFlags & 0x41L) != 0) {
            this.rootLayout.setVisibility(VisibilityUtils.toVisibility(showAction));
        }
        // Mask 0x50 is the body bit 0x10 or 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Mask 0x48 is the title bit 0x8 or 0x40.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, title);
        }
        // The listener is set directly with no delegate, so a null listener clears it.
        if ((dirtyFlags & 0x44L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // Mask 0x60 is the subtitle bit 0x20 or 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, subtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
