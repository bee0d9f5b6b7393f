/*
 * Binds a screen made of a coordinator root, two included layouts and a list. A header item and an
 * action handler are passed into one included binding, and a retry click is wired on the other.
 * Setters and observed changes mark bits in mDirtyFlags and request a rebind. executeBindings then
 * pushes the changed values down and runs the included bindings' pending work in the same pass. A
 * full refresh also calls setFlagsDetailed on the root through the binding component and sets the
 * retry subtitle.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.FragmentPerformanceActivityBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.account.factory.ActionHandler;
import app.viewmodel3.HeaderItem;
import app.ui.binding.ViewBindings;

import callback.ClickDispatcher;

import com.myperformanceiq.yogasix.R;

public class ListBinding2 extends FragmentPerformanceActivityBinding implements ClickDispatcher.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CollapsingHeaderBinding retryLayout;

    // click
    private final android.view.View.OnClickListener retryClickListener;

    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0 includes the appbar layout at binding slot 1 and the error retry layout at slot
        // 2. The list is found by id into slot 3, which fills the four-slot array read by the
        // constructor.
        sIncludes.setIncludes(0, new String[] {"layout_activity_appbar", "error_retry_layout"}, new int[] {1, 2}, new int[] {R.layout.layout_activity_appbar, R.layout.error_retry_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 2, onFieldChange treats field 0 as the included binding and
        // field 1 as the header item.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[0]
                , (ErrorRetryLayoutBinding) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // Construction fails if no binding component is supplied, since executeBindings calls its
        // adapters.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.root.setTag(null);
        // Both included bindings are marked as contained, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.appBar);
        this.retryLayout = (CollapsingHeaderBinding) bindings[1];
        setContainedBinding(this.retryLayout);
        setRootTag(root);

        // click
        retryClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }


    /**
     * Only property id 0 marks the header dirty; any other id returns false and causes no rebind.
     */
    private  boolean onHeaderFieldChanged(HeaderItem headerItem, int propertyId) {
        switch (propertyId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private  boolean onAppBarFieldChanged(ErrorRetryLayoutBinding baseBinding, int propertyId) {
        switch (propertyId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected  boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppBarFieldChanged((ErrorRetryLayoutBinding) object, fieldId);
            case 1 :
                return onHeaderFieldChanged((HeaderItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HeaderItem viewModel) {
        // Observation moves to the new item, so its property changes reach onFieldChange as local
        // field 1, and passing null drops the observation.
        updateRegistration(1, viewModel);
        this.mItem = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ActionHandler handler) {
        this.mPresenter = handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public  final void onClick(int _id, android.view.View _view) {
        // The handler is read at click time and a null handler ignores the click. The click id is
        // not checked because only id 1 is created.
        final ActionHandler state = this.mPresenter;
        if (state != null) {
            state.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long _flags;
        synchronized(this) {
            _flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final app.account.factory.ActionHandler state = this.mPresenter;
        final app.viewmodel3.HeaderItem presenter = this.mItem;
        // The bits are 0x1 for an observed change in field 0, 0x2 for the header item, 0x4 for the
        // handler and 0x8 for a full refresh. This block needs the 0x8 bit, which only
        // invalidateAll sets.
        if ((_flags & 0x8) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.root, true, true, false, false, false);
            this.appBar.setOnClick(this.retryClickListener);
            this.appBar.setSubtitle(getRoot().getResources().getString(R.string.retry));
        }
        // For example, setItem alone leaves flags at 0x2, so this check passes while the 0xc check
        // fails and the handler stays as it was.
        if ((_flags & 0xa) != 0) {
            this.retryLayout.setHeaderModel(presenter);
        }
        if ((_flags & 0xc) != 0) {
            this.retryLayout.setProfileModel(state);
        }
        // The included bindings are flushed now, so their views update in the same pass as this
        // one.
        executeBindingsOn(this.retryLayout);
        executeBindingsOn(this.appBar);
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.retryLayout.hasPendingBindings()) {
            return true;
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views.
        this.retryLayout.invalidateAll();
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
