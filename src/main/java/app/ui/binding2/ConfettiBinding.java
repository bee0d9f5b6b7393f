/*
 * Binds a milestone layout: position selects a drawable for an image, title and subtitle fill two
 * TextViews, and the confetti ImageView is passed to the superclass. Each setter stores its value,
 * ORs its own dirty bit under the lock (title 0x1, subtitle 0x2, position 0x8), notifies the
 * property id and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose mask matches. invalidateAll sets 0x10, which every mask contains, so the
 * call in the constructor binds all three views.
 */
package app.ui.binding2;

import com.cyvator.databinding.LayoutMilestoneAchievementBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ImageLoader;
import com.myperformanceiq.yogasix.R;

public class ConfettiBinding extends LayoutMilestoneAchievementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the confetti view is found by id, at slot 4. Slots 0 to 3 hold the tagged views
        // assigned in the constructor, so the array size is 5.
        sViewsWithIds.put(R.id.confetti, 4);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ConfettiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfettiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
        );
        // Throws when no DataBindingComponent was given, because executeBindings calls the image
        // adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(int count) {
        this.position = count;
        synchronized (this) {
            // Bit 0x8 marks position, and executeBindings tests it through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A bit set by a setter during the pass
            // lands in the cleared field and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        int position = this.position;

        // 0x18 is position's bit plus the invalidateAll bit. For example, after setPosition alone
        // dirtyFlags is 0x8, so only the image is rebound and both TextViews keep their text.
        if ((dirtyFlags & 0x18L) != 0) {
                // The position int is passed as the drawable argument of setDrawableRes.
                mBindingComponent.getImageBindingAdapters().setDrawableRes(this.mboundView1, position);
            }
        // 0x11 is title's bit plus the invalidateAll bit, and 0x12 below does the same for
        // subtitle.
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, title);
            }
        if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, subtitle);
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
                // Assigns rather than ORs, because 0x10 alone already makes every mask in
                // executeBindings match.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
