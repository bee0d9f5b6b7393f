/*
 * Binds a studio-list screen made of a root layout, an action text, a title, a frame holding an
 * included error layout, a RecyclerView and a progress bar. Each typed setter stores its value in
 * an inherited field, sets one bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits, pushes only the changed values into the views
 * and the included ErrorStateBinding, and runs that binding's own pass. Bit 0x80 means rebind
 * everything, so every mask tested in executeBindings includes it. The error layout's retry
 * listener is a ClickHandler built with this binding, and onClick forwards to the stored
 * DataChangeListener.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentAccountSwitchBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingPresenter;
import com.cyvator.core.DataChangeListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StudioListBinding extends FragmentAccountSwitchBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 3, the frame, includes layout_error, whose binding lands in slot 6.
        // The other slots hold the tagged views read in the private constructor: 0 root, 1 action,
        // 2 title, 4 RecyclerView and 5 progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, new String[]{"layout_error"}, new int[]{6}, new int[]{R.layout.layout_error});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView actionView;
    private final TextView titleView;
    private final FrameLayout containerFrame;
    private final ErrorStateBinding errorLayout;
    private final ProgressBar progressBar;
    // values
    private ClickListenerWrapper clickListenerWrapper;
    // listeners
    private final View.OnClickListener retryClickListener;
    /**
     * One bit per property: 0x1 click listener, 0x2 data-change listener, 0x4 list visibility, 0x8
     * title, 0x10 retry visibility, 0x20 auth-error switch, 0x40 progress visibility, 0x80 full
     * rebind. It starts at -1, with all bits set, until the constructor's invalidateAll replaces
     * it with 0x80.
     */
    private long dirtyFlags = -1L;

    public StudioListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView in slot 4 goes to the superclass, which exposes it as mRecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4]);
        this.actionView = (TextView) bindings[1];
        this.actionView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.containerFrame = (FrameLayout) bindings[3];
        this.containerFrame.setTag(null);
        this.errorLayout = (ErrorStateBinding) bindings[6];
        setContainedBinding(this.errorLayout);
        this.mRecyclerView.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any own bit is set or while the included error binding still has
        // work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x80 alone is enough because every mask in executeBindings
            // contains it. The error binding is invalidated too before the rebind is scheduled.
            dirtyFlags = 0x80L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so field
        // changes never trigger a rebind.
        return false;
    }
    // setters
    @Override
    public void setListener(DataChangeListener Presenter) {
        this.mDataChangeListener = Presenter;
        synchronized (this) {
            // executeBindings tests no mask for bit 0x2; the listener is read directly by onClick
            // when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean authError) {
        // setSelected stores into mChecked, which executeBindings reads as the auth-error switch
        // under bit 0x20.
        this.mChecked = authError;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean showRetry) {
        this.mSelected = showRetry;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setVisibleState(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean progressVisible) {
        this.mEnabled = progressVisible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setTitle(String studioName) {
        this.mTitle = studioName;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    @Override
    public final void onClick(int _sourceId, View _view) {
        // check whether callback exist
        DataChangeListener _presenter = this.mDataChangeListener;
        // The source id and view are ignored. A click routed here calls onDataChanged when a
        // DataChangeListener is set and otherwise does nothing.
        boolean _presenterNotNull = (_presenter != null );
        // if callback exist
        if (_presenterNotNull) {
            _presenter.onDataChanged();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass re-marks its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener _clickListener = mClickListener;
        // Example: setOnClickListener sets 0x1, and 0x1 & 0x81 is nonzero, so the action view's
        // listener is recomputed; a full rebind (0x80) also qualifies.
        boolean _clickListenerRequired = (dirtyFlags & 0x81L) != 0;
        boolean _visible = mVisible;
        String _title = mTitle;
        boolean _showRetry = mSelected;
        boolean _authError = mChecked;
        boolean _progressVisible = mEnabled;
        ClickListenerWrapper _clickListenerImpl = null;
        if (_clickListenerRequired) {
            // null checks
            if (_clickListener != null) {

                // A single wrapper is created once and reused, and wrap only swaps its delegate. A
                // null listener skips this block, leaving _clickListenerImpl null, so the action
                // view's listener is cleared.
                if (clickListenerWrapper == null) {
                    _clickListenerImpl = new ClickListenerWrapper();
                    clickListenerWrapper = _clickListenerImpl;
                } else {
                    // already created
                    _clickListenerImpl = clickListenerWrapper;
                }
                _clickListenerImpl = _clickListenerImpl.wrap(_clickListener);
            }
        }
        String _titleViewResourcesGetStringR_string_signed_in_studio_titleTitle_0 = null;
        // The title is the signed_in_studio_title format string filled with mTitle, built only
        // when bit 0x8 or 0x80 is set.
        if ((dirtyFlags & 0x88L) != 0) {

            // read titleView.getResources().getString(R.string.signed_in_studio_title, title)
            _titleViewResourcesGetStringR_string_signed_in_studio_titleTitle_0 = titleView.getResources().getString(R.string.signed_in_studio_title, _title);

        }
        String _retryText = null;
        String _message = null;
        String _errorTitle = null;
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                // With the auth-error switch on, this picks the retry string, a null message and
                // auth_error_title; with it off, it picks button_title_retry, error_user_studios
                // and error_generic_title.
                if (_authError) {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                }
            }
            _retryText = _authError
                    ? getRoot().getResources().getString(R.string.retry)
                    : getRoot().getResources().getString(R.string.button_title_retry);
            _message = _authError
                    ? null
                    : getRoot().getResources().getString(R.string.error_user_studios);
            _errorTitle = _authError
                    ? getRoot().getResources().getString(R.string.auth_error_title)
                    : getRoot().getResources().getString(R.string.error_generic_title);
        }
        // This is true when bit 0x40 or 0x80 is set, and the progress bar then takes its
        // visibility from mEnabled.
        boolean _progressVisibleValue = (dirtyFlags & 0xc0L) != 0;

        //region ---------- setVisibility ----------
        if ((dirtyFlags & 0x84L) != 0) {
            this.mRecyclerView.setVisibility(VisibilityUtil.toVisibility(_visible));
        }
        //endregion
        //region ---------- setListener ----------
        if ((dirtyFlags & 0x81L) != 0) {
            this.actionView.setOnClickListener(_clickListenerImpl);
        }
        //endregion
        //region ---------- setText ----------
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(titleView, _titleViewResourcesGetStringR_string_signed_in_studio_titleTitle_0);
        }
        //endregion
        if ((dirtyFlags & 0xa0L) != 0) {
            // The included binding gets its values here, and executeBindingsOn at the end of this
            // method runs its pass within this one.
            this.errorLayout.setHeading(_retryText);
            this.errorLayout.setMessage(_message);
            this.errorLayout.setActionLabel(_errorTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.errorLayout.setRetryVisible(_showRetry);
        }
        //region ---------- setListener ----------
        if ((dirtyFlags & 0x80L) != 0) {
            // retryClickListener is final, so it is handed over only on a full rebind.
            this.errorLayout.setClickListener(this.retryClickListener);
        }
        //endregion
        //region ---------- setVisibility ----------
        if (_progressVisibleValue) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(_progressVisible));
        }
        //endregion
        executeBindingsOn(errorLayout);
    }
    // callback impls
    public static class ClickListenerWrapper implements View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public ClickListenerWrapper wrap(android.view.View.OnClickListener _clickListener) {

            this.delegate = _clickListener;
            // A null listener yields null rather than this wrapper.
            return (_clickListener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards each click to the delegate set by the latest wrap call.
                this.delegate.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
