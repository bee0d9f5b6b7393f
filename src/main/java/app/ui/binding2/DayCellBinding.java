/*
 * Renders one date-picker day cell: a formatted date in the primary text and the weekday initial
 * in the secondary text, whose look follows an enabled state. Three setters feed it, each with its
 * own dirty bit: enabled 0x1, click listener 0x2 and the DatePickerCell item 0x4. invalidateAll
 * sets 0x8. executeBindings takes and clears the bits under the lock, derives the texts from the
 * item, and derives alpha, text color and a circle background from the enabled flag. Each view
 * group is updated only when its own bit or 0x8 is set, so changing one input leaves the other
 * inputs' views alone.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import org.joda.time.LocalDate;

import adapters.BackgroundAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.ContextDrawables;
import datepicker.DatePickerCell;

public class DayCellBinding extends PairTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    @Nullable
    private DayCellBinding.ClickDelegate clickDelegate;
    private long dirtyFlags = -1;

    public DayCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Three views are mapped: 0 is the root layout, and 1 and 2 are the text views passed to
        // the parent.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }
    private DayCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.mPrimaryText.setTag(null);
        this.mSecondaryText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setEnabled(@Nullable Boolean checked) {
        // A null value is allowed; executeBindings unboxes it as false.
        this.mEnabled = checked;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable DatePickerCell viewModel) {
        // A null item clears both date texts and the tag on the next pass.
        this.mItem = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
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
            // Bit 0x8 is part of every mask in executeBindings, so the first pass sets texts, look
            // and listener together.
            this.dirtyFlags = 0x8L;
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
            this.dirtyFlags = 0;
        }
        // book local fields
        Boolean enabled  = this.mEnabled;
        View.OnClickListener clickListener  = this.mClickListener;
        DatePickerCell data  = this.mItem;
        boolean checked = false;
        int datetextColor = 0;
        float qaAlpha = 0;
        Drawable backgroundIcon = null;
        String formatedDate = null,dayOfWeek = null;
        LocalDate date = null;
        DayCellBinding.ClickDelegate c2 = null;
        // client logic
        if ((dirtyFlags & 0xaL) != 0) {
            if ( clickListener != null ) {
                c2 = this.clickDelegate;
                if (c2 == null) {
                    c2 = new DayCellBinding.ClickDelegate();
                    this.clickDelegate = c2;
                }
                c2 = c2.wrap(clickListener);
            }
        }
        // Mask 0xc is the item bit 0x4 or 0x8; with a null item all three values stay null, so
        // both texts are emptied and the tag is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            if ( data != null ) {
                formatedDate = data.formatDate();
                date = data.getCellDate();
                dayOfWeek = data.getWeekdayInitial();
            }
        }
        if (( dirtyFlags & 0x9L ) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset enabled state renders as
            // unchecked.
            checked             = safeUnbox(enabled);
            if (( dirtyFlags & 0x9L ) != 0) {
                // record which branch of the checked state was taken
                if (checked) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            // For example, enabled true gives alpha 1.0, the selected-date color and a circle;
            // false gives alpha 0.45 and the other color.
            qaAlpha             = checked ? 1.0f : 0.45f;
            // getColorFromResource resolves the color resource through the secondary text's
            // context.
            datetextColor       = getColorFromResource(this.mSecondaryText, checked
                                        ? R.color.week_view_selected_date_foreground
                                        : R.color.colorOnPrimary);
            // When unchecked, backgroundIcon stays null, so a circle set by an earlier checked
            // pass is removed.
            if (checked) {
                backgroundIcon  = ContextDrawables.getDrawable(this.mSecondaryText.getContext(), R.drawable.ic_circle);
            }
        }
        // view user interfaces
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mPrimaryText, formatedDate );
            // The tag carries the cell's LocalDate, so a listener that receives this view in
            // onClick can read which day was tapped.
            this.mSecondaryText.setTag(date);
            TextViewBindingAdapter.setText(this.mSecondaryText, dayOfWeek);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // View.setAlpha exists only from API level 11 on, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.mSecondaryText.setAlpha(qaAlpha);
            }
            BackgroundAdapter.setBackground( this.mSecondaryText, backgroundIcon );
            this.mSecondaryText.setTextColor(datetextColor);
        }
        // Only the secondary text gets the listener; the primary text is never made clickable
        // here.
        if ((dirtyFlags & 0xaL) != 0)
            this.mSecondaryText.setOnClickListener(c2);
    }


    /**
     * A single instance is kept per binding and retargeted by wrap; wrap returns null for a null
     * listener so the view's listener is cleared.
     */
    public static class ClickDelegate implements View.OnClickListener {
        private View.OnClickListener listener;
        @Nullable
        public DayCellBinding.ClickDelegate wrap(@Nullable View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View v) {
            this.listener.onClick(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
