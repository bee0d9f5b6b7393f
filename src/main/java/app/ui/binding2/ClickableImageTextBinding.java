/*
 * Binds an icon and a label: the text goes to the label view and the click listener goes to the
 * icon. A non-null listener is wrapped in a ClickDelegate that is created once and reused, so each
 * rebind only changes the delegate's target. The dirty bits are 0b1 for onClick, 0b10 for text and
 * 0b100 for a full rebind, and they are taken and cleared under the lock in executeBindings.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemManageFavoriteBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableImageTextBinding extends ItemManageFavoriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRoot;

    private ClickableImageTextBinding.ClickDelegate mClickListenerCache;

    // One bit per bound variable; the highest bit requests a full rebind.
    private long mDirtyFlags = -1;

    public ClickableImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: index 0 is the root layout, 1 is the icon and 2 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ClickableImageTextBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            // Bit 0b10 is tested together with the full-rebind bit as mask 0b110.
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClick = this.mOnClick;
        String text = this.mText;
        // This stays null when onClick is null, so the icon's listener is cleared in that case.
        android.view.View.OnClickListener androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListener = null;
        long dirtyFlagsButton = (dirtyFlags & 0b101);
        long dirtyFlagsTextButton = (dirtyFlags & 0b110);
        if (dirtyFlagsButton != 0) {
            if (onClick != null) {
                // The delegate is created on first use and then kept in mClickListenerCache, so
                // the icon receives the same listener object on every rebind.
                ClickableImageTextBinding.ClickDelegate clickableImageTextBindingClickDelegate1 = (mClickListenerCache == null ? (mClickListenerCache = new ClickableImageTextBinding.ClickDelegate()) : mClickListenerCache);
                androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListener = clickableImageTextBindingClickDelegate1.setListener(onClick);
            }
        }
        if (dirtyFlagsButton != 0) {
            // This runs on a listener change or a full rebind, and it sets either the delegate or
            // null.
            this.iconView.setOnClickListener(androidViewViewOnClickListenerOnClickMOnClickAndroidViewViewOnClickListener);
        }
        if (dirtyFlagsTextButton != 0) {
            // This runs when the text changes or on a full rebind. Worked example: after only
            // setOnClick, 0b1 & 0b110 is 0, so the label is not rewritten.
            TextViewBindingAdapter.setText(this.labelView, text);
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
            // Assigns rather than ORs; every mask includes 0b100, so all views are refreshed.
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

    // Forwards clicks to the bound listener; reused across rebinds.
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns null for a null listener, so callers can attach the result directly and clear
         * the view's listener. executeBindings only calls it with a non-null value.
         */
        public ClickDelegate setListener(View.OnClickListener listener) {
            this.listener = listener;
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
