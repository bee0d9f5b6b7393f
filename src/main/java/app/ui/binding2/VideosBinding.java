/*
 * Binds a videos screen built from a CoordinatorLayout root, an app bar, a FAB container, a
 * RecyclerView and three included child bindings: a filter FAB header bar, an app-bar toolbar and
 * an error layout. Setters store values, set dirty bits and request a rebind. executeBindings
 * pushes changed values into the children; on a full rebind it also sets fixed error texts, layout
 * flags and the retry listener, and then it runs each child's pending bindings. onFieldChange
 * turns changes reported for local fields 0 and 1 into bits 0x1 and 0x2. invalidateAll and
 * hasPendingBindings cover all three children.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.factory.video.ContentNavigation;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingPresenter;

public class VideosBinding extends ListPanelBinding implements ClickHandler.ClickListener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    
    @NonNull
    private final AppBarLayout appBar;
    
    @NonNull
    private final FrameLayout fabContainer;
    
    @Nullable
    private final ErrorStateBinding errorLayout;
    @Nullable
    private final View.OnClickListener onClickCallback;
    
    /**
     * Bits: 0x1 filter FAB child, 0x2 app bar child, 0x4 item, 0x8 name field, 0x10 count, 0x20
     * enabled, 0x40 subtitle field and 0x80 full rebind.
     */
    private long dirtyFlags = -1L;
    
    public VideosBinding(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // Seven slots: 0 root, 1 app bar, 2 FAB container, 3 toolbar include, 4 error include, 5
        // filter FAB include and 6 recycler view.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 7,
                includes, viewsWithIds));
    }
    
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to the filter FAB binding and field 1 to the app bar binding; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFilterFab((CountVisibleStateBinding) object, fieldId);
            case 1:
                return onChangeAppBar((ToolbarBinding2) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeFilterFab(CountVisibleStateBinding FilterFab, int fieldId) {
        // Only field id 0 sets the bit; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(ToolbarBinding2 AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setName(@Nullable String name) {
        this.subtitle = name;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    
    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    
    @Override
    public void setItem(@Nullable ContentNavigation Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setSubtitle(@Nullable String title) {
        this.name = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        ContentNavigation presenter = this.item;
        if (presenter != null) {
            presenter.onDataChanged();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentNavigation item = this.item;
        String name = this.name;
        int count = this.count;
        boolean enabled = this.enabled;
        String subtitle = this.subtitle;
        
        // Each mask pairs one bit with the full-rebind bit 0x80. After setCount alone the flags
        // are 0x10, and only 0x10 & 0x90 is non-zero, so just the header bar count is pushed.
        final long androidTmpLongInjectedVar1 = dirtyFlags1 & 0x84L;
        final boolean modelNotNullJavaLangObjectNull = androidTmpLongInjectedVar1 != 0;
        
        final long androidTmpLongInjectedVar = dirtyFlags1 & 0x88L;
        final boolean nameJavaLangObjectNull = androidTmpLongInjectedVar != 0;
        
        final long androidTmpLongInjectedVar4 = dirtyFlags1 & 0x90L;
        final boolean countJavaLangObjectNull = androidTmpLongInjectedVar4 != 0;
        
        final long androidTmpLongInjectedVar3 = dirtyFlags1 & 0xa0L;
        final boolean enabledJavaLangObjectNull = androidTmpLongInjectedVar3 != 0;
        // The header bar receives the inverse of enabled, so enabled true passes false to
        // setVisible.
        final boolean androidTmpBooleanInjectedBoolean = !enabled;
        
        final long androidTmpLongInjectedVar2 = dirtyFlags1 & 0xc0L;
        final boolean subtitleJavaLangObjectNull = androidTmpLongInjectedVar2 != 0;
        // A null subtitle passes false both to the FAB container's visibility and to
        // setRetryVisible; any non-null subtitle passes true.
        final boolean subtitleJavaLangObjectNullBoolean = subtitle != null;
        if (countJavaLangObjectNull) {
            headerBar.setCount(count);
        }
        if (modelNotNullJavaLangObjectNull) {
            headerBar.setState(item);
            // The same item drives both the header bar state and the toolbar presenter.
            toolbarInclude.setPresenter(item);
        }
        if (enabledJavaLangObjectNull) {
            headerBar.setVisible(androidTmpBooleanInjectedBoolean);
        }
        // Values that depend on no variable are set only on a full rebind, and the error layout's
        // click listener is one of them.
        if ((dirtyFlags1 & 0x80L) != 0) {
            // The adapters come from the binding component that the constructor requires through
            // ensureBindingComponentIsNotNull.
            mBindingComponent.getAppBindingAdapters().setFlagsDetailed(rootCoordinator, true, true, false, false,
                    false);
            errorLayout.setHeading(getRoot().getResources().getString(R.string.retry));
            errorLayout.setActionLabel(getRoot().getResources().getString(R.string.videos_error_title));
            errorLayout.setClickListener(onClickCallback);
        }
        if (subtitleJavaLangObjectNull) {
            fabContainer.setVisibility(VisibilityUtil.toVisibility(subtitleJavaLangObjectNullBoolean));
            errorLayout.setMessage(subtitle);
            errorLayout.setRetryVisible(subtitleJavaLangObjectNullBoolean);
        }
        if (nameJavaLangObjectNull) {
            toolbarInclude.setTitle(name);
        }
        // The children run after all values have been pushed to them, so each one binds the new
        // values in this pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(errorLayout);
        executeBindingsOn(headerBar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child makes this binding pending too, and the children are checked
        // in the same order in which executeBindings runs them.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask includes 0x80, so the next pass runs each branch; the three children are
            // invalidated as well.
            dirtyFlags = 0x80L;
        }
        toolbarInclude.invalidateAll();
        errorLayout.invalidateAll();
        headerBar.invalidateAll();
        requestRebind();
    }
    
    private VideosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The parent receives slot 5 as the header bar, slot 3 as the toolbar include and slot 6
        // as the list, and is told that two local fields are observed.
        super(bindingComponent, root, 2, (CountVisibleStateBinding) bindings[5],
                (ToolbarBinding2) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        ensureBindingComponentIsNotNull(ViewBindings.class);
        setContainedBinding(headerBar);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.fabContainer = (FrameLayout) bindings[2];
        this.fabContainer.setTag(null);
        this.errorLayout = (ErrorStateBinding) bindings[4];
        setContainedBinding(errorLayout);
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        // listeners
        onClickCallback = new ClickHandler(this, 1);
        // The retry handler is created before this call, so the first full rebind hands it to the
        // error layout.
        invalidateAll();
    }
    
    static {
        // The first argument is the slot of the view that holds the include. The filter FAB sits
        // in the root, the appbar layout in the app bar and the error layout in the FAB container,
        // and they are mapped to slots 5, 3 and 4.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"layout_filter_fab"}, new int[]{5}, new int[]{
                R.layout.layout_filter_fab});
        includes.setIncludes(1, new String[]{"appbar"}, new int[]{3}, new int[]{R.layout.appbar});
        includes.setIncludes(2, new String[]{"layout_error"}, new int[]{4}, new int[]{R.layout.layout_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.videos_recycler_view, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
