/*
 * Binds a constraint-layout row to an action label and a click listener: the label goes into
 * titleText and the listener onto the whole root layout. Each setter raises bit 1 or 2 and
 * requests a rebind. executeBindings takes and clears the bits and applies only the affected
 * parts, wrapping the listener in one reused ClickListenerWrapper.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemSpotifyPlaylistCompactBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class DividerCardBinding extends ItemSpotifyPlaylistCompactBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with these ids are mapped to slots 2 and 3. Slot 0 is the root, and slot 1, titleText,
     * is found by tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // cached wrapper, reused across rebinds
    private ClickListenerWrapper clickWrapper;
    /**
     * Bits: 1 label, 2 listener, 4 full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.image, 3);
    }

    public DividerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public void setActionLabel(java.lang.String actionLabel) {
        this.actionLabel = actionLabel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DividerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        /**
         * Stores the delegate and returns this wrapper, or null when the delegate is null, so a
         * null listener clears the view's click handler instead of installing an empty wrapper.
         */
        public ClickListenerWrapper wrapListener(android.view.View.OnClickListener listener) {
            this.delegate =  listener;
            return (this.delegate == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the delegate wrapped most recently, since the same wrapper instance
            // stays attached across rebinds.
            this.delegate.onClick(arg0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String actionLabel = this.actionLabel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerSetClickListenerClickListener;
        // Mask 0x6 means a listener change or a full refresh. With a null listener the else branch
        // yields null, and the root loses its click handler.
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
            ClickListenerWrapper wrapper = this.clickWrapper;
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                this.clickWrapper = wrapper;
            }
            clickListenerSetClickListenerClickListener = wrapper.wrapListener(clickListener);
        }
        else {
            clickListenerSetClickListenerClickListener = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListenerSetClickListenerClickListener);
        }
        // Mask 0x5: a label change or a full refresh rewrites the text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, actionLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is raised, which satisfies both masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
