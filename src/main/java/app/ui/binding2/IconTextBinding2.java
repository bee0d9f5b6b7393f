/*
 * Binds an icon drawable, a text and an enabled flag onto an icon-and-text row. The drawable goes
 * to logoImage, the text to an inner TextView, and the flag to that TextView's alpha. Setters set
 * dirty bits and request a rebind. executeBindings applies only the groups whose own bit, or the
 * full-refresh bit 16 from invalidateAll, is set.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconTextBinding2 extends IconTitleEnabledBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mTextView;
    /**
     * Bit 2 marks enabled, bit 4 the text, bit 8 the icon and bit 16 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public IconTextBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldChangeFlags) {
        return false;
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.mIcon = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTitle(String subtitle) {
        // Stored into mSubtitle, which executeBindings writes to mTextView under mask 0x14.
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // A Boolean, so null is accepted; executeBindings treats null as false.
        this.mEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String title) {
        this.mTitle = title;
    }

    @Override
    protected void executeBindings() {
        long j;
        float alpha;
        boolean enabled1;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.mEnabled;
        String subtitle = this.mSubtitle;
        Drawable drawable = this.mIcon;
        long j3 = j & 0x12L;
        alpha = 0F;
        if (j3 != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset or null flag dims the text
            // just as false does.
            enabled1 = ViewDataBinding.safeUnbox(enabled);
            if (j3 != 0) {
                j = enabled1 ? j | 0x40L : j | 0x20L;
            }
            // Enabled gives full alpha 1, while disabled or null gives 0.4, so setEnabled(null)
            // leaves the text at 40% opacity.
            if (enabled1) {
                alpha = 1F;
            } else {
                alpha = 0.4F;
            }
        } else {
            enabled1 = false;
        }
        long j4 = j & 0x14L;
        // Mask 0x18 is the icon bit plus the full-refresh bit.
        if ((j & 0x18L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, drawable);
        }
        if ((j & 0x12L) != 0L) {
            // View.setAlpha exists only from API 11, so builds below that skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mTextView.setAlpha(alpha);
            }
        }
        if (j4 != 0L) {
            TextViewBindingAdapter.setText(this.mTextView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // 16 lies outside the three setter bits and inside masks 0x12, 0x14 and 0x18, so all three
        // groups are refreshed.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }


    private IconTextBinding2(DataBindingComponent component, View view, Object[] views) {
        // Slot 1 is the logo image and slot 0 the root layout, both passed up; the text view in
        // slot 2 is held here.
        super(component, view, 0, (ImageView) views[1], (LinearLayout) views[0]);
        this.logoImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mTextView = (TextView) views[2];
        this.mTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
