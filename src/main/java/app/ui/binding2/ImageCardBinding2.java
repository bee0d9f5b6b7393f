/*
 * Binds a card with a label TextView and a Button whose clicks go to a listener supplied by the
 * caller. setLabel marks bit 0x1, setClickListener marks 0x2, and invalidateAll sets 0x4.
 * executeBindings binds the label under mask 0x5 and the listener under 0x6. The listener is
 * installed through a reused OnClickWrapper rather than directly, and a null listener clears the
 * button's listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

public class ImageCardBinding2 extends ButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 3. The button and text are tagged views at slots
        // 2 and 1.
        sViewsWithIds.put(R.id.image, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final MaterialCardView mboundView0;
    @Nullable
    private OnClickWrapper mOnClickListener2;

    public ImageCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.button.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Stays null unless a listener is set, so a null clickListener leads to
        // setOnClickListener(null) below.
        OnClickWrapper clickListenerAndroidViewViewOnClickListener = null;

        // 0x6 covers a new listener and the full invalidate. For example, after setLabel alone
        // dirtyFlags is 0x1, and the button's listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickListener != null) {
                    // the wrapper is reused across rebinds
                    clickListenerAndroidViewViewOnClickListener = (mOnClickListener2 == null) ? (mOnClickListener2 = new OnClickWrapper()) : mOnClickListener2;
                    // setValue returns the wrapper itself for a non-null value, so the same object
                    // is assigned back.
                    clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setValue(clickListener);
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(((android.view.View.OnClickListener) clickListenerAndroidViewViewOnClickListener));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.textView, label);
            }
    }

    /**
     * Forwards each click to the listener most recently given to setValue. The binding installs
     * the wrapper only after a non-null setValue, so value is set by the time a click arrives.
     */
    public static class OnClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickWrapper setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller use the result directly as the
            // listener to install, which clears the listener when there is none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
