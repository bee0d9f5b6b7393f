/*
 * Binds a four-view popup layout to a title string and a PostBookingDialogListener plan, tracking
 * pending work in a dirty bitmask guarded by the instance lock. Setters record the value, set a
 * bit and request a rebind; executeBindings takes the mask and updates the views. Clicks on the
 * button and the last text view pass through ClickHandler into onClick, which reads the plan at
 * click time.
 */
package app.ui.binding2;

import databinding.DialogPostBookingBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

public class PopupActionBinding extends DialogPostBookingBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final Button mboundView2;

    private final TextView mboundView3;

    /**
     * Both ClickHandler instances call back into this object, and the index each carries tells
     * onClick which view was clicked.
     */
    private final android.view.View.OnClickListener mCallback3;

    private final android.view.View.OnClickListener mCallback2;

    // 1: plan changed, 2: title changed, 4: full rebind
    private long mDirtyFlags = -1L;

    public PopupActionBinding(androidx.databinding.DataBindingComponent bindingComponent,
    View root) {

        // mapBindings gathers four views into an array indexed 0 to 3, which the private
        // constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopupActionBinding(androidx.databinding.DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {

        // No local fields are passed because nothing observable is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((Button)bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView)bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickHandler(this, 2);
        this.mCallback2 = new ClickHandler(this, 1);
        // This replaces the initial -1 mask with 4, so the first executeBindings pass sets both
        // the title and the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if ((mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setPlan(com.cyvator.core.PostBookingDialogListener plan) {

        this.plan = plan;
        synchronized (this) {

            // No view shows the plan; onClick reads this.plan on each click, so a new plan applies
            // from the next click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {

        // The subtitle argument is stored in title, the field that executeBindings writes to
        // mboundView1, and bit 2 marks it dirty.
        this.title = subtitle;
        synchronized (this) {

            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, android.view.View sourceView) {

        switch (index) {
            // Index 2 comes from mCallback3 on mboundView3; with no plan set, the click does
            // nothing.
            case 2:
                {
                    com.cyvator.core.PostBookingDialogListener plan = this.plan;
                    // plan != null
                    boolean planJavaLangObjectNull = false;

                    planJavaLangObjectNull = (plan != null);
                    if (planJavaLangObjectNull) {


                        plan.requestCalendarPermission();
                    }
                    break;
                }
            case 1:
                {
                    com.cyvator.core.PostBookingDialogListener plan = this.plan;
                    // plan != null
                    boolean planJavaLangObjectNull = false;

                    planJavaLangObjectNull = (plan != null);
                    if (planJavaLangObjectNull) {


                        plan.onDismiss();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {

            // Taking and clearing the mask under the lock means a setter running during the view
            // updates sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currentValue = this.title;
        // Mask 6 covers bit 2 and bit 4; after setSubtitle alone, dirtyFlags is 2 and 6 & 2 is
        // nonzero, so the text updates.
        if ((6 & dirtyFlags) != 0) {


            TextViewBindingAdapter.setText(this.mboundView1, currentValue);
        }
        // Listeners are attached only on a full rebind, since both callbacks are final.
        if ((dirtyFlags & 4) != 0) {

            Button button = mboundView2;
            button.setOnClickListener(mCallback2);
            TextView label = mboundView3;
            label.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
