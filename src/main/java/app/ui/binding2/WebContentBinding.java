/*
 * Binds a web content screen to a RationaleCallback view model and two booleans. The screen has a
 * toolbar, a web view, a progress bar and an included error state. executeBindings shows the
 * progress bar from the loading flag and the error retry from the error flag. It sets the web
 * view's visibility from both flags. Toolbar navigation and the error action reach the view model
 * through onClick, and the included error binding runs at the end of every pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingListener;
import com.cyvator.core.RationaleCallback;

public class WebContentBinding extends WebViewBindingBase implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. View 3 hosts the error include at slot 5, and the other views are
        // found through layout tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[]{"layout_error"}, new int[]{5}, new int[]{R.layout.layout_error});
        sViewsWithIds = null;
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinator;
    private final androidx.appcompat.widget.Toolbar mToolbar;
    private final android.widget.FrameLayout mContainer;
    private final app.ui.binding2.ErrorStateBinding mErrorBinding;
    private final android.widget.ProgressBar mProgressBar;
    private final android.view.View.OnClickListener mBackListener;
    private final android.view.View.OnClickListener mRetryListener;
    private long mDirtyFlags = -1;

    public WebContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(RationaleCallback viewModel) {
        // Bit 0x1 appears in no mask in executeBindings, because the view model is read only at
        // click time.
        super.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setHasError(boolean flagOne) {
        // setHasError writes flagTwo and setLoading writes flagOne. executeBindings reads the
        // fields, not the setter names.
        super.flagTwo = flagOne;
        synchronized(this) {
            // Bit 0x2 drives the error retry's visibility through mask 0xa and the web view's
            // visibility through mask 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean flagTwo) {
        // Bit 0x4 drives the progress bar through mask 0xc and the web view through mask 0xe.
        super.flagOne = flagTwo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    private WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so construction fails
        // here at once if no binding component was supplied.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinator.setTag(null);
        this.mToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mToolbar.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[3];
        this.mContainer.setTag(null);
        this.mErrorBinding = (app.ui.binding2.ErrorStateBinding) bindings[5];
        setContainedBinding(mErrorBinding);
        this.mProgressBar = (android.widget.ProgressBar) bindings[4];
        this.mProgressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mBackListener = new ClickHandler(this, 2);
        mRetryListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Masks 0xe, 0xa and 0xc all contain it, so the first
                // pass computes every visibility.
                mDirtyFlags = 0x8L;
        }
        mErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included error binding also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // viewModel
            RationaleCallback viewModel = super.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onAction();
            }
            break;
        }
        case 2: {
            // viewModel
            com.cyvator.core.RationaleCallback viewModel = super.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onRationaleShown();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the bits under the lock so that a setter running during this pass queues
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flagTwo
        boolean flagTwo = super.flagTwo;
        // flagOne
        boolean flagOne = super.flagOne;
        // the web view is visible only while both flags are off
        boolean webViewVisible = false;
        boolean flagOneOff;

        // Bit 0x20 marks that loading is off. Only then is the error flag consulted below; when
        // loading is on, 0x10 is set and the error flag is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            flagOneOff = !flagOne;
            if (flagOneOff) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            flagOneOff = false;
        }
        // flagTwo is read only when bit 0x20 was set above. Otherwise flagTwoOff stays false.
        boolean flagTwoOff = ((dirtyFlags & 0x20L) != 0) ? !flagTwo : false;
        // Worked cases: loading false and error false make the web view visible. Loading false and
        // error true give flagTwoOff false, so it is hidden. Loading true skips the error flag and
        // leaves it hidden.
        if ((dirtyFlags & 0xeL) != 0 && flagOneOff) {
            webViewVisible = flagTwoOff;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The toolbar's navigation listener is attached through the binding component's
            // adapter, not on the view directly.
            this.mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.mToolbar, this.mRetryListener);
            this.mErrorBinding.setHeading(getRoot().getResources().getString(R.string.retry));
            this.mErrorBinding.setMessage(getRoot().getResources().getString(R.string.error_no_content_message));
            this.mErrorBinding.setActionLabel(getRoot().getResources().getString(R.string.error_no_content_title));
            this.mErrorBinding.setClickListener(this.mBackListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mErrorBinding.setRetryVisible(flagTwo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mProgressBar.setVisibility(VisibilityUtils.toVisibility(flagOne));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.webView.setVisibility(VisibilityUtils.toVisibility(webViewVisible));
        }
        // The error include runs after its heading, message, label, listener and retry visibility
        // are pushed, so it applies them in this same pass.
        executeBindingsOn(mErrorBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
