/*
 * Binds a challenge dialog layout. Four setters each store a value, mark one bit in a dirty mask
 * and request a rebind, and executeBindings later copies only the marked values into the views.
 * The bits are 0x1 for the description, 0x2 for the dialog, 0x4 for the subtitle, 0x8 for the
 * title and 0x10 for a full invalidate. The dialog drives no view and is read only on a button
 * click, when it is asked to dismiss. The private constructor ends with invalidateAll, so the
 * first pass fills every view and attaches the click listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickDispatcher;
import com.cyvator.challenge.HomeChallengeDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChallengeItemBinding2 extends DialogHomeChallengeBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 0x10, which
     * every mask in executeBindings includes.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final Button actionButton;
    private final View.OnClickListener clickListener;

    public ChallengeItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object item, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so there is
        // no change to react to.
        return false;
    }

    @Override
    public void setTitle(String flag) {
        // setTitle stores into the footer field, and executeBindings reads that field back as the
        // button text under bit 0x8.
        this.footer = flag;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setAccount(HomeChallengeDialog challenge) {
        // Bit 0x2 is in no mask in executeBindings, so setting the dialog runs a rebind pass that
        // updates no view.
        this.account = challenge;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setDescription(String footer) {
        // setDescription fills the title field, which executeBindings writes to secondaryText
        // under bit 0x1.
        this.title = footer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The dialog is read at click time, so the latest one set is dismissed. With none set the
        // click does nothing, and sourceId and view are not used.
        HomeChallengeDialog listener = account;

        if (listener != null) {
            listener.dismissDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called during this pass sets its bit on
        // the cleared mask and the next pass handles it instead of it being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String footer = this.title;
        String subtitle = this.subtitle;
        String title = this.footer;

        // Each mask pairs one setter bit with 0x10, so a full invalidate refreshes every view. For
        // example, after only setSubtitle the mask is 0x4, and 0x4 & 0x14 is nonzero while 0x11
        // and 0x18 give zero, so only primaryText is rewritten.
        long dirtyFlagsTitle = dirtyFlags & 0x11L;
        long dirtyFlagsSubtitle = dirtyFlags & 0x14L;
        long dirtyFlagsFooter = dirtyFlags & 0x18L;

        // Only a full invalidate attaches the listener, and the same listener object is reused
        // each time.
        if ((dirtyFlags & 0x10L) != 0) {
            actionButton.setOnClickListener(this.clickListener);
        }

        if (dirtyFlagsFooter != 0) {
            TextViewBindingAdapter.setText(actionButton, title);
        }

        if (dirtyFlagsSubtitle != 0) {
            TextViewBindingAdapter.setText(primaryText, subtitle);
        }

        if (dirtyFlagsTitle != 0) {
            TextViewBindingAdapter.setText(secondaryText, footer);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 alone is enough because every text mask and the
            // listener check include it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private ChallengeItemBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] fields) {
        // fields holds the views mapBindings found for 4 slots: index 0 is the root layout and
        // index 3 the button, while 1 and 2 go to the superclass's text views.
        super(bindingComponent, root, 0, (TextView) fields[2], (TextView) fields[1]);

        this.rootLayout = (ConstraintLayout) fields[0];
        // Clearing the tags removes the layout tags that mapBindings matched to find these views.
        this.rootLayout.setTag(null);

        this.actionButton = (Button) fields[3];
        this.actionButton.setTag(null);

        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickDispatcher(this, 1);
        // invalidate all to initiate bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
