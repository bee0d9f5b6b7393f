/*
 * Drives the look of one calendar day cell from four Boolean inputs held in fields of the
 * BooleanFlagsBinding parent. Each typed setter stores its value, sets one bit in mDirtyFlags and
 * calls requestRebind. executeBindings later takes and clears those bits in one locked step, then
 * sets further local bits that record which branch each value took. Selection decides text color,
 * icon tint and background, and when a cell is not selected a second flag picks between a today
 * background and none. The setters store into fields named differently from themselves, so the
 * field a value lands in decides its effect.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds a calendar day cell: four Boolean inputs each set one dirty bit, and executeBindings() applies only the
 * view properties that depend on the dirty bits.
 */
public class CalendarDayBinding extends BooleanFlagsBinding {
    /**
     * Both null, so mapBindings gets no included layouts and no id-to-index map when it collects
     * the cell's four views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Starts all ones so the first pass recomputes everything; invalidateAll() then narrows it to 16 before
     * the first rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the cell's four views into an array and passes it to the private constructor below,
     * which casts each slot to its view type.
     */
    public CalendarDayBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * No observable objects are tracked (the super call passes zero local fields), so a field
     * change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int dirtyFlag) {
        return false;
    }

    /**
     * Stores into the showLabel field but marks bit 8, which executeBindings() reads as the badge visibility
     * input (mask 24).
     */
    @Override
    public void setShowIcon(Boolean showIcon) {
        this.showLabel = showIcon;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Stores into showIcon and marks bit 4; executeBindings() reads that field under mask 20 and
     * sets the day text alpha to 0.55 when it is true, 1.0 otherwise.
     */
    @Override
    public void setShowLabel(Boolean showLabel) {
        this.showIcon = showLabel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    /**
     * Stores into showBadge and marks bit 1, which executeBindings() treats as the "selected" input (mask 19 and
     * 17).
     */
    @Override
    public void setShowSelected(Boolean showContainer) {
        this.showBadge = showContainer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    /**
     * Stores into showContainer and marks bit 2, which lies in mask 19 and so re-runs the
     * selection branch; the value only takes effect on an unselected cell, choosing the today
     * background and light grey tint over no background and a transparent black tint.
     */
    @Override
    public void setShowBadge(Boolean showBadge) {
        this.showContainer = showBadge;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock: a setter that runs while the views are being updated
        // sets its bit again and gets another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean selectedObj = this.showBadge;
        Boolean showContainerObj = this.showContainer;
        Boolean showIconObj = this.showIcon;
        Boolean showLabelObj = this.showLabel;
        int iconTint = 0;
        boolean selected;
        int textColor;
        // Only the values whose dirty bits are set are recomputed and applied.
        if ((flags & 19) != 0) {
            selected = ViewDataBinding.safeUnbox(selectedObj);
            if ((flags & 19) != 0) {
                // Bits from 32 upward are never set by setters; they only record in this local
                // copy which branch selection took. Example: not selected with flags 16 becomes
                // 16|32|8192, then 512 is added below, and the 32 and 8192 bits later open mask
                // 8224 for the today background.
                flags = selected ? (flags | 64 | 16384) : (flags | 32 | 8192);
            }
            if ((flags & 17) != 0) {
                flags = selected ? (flags | 1024) : (flags | 512);
            }
            // Text color is only computed when bit 1 or 16 is set, so a change to bit 2 alone
            // leaves the text color untouched.
            textColor = ((flags & 17) != 0) ? (selected ? ViewDataBinding.getColorFromResource(this.dayText, R.color.colorOnSecondary) : ViewDataBinding.getColorFromResource(this.dayText, R.color.unselected_calendar_day)) : 0;
        } else {
            selected = false;
            textColor = 0;
        }
        float dimOpacity;
        if ((flags & 20) != 0) {
            boolean showIcon = ViewDataBinding.safeUnbox(showIconObj);
            if ((flags & 20) != 0) {
                flags = showIcon ? (flags | 256) : (flags | 128);
            }
            dimOpacity = showIcon ? 0.55f : 1.0f;
        } else {
            dimOpacity = 0.0f;
        }
        int badgeVisibility;
        if ((flags & 24) != 0) {
            boolean showLabel = ViewDataBinding.safeUnbox(showLabelObj);
            if ((flags & 24) != 0) {
                flags = showLabel ? (flags | 262144) : (flags | 131072);
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the badge is removed from layout, not
            // just hidden, when the flag is false.
            badgeVisibility = showLabel ? 0 : 8;
        } else {
            badgeVisibility = 0;
        }
        Drawable badgeBackground = null;
        Drawable todayBackground;
        int badgeColor;
        // 8224 is 8192 plus 32, bits that only the unselected branch above sets, so a selected
        // cell skips this block and never loads the today drawable.
        if ((flags & 8224) != 0) {
            boolean showContainer = ViewDataBinding.safeUnbox(showContainerObj);
            if ((flags & 8192) != 0) {
                flags = showContainer ? (flags | 4096) : (flags | 2048);
            }
            if ((flags & 32) != 0) {
                flags = showContainer ? (flags | 65536) : (flags | 32768);
            }
            // Example: an unselected cell with showContainer true has 8192 set and loads the today
            // drawable; with showContainer false the background stays null.
            todayBackground = ((8192 & flags) == 0 || !showContainer) ? null : AppCompatResources.getDrawable(this.dayText.getContext(), R.drawable.calendar_today_bg);
            if ((flags & 32) != 0) {
                badgeColor = showContainer ? ViewDataBinding.getColorFromResource(this.iconView, R.color.light_grey_one) : ViewDataBinding.getColorFromResource(this.iconView, R.color.black_transparent);
            } else {
                badgeColor = 0;
            }
        } else {
            badgeColor = 0;
            todayBackground = null;
        }
        // Selection overrides the other input: a selected cell gets the selected tint and
        // drawable, and the values from the previous block are used only when selection is false.
        if ((flags & 19) != 0) {
            iconTint = selected ? ViewDataBinding.getColorFromResource(this.iconView, R.color.calendar_day_selected_color) : badgeColor;
            badgeBackground = selected ? AppCompatResources.getDrawable(this.dayText.getContext(), R.drawable.calendar_day_selected_bg) : todayBackground;
        }
        if ((flags & 19) != 0) {
            // Image tint lists exist from API 21 on; on older devices only the background is
            // applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            ViewBindingAdapter.setBackground(this.dayText, badgeBackground);
        }
        // Alpha is written only when bit 4 or 16 is set, so the 0.0f default above never reaches
        // the view.
        if ((flags & 20) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.dayText.setAlpha(dimOpacity);
        }
        if ((flags & 17) != 0) {
            this.dayText.setTextColor(textColor);
        }
        if ((flags & 24) != 0) {
            this.badgeView.setVisibility(badgeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter's bit, or the 16 from invalidateAll(), is still waiting for
        // executeBindings().
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which every mask in executeBindings() contains, forcing a full rebind.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private CalendarDayBinding(DataBindingComponent parent, View root, Object[] objs) {
        // The array slots map as 0 container, 1 icon, 2 day text, 3 badge, reordered here into the
        // parent constructor's argument order.
        super(parent, root, 0, (ImageView) objs[1], (TextView) objs[2], (ConstraintLayout) objs[0], (ImageView) objs[3]);
        // Clears the four views' tags and tags the root with this binding before invalidateAll()
        // schedules the first full pass.
        this.iconView.setTag(null);
        this.dayText.setTag(null);
        this.container.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
