/*
 * Binds a small LinearLayout with one text and one button to four values: count, a HomeBaseView
 * item, limit and a LoadState. The layout's visibility follows whether the load state is ERROR,
 * and the text shows count read as a string resource. Pressing the button passes the current limit
 * to the item. Setters set bits: 0x1 item, 0x2 count, 0x4 limit, 0x8 load state and 0x10 full
 * refresh. Item and limit are read only when a click happens, never in executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.ui.binding.VisibilityUtils;
import com.cyvator.core.mvp.LoadState;
import home.view.HomeBaseView;

public class ChallengeProgressBinding2 extends CounterBindingBase implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, the three views in slots 0 to 2 are located through
        // their layout tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mRoot;
    private final TextView mProgressText;
    private final Button mActionButton;
    private final android.view.View.OnClickListener mClickListener;
    private long mDirtyFlags = -1;

    public ChallengeProgressBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChallengeProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No value is observable, so no observed-object slot is reserved and onFieldChange ignores
        // everything.
        super(bindingComponent, root, 0
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mProgressText = (android.widget.TextView) bindings[1];
        this.mProgressText.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[2];
        this.mActionButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so a full pass sets the visibility,
                // the text and the listener.
                mDirtyFlags = 0x10L;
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
    public void setCount(int Count) {
        super.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setItem(HomeBaseView Item) {
        // Bit 0x1 here and bit 0x4 in setLimit appear in no mask in executeBindings, because item
        // and limit are used only when the button is clicked.
        super.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setLimit(int Limit) {
        super.limit = Limit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LoadState ViewModel) {
        super.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // item
        HomeBaseView item = super.item;
        // limit
        int limit = super.limit;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // The fields are read when the click happens, so the limit passed is the last one setLimit
        // stored. A null item makes the click do nothing.
        if (itemJavaLangObjectNull) {




            item.onPositionChanged(limit);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and reset the bits together under the lock. A setter that runs during the pass
            // then queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // count
        int count = super.count;
        // viewModel
        com.cyvator.core.mvp.LoadState viewModel = super.viewModel;
        // viewModel == LoadState.ERROR
        boolean viewModelLOADSTATEERROR = false;

        // Only ERROR makes the flag true. Any other state, including null, passes false to
        // VisibilityUtils.toVisibility.
        if ((dirtyFlags & 0x18L) != 0 && viewModel == LoadState.ERROR) {
            viewModelLOADSTATEERROR = true;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mRoot.setVisibility(VisibilityUtils.toVisibility(viewModelLOADSTATEERROR));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // TextView.setText(int) treats count as a string resource id, not as a number to
            // print.
            this.mProgressText.setText(count);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mActionButton.setOnClickListener(this.mClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
