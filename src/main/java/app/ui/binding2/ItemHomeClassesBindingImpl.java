/*
 * Binds the home classes layout to a BookingsViewModel and a HomeScreenView state channel. Six
 * views are mapped: the container at index 1 goes to the base class, and indices 2 to 5 are kept
 * as private fields. Each setter ORs in its dirty bit and requests a rebind. executeBindings takes
 * and clears the bits, then fills both texts, the subtitle and progress visibility, and the button
 * text from the view model.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityUtils;
import app.viewmodel2.BookingsViewModel;
import com.cyvator.databinding.ItemHomeClassesBinding;
import home.view.HomeScreenView;

/**
 * Binds the home classes module: the container's four fixed children (title, subtitle, check-in progress and the
 * schedule button) show the view model; the class rows between them are built by the item.
 */
public class ItemHomeClassesBindingImpl extends ItemHomeClassesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ProgressBar mboundView4;
    @NonNull
    private final Button mboundView5;

    // One bit per setter; bit 0x4 asks for a full rebind.
    private long mDirtyFlags = -1;

    public ItemHomeClassesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected: index 0 is the root LinearLayout, 1 the container handed to the
        // superclass, and 2 to 5 the title, subtitle, progress bar and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHomeClassesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first pass can reach all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x5 mask in executeBindings, so a full rebind refreshes every
            // view-model-driven view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts as pending until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }

    @Override
    public void setViewModel(@Nullable BookingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStateChannel(@Nullable HomeScreenView stateChannel) {
        // Only the field write sits outside the lock; the dirty bit is set under it.
        this.stateChannel = stateChannel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags together lets a setter that runs mid-pass schedule a
            // fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingsViewModel viewModel = this.viewModel;
        // Mask 0x5 passes for a view-model change (0x1) or a full rebind (0x4); a
        // state-channel-only change (0x2) skips the block, and a null view model leaves the views
        // as they were.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(mboundView2, viewModel.getTitle());
            TextViewBindingAdapter.setText(mboundView3, viewModel.getSubtitle());
            // isEmpty is called on the subtitle directly, so getSubtitle must not return null
            // here; an empty subtitle passes false to toVisibility.
            mboundView3.setVisibility(VisibilityUtils.toVisibility(!viewModel.getSubtitle().isEmpty()));
            // The progress bar's visibility follows isSelected.
            mboundView4.setVisibility(VisibilityUtils.toVisibility(viewModel.isSelected()));
            TextViewBindingAdapter.setText(mboundView5, viewModel.getButtonTitle());
        }
    }
}
