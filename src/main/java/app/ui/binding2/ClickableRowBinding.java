/*
 * Binds a count label and a row's visibility, and forwards clicks on the row to a
 * BookingActionListener. setCount, setState and setVisible store their values and set dirty bits
 * 1, 2 and 4. executeBindings turns the count into the label's text and visibility and the visible
 * flag into the row's visibility. On a full refresh (bit 8) it also attaches mClickListener to the
 * row. The listener from setState is read only when a click arrives, so replacing it needs no view
 * update.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.booking.events.BookingActionListener;
import app.ui.binding.VisibilityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableRowBinding extends CountVisibleStateBinding
    implements ClickHandler.ClickListener
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private final TextView mLabel;
    /**
     * Built once in the constructor from this binding and id 1, and attached to the row only when
     * bit 8 is dirty.
     */
    private final android.view.View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public ClickableRowBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setCount(int i)
    {
        this.mCount = i;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setState(BookingActionListener state)
    {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();

    }

    @Override
    public void setVisible(boolean b)
    {
        this.mVisible = b;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();

    }

    @Override
    public final void onClick(int position, View view)
    {
        // Copying the field to a local means the null check and the call see the same listener;
        // with no listener the click does nothing, and position and view are ignored.
        BookingActionListener bookingactionlistener = this.mState;
        boolean flag = false;
        if (bookingactionlistener != null) {
            flag = true;
        }
        if (flag) {
            bookingactionlistener.onAction();
        }
    }

    @Override
    protected void executeBindings()
    {
        long j = 0L;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int count = this.mCount;
        boolean visibility = this.mVisible;
        // Mask 9 is the count bit plus the full-refresh bit.
        long j1 = j & 9L;
        boolean labelVisible = false;
        String labelText = null;
        if (j1 != 0L)
        {
            labelText = String.valueOf(count);
            // A count of 0 hides the label; count 3 shows "3" visibly, while count 0 sets the text
            // "0" but hides it.
            labelVisible = count != 0;

        }
        // Mask 0xc is the visible bit 4 plus the full-refresh bit 8.
        long j2 = j & 0xcL;
        boolean rowVisible = false;
        if (j2 != 0L) {
            // The row's visibility comes from the negation of mVisible, so setVisible(true) passes
            // false to VisibilityUtil.visible.
            rowVisible =  !visibility;
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first pass and
        // again after each full invalidation.
        if ((j & 8L) != 0L) {
            this.mRootLayout.setOnClickListener(mClickListener);
        }
        if (j2 != 0L) {
            mRootLayout.setVisibility(VisibilityUtil.visible(rowVisible));
        }
        if (j1 != 0L)
        {
            TextViewBindingAdapter.setText(mLabel, labelText);
            mLabel.setVisibility(VisibilityUtil.visible(labelVisible));
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    static
    {
        // Both mapped views come from binding tags, so no id-only slots are needed.
        sViewsWithIds = null;
    }

    private ClickableRowBinding(DataBindingComponent component, View view, Object obj[])
    {
        super(component, view, 0);
        mRootLayout = (LinearLayout) obj[0];
        mRootLayout.setTag(null);
        mLabel = (TextView) obj[1];
        mLabel.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the listener exists when the first executeBindings
        // attaches it.
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
