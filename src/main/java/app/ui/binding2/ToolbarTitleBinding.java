/*
 * Binds a title text view inside a toolbar: both the text and the click listener go to that title
 * view. A non-null listener is wrapped in a ClickDelegate that is created once and reused across
 * rebinds. The dirty bits are 0b1 for onClick, 0b10 for text and 0b100 for a full rebind, and they
 * are taken and cleared under the lock in executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarTitleBinding extends ClickTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final Toolbar mToolbar;

    private final TextView mTitleView;

    private ToolbarTitleBinding.ClickDelegate mClickListenerCache;

    // One bit per bound variable; the highest bit requests a full rebind.
    private long mDirtyFlags = -1;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 2 slots: index 0 is the toolbar and index 1 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The superclass receives no view references, so this class keeps its own references to
        // the toolbar and the title view.
        super(bindingComponent, root0, 0);
        this.mToolbar = (Toolbar) bindings[0];
        this.mToolbar.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // Bit 0b1 is tested together with the full-rebind bit as mask 0b101.
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            // Bit 0b10 is tested together with the full-rebind bit as mask 0b110.
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClick = this.mOnClick;
        String text = this.mText;
        // This stays null when onClick is null, so the title view's listener is cleared in that
        // case.
        android.view.View.OnClickListener androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListener = null;
        long dirtyFlagsTitle = (dirtyFlags & 0b110);
        long dirtyFlagsToolbarTitle = (dirtyFlags & 0b101);
        if (dirtyFlagsToolbarTitle != 0) {
            if (onClick != null) {
                // The delegate is created on first use and then kept in mClickListenerCache, so
                // every rebind attaches the same object with a new target.
                ToolbarTitleBinding.ClickDelegate androidViewViewOnClickListenerOnClickMOnClick2AndroidViewViewOnClickListener = (mClickListenerCache == null ? (mClickListenerCache = new ToolbarTitleBinding.ClickDelegate()) : mClickListenerCache);
                androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListenerOnClickMOnClick2AndroidViewViewOnClickListener.setListener(onClick);
            }
        }
        if (dirtyFlagsToolbarTitle != 0) {
            // Worked example: after only setText, 0b10 & 0b101 is 0, so the listener is left as it
            // is.
            this.mTitleView.setOnClickListener(androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListener);
        }
        if (dirtyFlagsTitle != 0) {
            // This runs on a text change or a full rebind.
            TextViewBindingAdapter.setText(this.mTitleView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because both masks include 0b100.
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

    // Forwards clicks to the bound listener; reused across rebinds.
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        public ClickDelegate setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the result can be attached directly.
            // executeBindings only calls it with a non-null value.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // There is no null check: the delegate is attached only after it receives a non-null
            // listener, and it is replaced by null when onClick becomes null.
            this.listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
