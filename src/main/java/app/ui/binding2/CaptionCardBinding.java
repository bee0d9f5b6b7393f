/*
 * Binds a card holding one text view. setText and setFlag store their values, mark bits 0x1 and
 * 0x2 in mDirtyFlags and request a rebind, and executeBindings applies only the marked changes.
 * Bit 0x4 is the full-refresh bit from invalidateAll and is tested alongside each variable's bit.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemCurrentStudioBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.VisibilityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaptionCardBinding extends ItemCurrentStudioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root card whose visibility is driven by the negation of flag.
     */
    private final MaterialCardView mboundView0;
    private final TextView mboundView1;

    // This stored bitmap has a bit for each mutable variable that affects the UI of this binding.
    // During UI update, we check if any dirty flags affect any views, and update those views accordingly.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public CaptionCardBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                        sViewsWithIds));
    }

    private CaptionCardBinding(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The third argument 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit so the first pass writes both the card's visibility and the
        // text, replacing the initial -1.
        this.invalidateAll();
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
        synchronized (this) {
            // 0x4 alone is enough because both view blocks test it together with their own bit.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setFlag(final boolean Flag) {
        // Bit 0x2 covers flag, and BR id 189 is reported to property observers.
        this.flag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setText(final String Text) {
        // Bit 0x1 covers text, reported to observers as BR id 324.
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits under the lock lets a setter that races this pass leave its bit
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        final String Text = this.text;
        final boolean objectTrueInt = this.flag;
        // Computed only when flag or the full refresh is dirty; for example setFlag(true) gives
        // flagNot false, which is what the card's visibility receives.
        final boolean flagNot = (dirtyFlags & 0x6L) != 0 ? !objectTrueInt : false;
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(VisibilityUtil.toVisibility(
                    flagNot));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
