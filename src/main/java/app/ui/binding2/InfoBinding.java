/*
 * Binds a label row: a LinearLayout root whose background and padding follow bound values, a title
 * TextView showing the label, and an action TextView. The action view's click listener, visibility
 * and tinted info icon are set here. Each of the five setters sets one dirty bit and requests a
 * rebind, and executeBindings tests each bit together with the full-rebind bit 0x20. The click
 * listener is not attached directly but through one reusable ClickForwarder, which is created the
 * first time it is needed and kept for later rebinds.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemActivityLabelBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import com.myperformanceiq.yogasix.R;
import adapters.BackgroundAdapter;
import adapters.ColorConverter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.ContextDrawables;

public class InfoBinding extends ItemActivityLabelBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    /**
     * Created lazily in executeBindings and then reused, so binding a new listener does not
     * allocate a new wrapper.
     */
    private InfoBinding.ClickForwarder clickForwarder;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    private final TextView titleView;
    
    @NonNull
    private final TextView actionView;
    
    /**
     * Bits: 0x1 click listener, 0x2 selected, 0x4 icon resource, 0x8 label, 0x10 progress and 0x20
     * full rebind.
     */
    private long dirtyFlags = -1L;
    
    public InfoBinding(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // Three slots: 0 root, 1 title and 2 action view; no ids or includes are needed.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 3,
                includes, viewsWithIds));
    }
    
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    
    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean selected = this.selected;
        int iconRes = this.iconRes;
        String label = this.label;
        float progress = this.progress;
        
        // Mask 0x21 fires for a new listener or a full rebind. Flags of 0x1 give 0x1 & 0x21 = 0x1,
        // which reattaches the listener, while 0x1 & 0x22 = 0 leaves the visibility alone.
        final long androidTmpLongInjectedVar2 = dirtyFlags1 & 0x21L;
        final boolean clickListenerJavaUtilFunctionFunctionNull = androidTmpLongInjectedVar2 != 0;
        final boolean clickListenerJavaUtilFunctionFunctionNullVoidNull = clickListener != null;
        // Stays null when the bound listener is null, so the action view then receives a null
        // listener.
        InfoBinding.ClickForwarder clickListenerAttrChanged = null;
        
        final long androidTmpLongInjectedVar4 = dirtyFlags1 & 0x22L;
        final boolean selectedJavaLangObjectNull = androidTmpLongInjectedVar4 != 0;
        
        final long androidTmpLongInjectedVar5 = dirtyFlags1 & 0x28L;
        final boolean labelJavaLangObjectNull = androidTmpLongInjectedVar5 != 0;
        
        final long androidTmpLongInjectedVar3 = dirtyFlags1 & 0x30L;
        final boolean progressJavaLangObjectNull = androidTmpLongInjectedVar3 != 0;
        
        final long androidTmpLongInjectedVar1 = dirtyFlags1 & 0x24L;
        final boolean iconResJavaLangObjectNull = androidTmpLongInjectedVar1 != 0;
        if (clickListenerJavaUtilFunctionFunctionNull) {
            if (clickListenerJavaUtilFunctionFunctionNullVoidNull) {
                InfoBinding.ClickForwarder forwarder = clickForwarder;
                if (forwarder == null) {
                    forwarder = new InfoBinding.ClickForwarder();
                    clickForwarder = forwarder;
                }
                // wrap stores the listener in the shared forwarder and returns the forwarder
                // itself.
                clickListenerAttrChanged = forwarder.wrap(clickListener);
            }
        }
        if (iconResJavaLangObjectNull) {
            // The root's background is the drawable that ColorConverter.colorToDrawable builds
            // from iconRes.
            BackgroundAdapter.setBackground(rootLayout, ColorConverter.colorToDrawable(iconRes));
        }
        if (progressJavaLangObjectNull) {
            // The root's padding is set from the progress value.
            BackgroundAdapter.setPadding(rootLayout, progress);
        }
        if (labelJavaLangObjectNull) {
            TextViewBindingAdapter.setText(titleView, label);
        }
        if (clickListenerJavaUtilFunctionFunctionNull) {
            // This runs under the same condition as the wrap above, so binding a null listener
            // clears any earlier one.
            actionView.setOnClickListener(clickListenerAttrChanged);
        }
        if (selectedJavaLangObjectNull) {
            actionView.setVisibility(VisibilityUtil.toVisibility(selected));
        }
        // The tinted info icon depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags1 & 0x20L) != 0) {
            // The adapters come from the binding component that the constructor requires through
            // ensureBindingComponentIsNotNull.
            ViewBindings viewBindings = mBindingComponent.getAppBindingAdapters();
            TextView view = actionView;
            viewBindings.setCompoundDrawablesTinted(view,
                    ContextDrawables.getDrawable(view.getContext(), R.drawable.ic_info), null,
                    null, null, R.color.colorSecondary);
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
            // Every mask includes 0x20, so a full rebind runs each branch.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    private InfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The parent receives no views, and the binding observes no local fields.
        super(bindingComponent, root, 0);
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = null;
    }
    
    // Forwards clicks to the bound listener; reused across rebinds.
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        
        /**
         * Returns this only when the stored listener is non-null; otherwise it returns null, which
         * the caller passes on to setOnClickListener.
         */
        public InfoBinding.ClickForwarder wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return ((this.value) == null) ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever listener the last wrap stored; executeBindings calls wrap only with
            // a non-null listener.
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
