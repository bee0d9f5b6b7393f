/*
 * Fills a stats layout from two strings: setTitle and setSubtitle store their value, set dirty bit
 * 1 or 2 and request a rebind. executeBindings takes a snapshot of the flags and clears them under
 * the lock. It formats the subtitle into two share strings, the second also taking the brand_name
 * resource, and copies the title into statValue. The recycler view is only handed to the
 * superclass and gets no data here. Bit 4, set by invalidateAll, is part of both masks, so the
 * first pass fills all three text views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.myperformanceiq.yogasix.R;

public class ClassStatsBinding extends ListOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the recycler view is found by id, in slot 4; slots 0 to 3 are the root and the
        // three text views that mapBindings locates without an id.
        VIEWS_WITH_IDS.put(R.id.stats_recycler_view, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView shareTitle;
    @NonNull
    private final TextView shareBody;
    @NonNull
    private final TextView statValue;
    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with bit 4.
     */
    private long mDirtyFlags = -1;

    public ClassStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked block keeps a setter that runs after the snapshot
        // from losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        String shareBodyResourcesGetStringClassStatsShareBodyPlaceholderSubtitle = null;
        CharSequence shareTitleResourcesGetStringClassStatsShareSessionPlaceholderSubtitle = null;

        // Mask 6 is the subtitle bit 2 plus the full-rebind bit 4; setTitle alone (bit 1) skips
        // the resource formatting entirely.
        long dirtyFlagSet = dirtyFlags & 6;
        if ((dirtyFlagSet) != 0) {
            shareTitleResourcesGetStringClassStatsShareSessionPlaceholderSubtitle = shareTitle.getResources().getString(R.string.class_stats_share_session_placeholder, subtitle);
            // The body format gets two arguments: the subtitle and the brand name string, looked
            // up from the same resources.
            shareBodyResourcesGetStringClassStatsShareBodyPlaceholderSubtitle = shareBody.getResources().getString(R.string.class_stats_share_body_placeholder, subtitle, shareBody.getResources().getString(R.string.brand_name));
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(shareTitle, shareTitleResourcesGetStringClassStatsShareSessionPlaceholderSubtitle);
            TextViewBindingAdapter.setText(shareBody, shareBodyResourcesGetStringClassStatsShareBodyPlaceholderSubtitle);
        }
        // Mask 5 is the title bit 1 plus bit 4; after only setTitle the flags are 1, so 1 & 6 is 0
        // and the share texts stay as they were while statValue gets the new title.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(statValue, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4, which every mask in executeBindings includes.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ClassStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                /*localFieldCount*/ 0,
                    (RecyclerView) bindings[4] /* stats_recycler_view */);
        // Slots 1, 2 and 3 are shareTitle, statValue and shareBody in that order, and each tag is
        // cleared once the view is captured.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTitle = (TextView) bindings[1];
        this.shareTitle.setTag(null);
        this.statValue = (TextView) bindings[2];
        this.statValue.setTag(null);
        this.shareBody = (TextView) bindings[3];
        this.shareBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
