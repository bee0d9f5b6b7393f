/*
 * Shows one of two included hint layouts, a top hint and a bottom hint, inside a LinearLayout, and
 * passes the same text and count to both. The parent's setters record dirty bits. executeBindings
 * chooses each hint's visibility from flag, forwards text and count to the child bindings, and
 * then runs each child's pending bindings. hasPendingBindings and invalidateAll both reach into
 * the children, so the parent is idle only when both children are idle too.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemOnboardingBinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class OnboardingHintsBinding extends ItemOnboardingBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots, and the includes declared at index 0 place the two hint layouts
        // into slots 1 and 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"item_onboarding_top_hint", "item_onboarding_bottom_hint"},
            new int[] {1, 2},
            new int[] {R.layout.item_onboarding_top_hint,
                R.layout.item_onboarding_bottom_hint});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final SpannableTextBinding topHint;
    private final BadgeTextBinding bottomHint;

    // Dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public OnboardingHintsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingHintsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        final Object[] loadChildBindings = bindings;
        this.topHint = (SpannableTextBinding) loadChildBindings[1];
        // Registers the included binding as a child of this one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.topHint);
        this.rootLayout = (LinearLayout) loadChildBindings[0];
        this.rootLayout.setTag(null);
        this.bottomHint = (BadgeTextBinding) loadChildBindings[2];
        setContainedBinding(this.bottomHint);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        }
        // The parent's own flags are not enough: a child with pending changes of its own also
        // counts.
        if (topHint.hasPendingBindings()) {
            return true;
        }
        if (bottomHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x9, which sets the count on both children.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setText(Spannable Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 feeds mask 0xa, which sets the text of both children.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setFlag(boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which chooses between the two hints.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // flag
        boolean flag = mFlag;
        // count
        int count = mCount;
        // text
        Spannable text = mText;
        // (flag == false) ? View.VISIBLE : View.GONE
        int flagFalseVISIBLEVIEWGONE = 0;
        // (flag == true) ? View.VISIBLE : View.GONE
        int flagTrueVISIBLEVIEWGONE = 0;

        // Example: setFlag(true) sets 0x4, and 0x4 & 0xc is non-zero, so the top hint becomes
        // VISIBLE and the bottom hint GONE. With false they swap, so exactly one hint shows.
        if ((dirtyFlags & 0xcL) != 0) {
            if (flag) {
                    dirtyFlags |= 0x20L | 0x80L;
            } else {
                    dirtyFlags |= 0x10L | 0x40L;
            }

                // read (flag == false) ? View.VISIBLE : View.GONE
                flagFalseVISIBLEVIEWGONE = ((flag == false) ? (View.VISIBLE) : (View.GONE));
                // read (flag == true) ? View.VISIBLE : View.GONE
                flagTrueVISIBLEVIEWGONE = ((flag == true) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.topHint.getRoot().setVisibility(flagTrueVISIBLEVIEWGONE);
            this.bottomHint.getRoot().setVisibility(flagFalseVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Both children receive the same text, whichever of them is visible.
            this.topHint.setText(text);
            this.bottomHint.setText(text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.topHint.setCount(count);
            this.bottomHint.setBadgeCount(count);
        }

        // The children run after the setters above, so they apply the values handed to them
        // earlier in this same pass.
        ViewDataBinding.executeBindingsOn(this.topHint);
        ViewDataBinding.executeBindingsOn(this.bottomHint);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh reaches every view in both included
        // layouts.
        topHint.invalidateAll();
        bottomHint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
