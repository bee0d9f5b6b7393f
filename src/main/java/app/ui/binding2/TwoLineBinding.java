/*
 * Binds a title and a subtitle into two text views under a linear layout. Changes are marked in
 * mDirtyFlags under the object's lock and applied in executeBindings, which passes the work to
 * __afterChange0. invalidateAll marks both texts for rebinding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TwoLineBinding extends TextPairBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 covers the subtitle, bit 2 the title and bit 4 both, as the masks 5 and 6 below show.
     */
    private long mDirtyFlags = -1;

    public TwoLineBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        __afterChange0();
    }

    private void __afterChange0() {
        String text, subtitle;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        subtitle = mSubtitle;
        text = mTitle;
        long j = dirtyFlags & 6;
        // Flags of 4 after invalidateAll match both masks and set both texts, while flags of 1
        // update only the subtitle.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(titleView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so this binding's own flags are the whole answer.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private TwoLineBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // mapBindings with 3 gives the layout at index 0 and the two text views at 1 and 2, which
        // are passed to the parent in the order 2, 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
