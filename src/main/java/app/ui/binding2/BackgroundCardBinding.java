/*
 * Binds a card's title text and background image to its label, checked and info values, and routes
 * image clicks to the info object. Setters record dirty bits, and executeBindings copies and
 * clears those bits under the lock, then updates only the views whose masks match. invalidateAll
 * sets bit 0x8, which is part of every mask. The clickListener built in the constructor is
 * attached once on a full rebind and forwards to onClick, which asks the current info to show its
 * empty state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import home.view.HomeScreenView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BackgroundCardBinding extends ImageTextBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id background is placed in slot 3, which the constructor passes to the
        // superclass as its ImageView.
        sViewsWithIds.put(R.id.background, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final ImageView backgroundImage;

    // listeners
    private final View.OnClickListener clickListener;

    // Dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public BackgroundCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: slots 0 to 2 become this class's fields and slot 3 goes to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BackgroundCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
        );
        final Object[] loadChildBindings = bindings;
        this.rootLayout = (ConstraintLayout) loadChildBindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) loadChildBindings[1];
        this.titleText.setTag(null);
        this.backgroundImage = (ImageView) loadChildBindings[2];
        this.backgroundImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
        }
    }

    @Override
    public void setInfo(HomeScreenView Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, because info is read only when a click
            // arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x9, which toggles the visibility of titleText.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setLabel(CharSequence Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which sets the text of titleText.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        HomeScreenView info = mInfo;
        // If no info is set, the click is dropped.
        if (info != null) {
            info.showEmptyState();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // checked
        boolean checked = mChecked;
        // label
        CharSequence label = mLabel;

        // Example: after setLabel the flags hold 0x4. Since 0x4 & 0xc is non-zero the text
        // updates, and since 0x4 & 0x9 is zero the visibility is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setVisibility(VisibilityUtils.visibleOrGone(checked));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.backgroundImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of all three masks, so this refreshes the text, the visibility
                // and the listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
