/*
 * Binds a collapsing app bar with a title, an expandable description and a toolbar navigation
 * click. Each setter stores its value, ORs one dirty bit and requests a rebind. executeBindings
 * snapshots the bits and updates only the views whose masks match. Bit 0x1 marks the title field,
 * 0x2 the navigation listener, 0x4 the subtitle field and 0x8 a full invalidation. App-specific
 * adapters come from the DataBindingComponent, which must supply ViewBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ExpandableHeaderBinding extends CollapsingTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final ReadMoreTextView mDescriptionView;

    private long mDirtyFlags = -1L;

    public ExpandableHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the app bar, 1 the collapsing toolbar, 2 the title text, 3 the
        // description and 4 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpandableHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[1]
            , (Toolbar) bindings[4]
        );
        // Fails during construction if the supplied component lacks ViewBindings, rather than
        // later when executeBindings calls getAppBindingAdapters.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mDescriptionView = (ReadMoreTextView) bindings[3];
        this.mDescriptionView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask, including the expanded-title setting that no setter
            // triggers.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    public void setNavClickListener(@Nullable View.OnClickListener NavClickListener) {
        this.navClickListener = NavClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String HeaderTitle) {
        this.title = HeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTitle = this.title;
        View.OnClickListener navClickListener = this.navClickListener;
        String title = this.subtitle;
        // the description is only shown when there is text for it
        boolean descriptionVisible = (dirtyFlags & 0xcL) != 0 && title != null;
        // Only a full invalidation applies setTitleVisibleExpanded with false, so it runs once
        // after each invalidateAll.
        if ((dirtyFlags & 0x8) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setTitleVisibleExpanded(this.appBar, false);
        }
        // Mask 0x9 sends the title field, which setSubtitle fills, to both the collapsing toolbar
        // and mTitleView when it changes or on invalidation.
        if ((dirtyFlags & 0x9) != 0) {
            this.collapsingToolbar.setTitle(headerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, headerTitle);
        }
        // Mask 0xc puts the subtitle field, which setTitle fills, into the description. Any
        // non-null string, even an empty one, counts as present for visibility. Example: after
        // invalidateAll with the field still null, the view gets toVisibility(false).
        if ((dirtyFlags & 0xc) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionView, title);
            this.mDescriptionView.setVisibility(VisibilityUtil.toVisibility(descriptionVisible));
        }
        // Mask 0xa re-applies the navigation listener through the component's adapters, passing a
        // null listener through unchanged.
        if ((dirtyFlags & 0xa) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, navClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
