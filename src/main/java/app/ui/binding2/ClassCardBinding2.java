/*
 * Displays one class card from a ClassCardViewModel. setClassInfo stores the model and registers
 * it for change notifications, and onChangeClassInfo turns each reported property id into bits of
 * dirtyFlags. executeBindings takes a snapshot of those bits and clears them, calls only the
 * getters whose bits are set, and writes the results into the views. Bit 0x1 means the whole model
 * changed and 0x8000 means everything is invalid, so every mask in executeBindings contains both.
 * Header visibility, button tint, compound drawables and image loading go through the binding
 * component's adapters.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemSessionInstructorBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtil;
import booking.viewmodel.ClassCardViewModel;
import com.myperformanceiq.yogasix.R;

public class ClassCardBinding2 extends ItemSessionInstructorBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only empty_space is found by id, into slot 9 of the 10 slots requested from mapBindings; the
     * other views fill slots 0 to 8.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_space, 9);
    }

    private final ConstraintLayout root;

    /**
     * Holds bits from 0x1 to 0x2000 set by setClassInfo and onChangeClassInfo, plus 0x8000 from
     * invalidateAll. The starting value of -1 keeps hasPendingBindings true until the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ClassCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ClassCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; slot 0 is the model registered in
        // setClassInfo, which onFieldChange maps back to onChangeClassInfo.
        super(bindingComponent, root, 1
                , (View) bindings[8]
                , (Button) bindings[6]
                , (View) bindings[9]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Throws if bindingComponent is null, because executeBindings calls the component's
        // adapters for the header, book button, icon and name views.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.
                headerView
                .setTag(null);
        this.
                bookButton
                .setTag(null);
        this.
                iconView
                .setTag(null);
        this.
                nameView
                .setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.
                photoView
                .setTag(null);
        this.
                timeView
                .setTag(null);
        this.
                durationView
                .setTag(null);
        this.
                levelView
                .setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, because 0x8000 alone is part of every
                // mask in executeBindings and so rewrites every view on the next pass.
                dirtyFlags = 0x8000L;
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
    public void setClassInfo( @Nullable ClassCardViewModel ClassInfo) {
        // Moves observation from the previous model to this one in local slot 0, so later property
        // changes on the new model reach onFieldChange.
        updateRegistration(0, ClassInfo);
        this.classInfo = ClassInfo;
        synchronized(this) {
                // Bit 0x1 is in every mask of executeBindings, so a new model, including null,
                // refreshes every view.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    // maps a changed property of the observed class info to its dirty flag
    private boolean onChangeClassInfo(ClassCardViewModel ClassInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 325) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    // This id dirties two bits at once: 0x400 for the button text and 0x800 for
                    // the button tint style.
                    dirtyFlags |= 0xc00L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClassInfo((ClassCardViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The copy and clear happen under the lock, so a change that arrives during this pass sets
        // bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClassCardViewModel classInfo = this.classInfo;
        String classInfoGetTitle;
        boolean classInfoIsBookingOpen;
        int classInfoGetButtonStyle;
        boolean classInfoIsPinned;
        Drawable favoriteDrawable;
        boolean headerInvisible;
        String classInfoGetDurationText;
        boolean classInfoIsAtStudioTextVisible;
        String classInfoGetButtonText;
        boolean classInfoIsBooked = false;
        String classInfoGetInstructorKey;
        String classInfoGetAtStudioText;
        String classInfoGetInstructorName;

        // The mask 0xffff covers every bit in use, so the else branch runs only when nothing is
        // dirty. Each getter below runs only when one of its bits is set and the model is
        // non-null; otherwise its value falls back to null, false or 0.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Example: after a change with field id 344, dirtyFlags is 0x20. Then 0x20 & 0x8021 is
            // nonzero, so getTitle is read, while 0x20 & 0x8201 is zero, so isBookingOpen keeps
            // false and the button's enabled state is left alone.
            classInfoGetTitle = (dirtyFlags & 0x8021L) != 0 && classInfo != null ? classInfo.getTitle() : null;
            classInfoIsBookingOpen = (dirtyFlags & 0x8201L) != 0 && classInfo != null ? classInfo.isBookingOpen() : false;
            classInfoGetButtonStyle = (dirtyFlags & 0x8801L) != 0 && classInfo != null ? classInfo.getButtonStyle() : 0;
            classInfoIsPinned = (dirtyFlags & 0x8003L) != 0 && classInfo != null ? classInfo.isPinned() : false;
            if ((dirtyFlags & 0x8011L) != 0) {
                boolean classInfoIsFavorite = false;
                if (classInfo != null) {
                    classInfoIsFavorite = classInfo.isFavorite();
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (classInfoIsFavorite) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // A drawable is produced only for favorites. Otherwise null is passed on, which
                // removes the third compound drawable of nameView.
                favoriteDrawable = classInfoIsFavorite ? AppCompatResources.getDrawable(nameView.getContext(), R.drawable.ic_unfavorite) : null;
            } else {
                favoriteDrawable = null;
            }
            // The header is hidden whenever the model is not expanded, and also when the model is
            // null, because the null case negates false into true.
            headerInvisible = (dirtyFlags & 0xa001L) != 0 ? !(classInfo != null ? classInfo.isExpanded() : false) : false;
            classInfoGetDurationText = (dirtyFlags & 0x8041L) != 0 && classInfo != null ? classInfo.getDurationText() : null;
            classInfoIsAtStudioTextVisible = (dirtyFlags & 0x8101L) != 0 && classInfo != null ? classInfo.isAtStudioTextVisible() : false;
            classInfoGetButtonText = (dirtyFlags & 0x8401L) != 0 && classInfo != null ? classInfo.getButtonText() : null;
            if ((dirtyFlags & 0xc001L) != 0 && classInfo != null) {
                classInfo.isLoading();
            }
            if ((dirtyFlags & 0x9001L) != 0 && classInfo != null) {
                classInfoIsBooked = classInfo.isBooked();
            }
            classInfoGetInstructorKey = (dirtyFlags & 0x8005L) != 0 && classInfo != null ? classInfo.getInstructorKey() : null;
            classInfoGetAtStudioText = (dirtyFlags & 0x8081L) != 0 && classInfo != null ? classInfo.getAtStudioText() : null;
            classInfoGetInstructorName = (dirtyFlags & 0x8009L) != 0 && classInfo != null ? classInfo.getInstructorName() : null;
        } else {
            classInfoIsBookingOpen = false;
            classInfoGetButtonStyle = 0;
            classInfoIsPinned = false;
            headerInvisible = false;
            classInfoIsAtStudioTextVisible = false;
            classInfoGetAtStudioText = null;
            classInfoGetDurationText = null;
            classInfoGetInstructorName = null;
            favoriteDrawable = null;
            classInfoGetButtonText = null;
            classInfoGetInstructorKey = null;
            classInfoGetTitle = null;
        }

        // Each view update uses the same mask as the value it reads, so a view is written only in
        // a pass that actually computed its value.
        if ((dirtyFlags & 0xa001L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.headerView, headerInvisible);
        }
        // isBookingOpen controls both the book button and photoView; photoView's visibility is
        // driven separately by isBooked.
        if ((dirtyFlags & 0x8201L) != 0) {
            this.
                    bookButton
                    .setEnabled(classInfoIsBookingOpen);
            this.
                    photoView
                    .setEnabled(classInfoIsBookingOpen);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.
                    bookButton, classInfoGetButtonText);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // Field id 319 reaches this block through bit 0x800, together with the button text
            // block above through 0x400.
            this.mBindingComponent.getAppBindingAdapters().setButtonTint(this.bookButton, classInfoGetButtonStyle);
        }
        if ((dirtyFlags & 0x8003L) != 0) {
            this.
                    iconView
                    .setVisibility(VisibilityUtil.toVisibility(classInfoIsPinned));
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // Passes the instructor key as the image source and instructor_placeholder as the
            // placeholder resource; the remaining arguments stay null, zero or false.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(iconView, classInfoGetInstructorKey, null, 0, R.drawable.instructor_placeholder, null, 0.0F, 0.0F, false, false, false, null);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.
                    nameView, classInfoGetInstructorName);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            // Puts the favorite drawable in the third drawable slot of nameView, tinted with
            // icon_tint_color.
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(this.nameView, null, null, favoriteDrawable, null, R.color.icon_tint_color);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.
                    photoView
                    .setVisibility(VisibilityUtil.toVisibility(classInfoIsBooked));
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.
                    timeView, classInfoGetAtStudioText);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // The studio text and its visibility use separate bits, 0x80 and 0x100, so either can
            // change without rewriting the other.
            this.
                    timeView
                    .setVisibility(VisibilityUtil.toVisibility(classInfoIsAtStudioTextVisible));
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.
                    durationView, classInfoGetDurationText);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // levelView shows the model's title, refreshed through bit 0x20 or a full rebind.
            TextViewBindingAdapter.setText(this.
                    levelView, classInfoGetTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
