/*
 * Connects one listener variable to the download button's click. setViewModel stores the listener,
 * sets bit 0x1 and requests a rebind, and executeBindings then installs a lambda that calls
 * onDownloadClicked on it. The two RecyclerViews are only mapped and untagged, and nothing here
 * binds data into them. The constructor's invalidateAll sets the full-rebind bit, so the button
 * gets its listener, or null, on the first pass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.cyvator.databinding.FragmentXpassDownloadScreenBinding;
import xpassdownload.XpassDownloadListener;

/**
 * Binds the download screen; the download button calls the listener.
 */
public class FragmentXpassDownloadScreenBindingImpl extends FragmentXpassDownloadScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // One bit per setter; bit 0x2 asks for a full rebind.
    private long mDirtyFlags = -1;

    public FragmentXpassDownloadScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root LinearLayout at index 0, then rv0, rv1 and the button at 1
        // to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentXpassDownloadScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (Button) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv0.setTag(null);
        this.rv1.setTag(null);
        this.downloadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable XpassDownloadListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // The layout's android:onClick="@{() -> viewModel.onDownloadClicked()}"
        XpassDownloadListener listener = viewModel;
        // 0x3 covers both the setter bit 0x1 and the full-rebind bit 0x2. A null listener clears
        // any earlier click handler, so no old one is left in place.
        if ((dirtyFlags & 0x3L) != 0) {
            downloadButton.setOnClickListener(listener == null ? null : v -> listener.onDownloadClicked());
        }
    }
}
