/*
 * Wires the back image and action button of a scrolling screen to a XpassDownloadListener view
 * model through two ClickHandler callbacks. The listeners are attached only on a full refresh.
 * Each click reads mViewModel at that moment, so setting or replacing the view model needs no
 * rebind of the buttons. A click before any view model is set does nothing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickHandler.ClickListener;
import com.myperformanceiq.yogasix.R;
import xpassdownload.XpassDownloadListener;

public class HomeScreenBinding extends ScrollListBinding implements ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;
    /**
     * Built with this binding and source id 1 or 2, the id onClick switches on.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 1 view model, 2 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views are found by id at slots 3 to 11; slots 0 to 2 are the root FrameLayout,
        // backImage and actionButton.
        sViewsWithIds.put(R.id.viewNavBar, 3);
        sViewsWithIds.put(R.id.viewHeader, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
        sViewsWithIds.put(R.id.rvBrandCarousel, 8);
        sViewsWithIds.put(R.id.tvTitleReview, 9);
        sViewsWithIds.put(R.id.rvReview, 10);
        sViewsWithIds.put(R.id.viewFooter, 11);
    }

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) objects[1],
                (android.widget.Button) objects[2],
                (android.widget.ImageView) objects[5],
                (androidx.recyclerview.widget.RecyclerView) objects[8],
                (androidx.recyclerview.widget.RecyclerView) objects[10],
                (android.widget.TextView) objects[7],
                (android.widget.TextView) objects[6],
                (android.widget.TextView) objects[9],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[11],
                (androidx.core.widget.NestedScrollView) objects[4],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
        );
        this.backImage.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has them to attach.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(XpassDownloadListener viewModel) {
        // Sets bit 1, but executeBindings acts only on bit 2; the new view model takes effect
        // through onClick reading mViewModel.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is the back image and calls onBack; source 2 is the action button and calls
        // onDownloadClicked; any other id is ignored.
        switch (sourceId) {
            case 1:
                // Copying the field once makes the null check and the call use the same reference.
                XpassDownloadListener viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                if ((viewModel1 != null)) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onBack();
                }
                break;
            case 2:
                XpassDownloadListener viewModel2 = mViewModel;
                boolean viewModelJavaLangObjectNull1 = false;
                if ((viewModel2 != null)) {
                    viewModelJavaLangObjectNull1 = true;
                }
                if (viewModelJavaLangObjectNull1) {
                    viewModel2.onDownloadClicked();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on a full refresh, and no other path replaces them.
        if ((dirtyFlags & 2L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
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
            // Assigns rather than ORs, so only the listener-attaching bit remains.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
