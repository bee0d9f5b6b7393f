/*
 * Holds a subscriptions action row whose only mapped child is a button and which has no bound
 * variables. Its dirty flag exists only so invalidateAll can mark the binding pending.
 * executeBindings just clears the flag, and hasPendingBindings reports true until that happens.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemSubscriptionsActionsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class SubscriptionsBinding extends ItemSubscriptionsActionsBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public SubscriptionsBinding(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no expression, so it is mapped here into slot 1 and handed to
        // the superclass.
        sViewsWithIds.put(R.id.subscriptions_button, 1);
    }

    private SubscriptionsBinding(DataBindingComponent component, View view, Object obj[])
    {
        super(component, view, 0, (Button) obj[1]);
        // Slot 0 is the root layout, held only so its tag can be cleared.
        mRootLayout = (LinearLayout) obj[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
