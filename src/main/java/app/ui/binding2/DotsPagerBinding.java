/*
 * Binds a layout holding a TabLayout indicator and an action button to a single click listener,
 * which is installed on the button. setClickListener raises bit 1 and requests a rebind.
 * executeBindings clears the flags and, when bit 1 or the full-refresh bit 2 is set, sets the
 * button's listener through one reused TabClickListenerWrapper.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class DotsPagerBinding extends TabsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final android.widget.LinearLayout indicatorContainer;
    // cached wrapper, reused across rebinds
    private TabClickListenerWrapper clickWrapper;
    /**
     * Bit 1 is the listener; bit 2 is the full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // The dots indicator is found by id in slot 2. The root is slot 0, and the action button,
        // slot 1, is found by tag.
        viewsWithIds.put(R.id.dots_indicator, 2);
    }

    public DotsPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DotsPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.Button) bindings[1]);
        this.indicatorContainer = (android.widget.LinearLayout) bindings[0];
        this.indicatorContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static class TabClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public TabClickListenerWrapper wrapListener(android.view.View.OnClickListener listener) {
            this.delegate =  listener;
            // Null in gives null out, so the button's click handler is cleared instead of being
            // pointed at an empty wrapper.
            return (this.delegate == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the latest delegate passed to wrapListener; the wrapper is installed only
            // while that delegate is non-null.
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerSetClickListenerClickListener;
        // Example: after setClickListener(null) the flags hold 1, the test fails on the null
        // check, and the button gets a null listener.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            TabClickListenerWrapper wrapper = this.clickWrapper;
            if (wrapper == null) {
                wrapper = new TabClickListenerWrapper();
                this.clickWrapper = wrapper;
            }
            clickListenerSetClickListenerClickListener = wrapper.wrapListener(clickListener);
        }
        else {
            clickListenerSetClickListenerClickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickListenerSetClickListenerClickListener);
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
            // Raising only bit 2 makes the next pass reapply the listener even if it never
            // changed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
