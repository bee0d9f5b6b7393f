/*
 * Binds the booking options sheet. Both setters store their value, set a dirty bit and request a
 * rebind, and executeBindings hands the one click listener to all three rows. The booking is
 * stored for the superclass but never read here.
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
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto;

/**
 * Binds the booking edit options sheet: three option rows that forward clicks to the listener.
 */
public class BottomsheetBookingOptionsBinding extends BookingEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root layout is slot 0; the rows are slots 1 to 3 and go to the superclass.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // One bit per setter; bit 0x4 asks for a full rebind.
    private long mDirtyFlags = -1;

    public BottomsheetBookingOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomsheetBookingOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Flags start at -1; this sets them to the full bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them: any pending bits collapse into the
            // full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setBooking(@Nullable BookingEditOptionsDto booking) {
        this.booking = booking;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask, so a new booking alone leaves the rows untouched.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three options (calendar, spot, cancel) report their taps to the click listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the listener bit 0x2 plus the full bit 0x4, so the first pass, with
            // flags 0x4, installs the listener. All rows share one listener, which can only tell
            // them apart by the clicked view. A null listener clears all three.
            titleText.setOnClickListener(clickListener);
            subtitleText.setOnClickListener(clickListener);
            footerText.setOnClickListener(clickListener);
        }
    }
}
