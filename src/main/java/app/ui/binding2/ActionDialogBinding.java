/*
 * Binds a dialog layout of a container, one text view and two buttons to values held in superclass
 * fields. Each typed setter stores its value, sets one bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings later takes and clears the bits and pushes only the changed
 * values into the views. The subtitle fills the text view, the title the first button, the image
 * URL the second button's text and the active flag the second button's visibility. Clicks on the
 * two buttons come back through onClick and reach the current state listener's onConfirm or
 * onCancel.
 */
package app.ui.binding2;

import databinding.DialogCommonAlertBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtil;

import callback.ClickDispatcher;

import com.cyvator.core.CommonAlertListener;

public class ActionDialogBinding extends DialogCommonAlertBinding implements ClickDispatcher.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views found by id alone, so mapBindings finds all
        // four views through the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout container;
    private final TextView titleView;
    private final Button primaryButton;
    private final Button secondaryButton;

    // clicks
    private final android.view.View.OnClickListener primaryClickListener;
    private final android.view.View.OnClickListener secondaryClickListener;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four-slot array holds the container at index 0, the text view at 1 and the two
        // buttons at 2 and 3.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a field
        // to report.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view has been found, which leaves the view's tag
        // free.
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.primaryButton = (Button) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag(null);
        setRootTag(root);

        // listeners
        primaryClickListener = new ClickDispatcher(this, 1);
        // The ids 1 and 2 given to the dispatchers select the confirm and cancel cases in onClick.
        secondaryClickListener = new ClickDispatcher(this, 2);
        // This replaces the all-ones initial flags with the full-refresh bit 0x20. Every mask in
        // executeBindings includes 0x20, so the first pass sets all texts, listeners and
        // visibility.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.mActive = active;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable CommonAlertListener alertListener) {
        this.mState = alertListener;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, because the listener is read only
            // when a button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _id, android.view.View _view) {
        switch(_id) {
           case 1: {
                // With a null listener the click does nothing.
                final CommonAlertListener confirmListener = this.mState;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            }
           case 2:
                final CommonAlertListener cancelListener = this.mState;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point keeps its bit for the next pass.
            this.mDirtyFlags = 0;
        }
        final java.lang.String subtitleValue = this.mSubtitle;
        final java.lang.String titleValue = this.mTitle;
        final boolean activeValue = this.mActive;
        final java.lang.String imageUrlValue = this.mImageUrl;
        // The bits are 0x1 state, 0x2 subtitle, 0x4 title, 0x8 active, 0x10 image URL and 0x20
        // full refresh. For example, setTitle alone leaves flags at 0x4, so only the 0x24 check
        // passes and just the first button's text changes.
        if ((_flags & 0x22) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleValue);
        }
        if ((_flags & 0x20) != 0) {
            // Listeners are attached only on a full refresh, since they never change.
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((_flags & 0x24) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, titleValue);
        }
        if ((_flags & 0x30) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, imageUrlValue);
        }
        if ((_flags & 0x28) != 0) {
            this.secondaryButton.setVisibility(VisibilityUtil.toVisibility(activeValue));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the bits, including right after
            // construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
