/*
 * Binds a row with an icon, a value text, a subtitle text and an action button to seven
 * setter-supplied values, and updates only the views whose inputs changed. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears the mask and pushes only the affected values to the views.
 * Bit 128 means a full refresh and is part of every mask tested, so invalidateAll redraws
 * everything. Clicks reach the button through a reused ClickListenerWrapper.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemInstructorListBinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtil;
import com.myperformanceiq.yogasix.R;

public class ButtonRowBinding3 extends ItemInstructorListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created on the first non-null click listener and then reused, so later listener changes only
     * swap its delegate.
     */
    private ClickListenerWrapper mListenerCache;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor narrows
     * the mask to 128. Bits: 1 visible, 2 subtitle, 4 selected, 8 click listener, 16 title, 32
     * enabled, 64 value, 128 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the two views with no bound values are looked up by id, at array slots 5 and 6;
        // mapBindings fills slots 0 to 4 from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_space, 5);
        sViewsWithIds.put(R.id.bottom_border, 6);
    }

    public ButtonRowBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ButtonRowBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) objects[6],
                (android.widget.Button) objects[4],
                (android.view.View) objects[5],
                (android.widget.ImageView) objects[1],
                (android.widget.TextView) objects[2],
                (android.widget.TextView) objects[3]
        );
        // Fails at construction when the binding component lacks the required type, since
        // executeBindings reaches the image and app adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        // Clears the tags mapBindings used to locate each bound view.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observable field can report a change.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 8 feeds mask 136, which rewraps the listener and reassigns the button's click
        // listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Bit 16 feeds mask 144, which passes the title to the image adapter for iconView.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean favorite) {
        // Bit 1 feeds mask 129, which swaps the tinted drawable on valueView.
        this.mVisible = favorite;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 4 feeds mask 132, which sets the subtitle's visibility rather than any selection
        // state.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under one lock means a setter running after this block
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean favorite = this.mVisible;
        String subtitle = this.mSubtitle;
        boolean selected = this.mSelected;
        View.OnClickListener clickListener = this.mClickListener;
        String title = this.mTitle;
        boolean enabled = this.mEnabled;
        String value = this.mValue;
        ClickListenerWrapper clickListenerWrapper = null;
        Drawable favoriteUnfavoriteDrawable = null;
        // Each mask pairs a field's bit with 128, e.g. 129 is visible plus full refresh.
        if ((dirtyFlags & 129L) != 0) {
            if ((dirtyFlags & 129L) != 0) {
                if (favorite) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            // With visible true the ic_unfavorite drawable is used; with false the adapter below
            // receives null.
            favoriteUnfavoriteDrawable = (favorite) ? resources.ContextDrawables.getDrawable(this.valueView.getContext(), R.drawable.ic_unfavorite) : null;
        }

        if ((dirtyFlags & 136L) != 0) {
            // A null listener leaves clickListenerWrapper null, so the button's listener is set to
            // null; a non-null one reuses mListenerCache with a new delegate.
            if (clickListener != null) {
                if (mListenerCache == null) {
                    mListenerCache = new ClickListenerWrapper();
                }
                clickListenerWrapper = mListenerCache.wrap(clickListener);
            }
        }

        if ((dirtyFlags & 136L) != 0) {
            this.actionButton.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 160L) != 0) {
            this.actionButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 144L) != 0) {
            // The title string goes to the image adapter for iconView together with the
            // instructor_placeholder drawable; the remaining arguments are fixed.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(this.iconView,
                    title,
                    null,
                    0,
                    R.drawable.instructor_placeholder,
                    null,
                    0.0f,
                    0.0f,
                    false,
                    false,
                    false,
                    null);
        }
        if ((dirtyFlags & 192L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
        if ((dirtyFlags & 129L) != 0) {
            // The drawable goes in the third of the four drawable slots, tinted with
            // icon_tint_color.
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(this.valueView, null, null, favoriteUnfavoriteDrawable, null, R.color.icon_tint_color);
        }
        if ((dirtyFlags & 130L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 132L) != 0) {
            // Visibility follows selected, not whether the subtitle text is empty.
            this.subtitleView.setVisibility(VisibilityUtil.toVisibility(selected));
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
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit that
            // every mask in executeBindings includes.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    // Reusable listener that forwards clicks to the currently bound listener.
    public static class ClickListenerWrapper implements View.OnClickListener {
        /**
         * Set by each wrap; executeBindings only wraps non-null listeners.
         */
        private View.OnClickListener mDelegate;

        public ClickListenerWrapper wrap(View.OnClickListener delegate) {
            this.mDelegate = delegate;
            // Returning null for a null delegate lets the result go straight to
            // setOnClickListener.
            return (mDelegate == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mDelegate.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
