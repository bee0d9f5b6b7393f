/*
 * Binds a name, a value and an optional coloured label into a row of three text views. setName,
 * setSubtitle, setLabel and setColor each store their value, set a dirty bit (2, 4, 16, 32) and
 * request a rebind; setCount and setHighlighted only store their value. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then refreshes each view whose bit or the
 * full-rebind bit 64 is set. The label view's visibility depends on whether the label is null, and
 * its text colour comes from setColor.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemSessionStatsValueBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtil;

public class ValueLabelBinding extends ItemSessionStatsValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because all four views are found by mapBindings without an id table, in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 64.
     */
    private long mDirtyFlags = -1;

    public ValueLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
    }

    @Override
    public void setName(@Nullable String title) {
        this.mName = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public void setColor(int color) {
        this.mColor = color;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int dataBindingColor = this.mColor;
        String title = this.mName;
        String subtitle = this.mSubtitle;
        String dataBindingLabelLabel = this.mLabel;
        boolean labelVisible = false;

        if ((dirtyFlags & 0x50L) != 0) {
            // Mask 0x50 is the label bit 16 plus bit 64; setLabel(null) gives labelVisible false
            // and so toVisibility(false), while any non-null label, even an empty one, gives true.
            labelVisible = dataBindingLabelLabel != null;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(labelView, dataBindingLabelLabel);
            this.labelView.setVisibility(VisibilityUtil.toVisibility(labelVisible));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Mask 0x60 pairs the color bit 32 with bit 64, so the label's colour and its text
            // update independently.
            this.labelView.setTextColor(dataBindingColor);
        }
        // Mask 0x42 pairs the name bit with bit 64, and the name goes to titleView.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        // Mask 0x44 pairs the subtitle bit with bit 64, and the subtitle is shown in valueText.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(valueText, subtitle);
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
            // Replaces pending bits with 64, which every mask contains, so the first pass fills
            // all views even if no setter is called.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ValueLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                /*localFieldCount*/ 0,
                    (TextView) bindings[1],
                    (TextView) bindings[3],
                    (TextView) bindings[2]);
        this.labelView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueText.setTag(null);
        // setRootTag lets the root view lead back to this binding, and invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
