/*
 * Binds a tooltip card whose icon forwards clicks to the click listener inherited from
 * IconBinding. When the dirty flags match, executeBindings puts a single reused delegate on the
 * icon, or clears the icon's listener if no listener is set. The other mapped views are only
 * passed on to the parent constructor.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

@SuppressWarnings({"DataFlowIssue", "UnnecessaryLocalVariable"})
public class TooltipBinding extends IconBinding {

	@SuppressWarnings({"deprecation", "unused"})
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    // Puts tooltip_message in slot 2 and tooltip_bottom_line in slot 3 of the four-slot array; the
    // card at 0 and the icon at 1 are not mapped by id.
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tooltip_message, 2);
        sViewsWithIds.put(R.id.tooltip_bottom_line, 3);
    }

    @SuppressWarnings({"UnusedDeclaration"})
    private long mDirtyFlags = -1;

    // UI components
    private final CardView mRootCard;
    private DelegatingClickListener mDelegate;

    public TooltipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 as a plain View, slot 1 as the icon and slot 2 as the message text go to the
        // IconBinding constructor in that order.
        super(bindingComponent, root, 0, (View) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        mRootCard = (CardView) bindings[0];
        mRootCard.setTag(null);

    icon.setTag(null);
    setRootTag(root);

        // Invalidate view
        invalidateAll();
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
        synchronized(this) {
                // Bit 2 falls inside mask 3 in executeBindings, so a full invalidation
                // re-evaluates the icon's listener.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final View.OnClickListener clickListener = ((IconBinding)this).clickListener;
        
        if (((dirtyFlags & 3) != 0)) {
            // A reused delegate wraps the listener; a missing listener clears the click handler
            DelegatingClickListener delegate = null;
            if (clickListener != null) {
                // Only one delegate exists per binding: it is created the first time it is needed,
                // and afterwards only its target is swapped.
                if (mDelegate == null) {
                    mDelegate = new DelegatingClickListener();
                }
                View.OnClickListener value = clickListener;
                delegate = mDelegate.setListener(value);
            }
            // delegate is null when clickListener is null, which removes any earlier click
            // handling from the icon.
            icon.setOnClickListener(delegate);
        }
    }
    
    // Wraps a replaceable target so that the same object can stay on the view while the forwarded
    // listener changes.
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener value;
    
        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    
        public DelegatingClickListener setListener(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
