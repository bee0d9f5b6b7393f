/*
 * Binds the about-studio card's ten mapped views to two variables, a HomeScreenView page info and
 * a StudioViewModel slide. Each typed setter stores its value, ORs one dirty bit in under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits in one
 * step. It writes the title, subtitle and button texts from the slide, then attaches a click
 * listener that passes the slide's subtitle to the page info's showEmail. The constructor assigns
 * every view field before its closing invalidateAll, so the first pass finds them all in place.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel2.StudioViewModel;
import home.view.HomeScreenView;

/**
 * Binds the about-studio card; the page info and slide are stored for the item.
 */
public class ItemHomeAboutStudioBindingImpl extends ItemHomeAboutStudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    // One bit per setter; bit 0x4 asks for a full rebind.
    private long mDirtyFlags = -1;

    public ItemHomeAboutStudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of views collected; indices 0 to 9 line up with the casts in the
        // private constructor, with index 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemHomeAboutStudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange here always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Barrier) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (Button) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.barrier.setTag(null);
        this.divider.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // This runs last so that the first rebind it schedules sees every view field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending bits, but 0x4 alone still passes both
            // masks in executeBindings: 0x4 & 0x6 and 0x4 & 0x7 are both nonzero, so every view is
            // refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a setter or invalidateAll has run since the last pass; the
            // starting value -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always reports the id as not handled, so setting a variable by id changes nothing here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }

    @Override
    public void setPageInfo(@Nullable HomeScreenView pageInfo) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.pageInfo = pageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSlide(@Nullable StudioViewModel slide) {
        this.slide = slide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during this pass sets its
            // bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies pin the values the lambda below captures to this pass, even if a setter
        // later replaces the fields.
        final HomeScreenView pageInfo = this.pageInfo;
        final StudioViewModel slide = this.slide;
        // The studio's name and address; its phone number is the button, which dials it.
        if ((dirtyFlags & 0x6L) != 0 && slide != null) {
            // Mask 0x6 passes for a slide change (0x2) or a full rebind (0x4) but not for a
            // page-info-only change (0x1); a null slide writes nothing, so the views keep their
            // earlier text, and a null studio gives a null title.
            TextViewBindingAdapter.setText(this.titleText, slide.getStudio() != null ? slide.getStudio().getName() : null);
            TextViewBindingAdapter.setText(this.subtitleText, slide.getStudioLabel());
            // The button shows the same subtitle string that its click listener later passes to
            // showEmail.
            TextViewBindingAdapter.setText(this.actionButton, slide.getStudioSubtitle());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 rebuilds the listener on any change because it needs both variables. For
            // example, if only setPageInfo ran, the flags are 0x1: the texts are skipped but this
            // line runs, and with slide still null the listener is set to null.
            this.actionButton.setOnClickListener(pageInfo == null || slide == null ? null : v -> pageInfo.showEmail(slide.getStudioSubtitle()));
        }
    }
}
