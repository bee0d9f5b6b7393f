/*
 * Formats one line of instructor text from a nullable flag and two strings. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings then picks a two-argument or a
 * one-argument string resource according to the flag and writes the result to the single text
 * view.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemActivityInstructorBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InstructorInfoBinding extends ItemActivityInstructorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView instructorInfoText;

    public InstructorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InstructorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable fields are watched and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.instructorInfoText = (android.widget.TextView) bindings[1];
        this.instructorInfoText.setTag(null);
        this.setRootTag(root);
        // This runs after the all-ones field initializer, replacing it with 0x8 and scheduling the
        // first binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFlag(java.lang.Boolean hasLocation) {
        this.mFlag = hasLocation;
        synchronized(this) {
            // The flag uses bit 0x1, firstText 0x2, secondText 0x4 and full invalidation 0x8; any
            // of these four makes the whole text be rebuilt.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setFirstText(java.lang.String firstText) {
        this.mFirstText = firstText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setSecondText(java.lang.String secondText) {
        this.mSecondText = secondText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean f = this.mFlag;
        java.lang.String firstText = this.mFirstText;
        java.lang.String s = this.mSecondText;
        boolean f1;
        // The branch bits 0x10 and 0x20 are set only on this local copy to steer which format is
        // built below; they never reach the field, so hasPendingBindings is unaffected.
        if ((dirtyFlags & 0xfL) != 0) {
            // a null flag counts as false
            f1 = ViewDataBinding.safeUnbox(f);
            if (f1) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        } else {
            f1 = false;
        }
        java.lang.String textPlaceholder = null;
        // With the flag true the location format takes firstText and secondText; otherwise the
        // no-location format takes only firstText, and null values are formatted as the text null.
        java.lang.String textNoLocation = (dirtyFlags & 0x30L) != 0 && (dirtyFlags & 0x10L) != 0
                ? instructorInfoText.getResources().getString(R.string.body_activity_instructor_info_placeholder_no_location, firstText) : null;
        // Example: with flag true, firstText "A" and secondText "B", bit 0x20 is set, so the
        // location resource is formatted with "A" and "B" and the no-location string stays null.
        java.lang.String textWithLocation = (dirtyFlags & 0x20L) != 0
                ? instructorInfoText.getResources().getString(R.string.body_activity_instructor_info_placeholder, firstText, s) : null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Picks the string that matches the branch bit; the other one is null.
                textPlaceholder = f1 ? textWithLocation : textNoLocation;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // When the flag is null it counts as false, so the one-argument format is used.
            TextViewBindingAdapter.setText(this.instructorInfoText, textPlaceholder);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x8, which lies inside mask 0xf, so the text is
                // rebuilt.
                this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
