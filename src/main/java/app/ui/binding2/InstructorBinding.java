/*
 * Binds a compact history row to an observable HistoryCompactModel, showing a placeholder image, a
 * title TextView and a resolved-text subtitle. setModel registers the model as observed field 0,
 * so changes to it arrive through onFieldChange. There, field id 0 (the whole object) and property
 * ids 52 and 328 map to dirty bits 0x1, 0x2 and 0x4. executeBindings calls getTitle only for bits
 * 0x1, 0x2 or 0x8, and getDetails only for 0x1, 0x4 or 0x8. It loads the placeholder image only on
 * 0x8, the bit set by invalidateAll.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemPerformanceHistoryCompactBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ErrorMessage;
import app.ui.binding.ImageLoader;
import com.myperformanceiq.yogasix.R;
import app.viewmodel3.HistoryCompactModel;

public class InstructorBinding extends ItemPerformanceHistoryCompactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view needs an id lookup, because all four slots are tagged views.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public InstructorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InstructorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 tells the base class that this binding observes one field: the model, registered
        // in setModel as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model. Any other local field id returns false, and no
                // rebind follows.
                return onChangeViewModel((HistoryCompactModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HistoryCompactModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so this sets the model bit, which both masks
        // in executeBindings include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 328) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable HistoryCompactModel model) {
        // Moves the property-change listener from the previous model to this one, so later
        // notifications from the model reach onFieldChange as local field 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryCompactModel model = this.model;
        ErrorMessage modelErrorMessage1 = null;
        java.lang.String modelTitle = null;

        // 0xf matches any of the four bits. Inside, each getter runs only for the mask that needs
        // it, and a null model yields null for both values.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                    // 0xb is 0x8, 0x2 and 0x1 combined. For example, a change to property 52 alone
                    // (0x2) refreshes the subtitle but not the title.
                    modelErrorMessage1 = ((model) != (null) ? model.getTitle() : null);
                }
            if ((dirtyFlags & 0xdL) != 0) {
                    modelTitle = ((model) != (null) ? model.getDetails() : null);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the invalidateAll bit, so setting a new model does not reload the
            // placeholder.
            this.mBindingComponent.getImageBindingAdapters().loadCircularImage(this.iconView, R.drawable.instructor_placeholder, false, 0.0f, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.titleView, modelTitle);
            }
        if ((dirtyFlags & 0xbL) != 0) {
                mBindingComponent.getAppBindingAdapters().setResolvedText(this.subtitleView, modelErrorMessage1);
            }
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
