/*
 * Binds one optional click listener to the retry button inside a LinearLayout root.
 * setClickListener sets bit 1 and invalidateAll sets bit 2. When either bit is set,
 * executeBindings wraps the listener in a reusable OnClickListenerImpl and attaches it, or
 * attaches null when no listener is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RetryButtonBinding extends ButtonBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    @Nullable
    private static final SparseIntArray sIdsToViews = null;
    /**
     * Created lazily on the first bind and reused afterwards, so a new listener rebinds the same
     * wrapper instead of allocating another.
     */
    private OnClickListenerImpl clickListenerImpl;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final Button retryButton;

    public RetryButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, bindingIncludes, sIdsToViews));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl onClickListenerImpl = null;
        // Mask 3 covers bit 1 from setClickListener and bit 2 from invalidateAll. Example:
        // setClickListener(null) sets bit 1, the wrapper is skipped, and the button receives null,
        // which removes any earlier listener.
        long clickListenerDirty = dirtyFlags & 3;
        if (clickListenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl = this.clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListenerImpl = listenerImpl;
            }
            onClickListenerImpl = listenerImpl.bind(clickListener);
        }

        if (clickListenerDirty != 0) {

            retryButton.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 alone is enough for mask 3 in executeBindings to pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    private RetryButtonBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        this.retryButton = (Button) objects[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns null for a null listener, so the caller attaches no listener rather than a
         * wrapper with nothing to forward to.
         */
        public OnClickListenerImpl bind(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the listener most recently given to bind.
            value.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
