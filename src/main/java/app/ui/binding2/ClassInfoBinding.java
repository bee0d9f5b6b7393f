/*
 * Fills a purchase history row from three variables set through typed setters: a
 * PurchaseHistoryDto, a title string and an ErrorMessage. Each setter stores its value, sets its
 * own bit in dirtyFlags and requests a rebind. executeBindings copies and clears the bits, then
 * updates only the views whose mask overlaps them; bit 0x8 from invalidateAll overlaps every mask.
 * No field is observed, so changes made inside a stored object appear only after a setter or
 * invalidateAll runs again.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPurchaseHistoryBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.purchases.PurchaseHistoryDto;
import app.image.ErrorMessage;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import com.myperformanceiq.yogasix.R;

/**
 * Binds class details from an instructor record, a title string and a status message.
 */
public class ClassInfoBinding extends ItemPurchaseHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // No view is looked up by id, so mapBindings fills its 6 slots from the layout's binding
        // tags alone, with the root in slot 0.
        viewsWithIds = null;
    }

    private final ConstraintLayout root;

    /**
     * The starting value of -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the flags to 0x8.
     */
    private long dirtyFlags = -1;

    public ClassInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ClassInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Throws if bindingComponent is null, because executeBindings calls its setResolvedText
        // adapter for locationView.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.
                timeView
                .setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.
                dateView
                .setTag(null);
        this.
                locationView
                .setTag(null);
        this.
                priceView
                .setTag(null);
        this.
                statusView
                .setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-properties bit; the setters use message 0x1, instructor 0x2 and
                // title 0x4.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInstructor( @Nullable PurchaseHistoryDto Instructor) {
        // The DTO is only stored and never registered, so edits to it are not seen until this
        // setter or invalidateAll runs again.
        this.instructor = Instructor;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setTitle( @Nullable String Title) {
        this.title = Title;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setStatusMessage( @Nullable ErrorMessage message) {
        this.statusMessage = message;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(319);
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
        ErrorMessage message = this.statusMessage;
        PurchaseHistoryDto instructor = this.instructor;
        String stringTitle = this.title;
        // The location view is hidden when the message is null; evaluated only when that view will
        // be updated.
        boolean messageNotNull = (dirtyFlags & 0x9L) != 0 && message != null;
        boolean instructorHasTitle = false;
        String instructorGetOccurredOn = null;
        String instructorGetTitle = null;
        String instructorGetCost = null;

        // Mask 0xa is the instructor bit 0x2 or the invalidate bit 0x8. All three DTO getters are
        // read together, and a null instructor leaves them all null, which clears dateView and
        // priceView.
        if ((dirtyFlags & 0xaL) != 0) {
                if (instructor != null) {
                    instructorGetOccurredOn = instructor.getOccuredOn();
                    instructorGetTitle = instructor.getTitle();
                    instructorGetCost = instructor.getCost();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(instructorGetTitle != null) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                instructorHasTitle = instructorGetTitle != null;
        }
        // falls back to a placeholder when the instructor has no title
        String titleOrPlaceholder = (dirtyFlags & 0xaL) != 0
                ? (instructorHasTitle ? instructorGetTitle : this.statusView.getResources().getString(R.string.class_title_placeholder))
                : null;

        // Mask 0xc is the title bit 0x4 or the invalidate bit, so timeView changes only when
        // setTitle or invalidateAll ran.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.
                    timeView, stringTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // dateView receives getCost and priceView receives getOccuredOn, both from the same
            // snapshot taken above.
            TextViewBindingAdapter.setText(this.
                    dateView, instructorGetCost);
            TextViewBindingAdapter.setText(this.
                    priceView, instructorGetOccurredOn);
            TextViewBindingAdapter.setText(this.
                    statusView, titleOrPlaceholder);
        }
        // Mask 0x9 is the message bit 0x1 or the invalidate bit. messageNotNull uses the same
        // mask, so it holds the current value whenever this block runs.
        if ((dirtyFlags & 0x9L) != 0) {
            // The message is passed even when null; the visibility call below then hides the view.
            this.mBindingComponent.getAppBindingAdapters().setResolvedText(this.locationView, message);
            this.
                    locationView
                    .setVisibility(VisibilityUtil.toVisibility(messageNotNull));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
