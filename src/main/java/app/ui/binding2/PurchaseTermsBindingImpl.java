/*
 * Data-binding implementation for a FrameLayout holding a WebView, a ProgressBar and an error
 * TextView, driven by typed setters. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the instance lock and calls requestRebind. executeBindings later swaps the
 * flags to zero and updates only the views whose inputs changed. The bits are 0x1 for callback,
 * 0x2 for loading, 0x4 for showError and 0x8 for the full rebind from invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.core.WebViewCallback;
import com.cyvator.databinding.PurchaseTermsBinding;

/**
 * Binds the terms screen: the progress bar follows loading and the error text follows showError.
 */
public class PurchaseTermsBindingImpl extends PurchaseTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    // One bit per setter; bit 0x8 asks for a full rebind.
    private long mDirtyFlags = -1;

    public PurchaseTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four mapped views: index 0 is the root FrameLayout, then the WebView,
        // ProgressBar and TextView in the order the superclass takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PurchaseTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        this.progressBar.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 still refreshes both the bar and the error text, because each mask
            // in executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }

    @Override
    public void setCallback(@Nullable WebViewCallback callback) {
        this.callback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bits accumulate with OR, so several setters called before one rebind pass are all
            // applied together in that pass.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setShowError(boolean showError) {
        this.showError = showError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is loading (0x2) plus full rebind (0x8). For example, flags of 0x2 after
        // setLoading(true) give 0x2 & 0xa = 0x2, so the bar becomes VISIBLE; false gives GONE,
        // which also removes it from layout.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // 0xc is showError (0x4) plus full rebind (0x8). Flags of only 0x2 give 0x2 & 0xc = 0, so
        // the error text keeps its current visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            this.errorText.setVisibility(showError ? View.VISIBLE : View.GONE);
        }
    }
}
