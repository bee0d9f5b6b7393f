/*
 * Pushes three strings into three text views of a call-to-action item layout. Each typed setter
 * stores its value, sets one dirty bit, notifies observers and asks for a rebind. executeBindings
 * later copies into the views only the strings whose bits, or the full-refresh bit, are set. The
 * dirty mask is shared between the setters and the binding pass and is read and written only under
 * the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CtaTextBinding extends ItemHomeOfferBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView detailView;
    /**
     * Bits: 1 first, 2 second, 4 third, 8 full refresh. The starting value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // Registers the button with id cta at slot 4 of the bindings array so the constructor can
        // find it by id; the other slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cta, 4);
    }

    public CtaTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private CtaTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root linear layout, passed to the base class as the container, and slot 4
        // is the button.
        super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[0]);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        detailView = (TextView) bindings[3];
        detailView.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all three texts, even ones that are
        // still null.
        invalidateAll();
    }


    @Override
    public void setThird(String third) {
        this.mThird = third;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Notifies observers with this setter's property id, then schedules executeBindings
        // instead of writing the view immediately.
        notifyPropertyChanged(26);
        super.requestRebind();
    }


    @Override
    public void setSecond(String second) {
        this.mSecond = second;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }


    @Override
    public void setFirst(String first) {
        this.mFirst = first;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during the pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String first = this.mFirst;
        String second = this.mSecond;
        String third = this.mThird;
        // 9 is bit 1 (first) plus bit 8 (full refresh). After only setSecond the mask is 2, so 9 &
        // 2 is 0 and the title is left alone, while 10 & 2 updates the subtitle.
        if ((9L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, first);
        }
        if ((10L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, second);
        }
        if ((12L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.detailView, third);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 alone already selects all three views.
            this.mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
