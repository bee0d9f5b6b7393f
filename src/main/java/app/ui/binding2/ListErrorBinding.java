/*
 * Drives a list screen that has an action button, a retry button, a progress bar, a content area,
 * an included error state and an included app bar. Boolean setters and a view model setter store
 * values and mark bits. executeBindings turns the marked bits into enabled and visibility updates,
 * and on a full refresh it wires three click dispatchers and the error-state strings once. Clicks
 * come back through onClick with the dispatcher's id and are forwarded to the view model read at
 * that moment, and nothing happens when it is null. The included bindings are rebound at the end
 * of each pass and count toward hasPendingBindings.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentStudioFilterBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.StudioFilterListener;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.DataChangeListener;

public class ListErrorBinding extends FragmentStudioFilterBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        // There are eight slots in total. The root layout at slot 0 includes layout_error at slot
        // 5 and appbar_action at slot 6.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[] {"layout_error", "appbar_action"},
                new int[] {5, 6},
                new int[] {R.layout.layout_error,
                        R.layout.appbar_action});
        viewIds = new SparseIntArray();
        // The list is found by view id at slot 7.
        viewIds.put(R.id.list, 7);
    }

    private final Button retryButton;

    private final CoordinatorLayout coordinator;

    private final ProgressBar progressBar;

    private final LinearLayout contentLayout;

    private final ErrorStateBinding errorLayout;

    private final View.OnClickListener secondaryListener;

    private final View.OnClickListener errorListener;

    private final View.OnClickListener primaryListener;

    /**
     * Bits: 0x1 app bar change, 0x2 error field, 0x4 view model, 0x8 selected field, 0x10 empty
     * field, 0x20 loading field, 0x40 full refresh. No mask tests 0x4, because the view model is
     * read only when a click happens.
     */
    private long dirtyFlags = -1L;

    public ListErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private boolean onAppbarActionChanged(ContentBinding binding, int fieldId) {
        // Only field id 0 marks the app bar bit. Any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed field declared by the count 1 passed to the
        // superclass constructor.
        switch (localFieldId) {
            case 0:
                return onAppbarActionChanged((ContentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // This setter writes the selected field and marks 0x8, which gates
        // actionButton.setEnabled.
        this.selected = loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setViewModel(StudioFilterListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean error) {
        // This setter writes the error field and marks 0x2, which drives the content layout's
        // visibility.
        this.error = error;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setError(boolean empty) {
        // This setter writes the empty field and marks 0x10, which drives the error layout's retry
        // visibility.
        this.empty = empty;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        // This setter writes the loading field and marks 0x20, which drives the progress bar's
        // visibility.
        this.loading = selected;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each sourceId matches an id given to a ClickDispatcher in the constructor: 1 is the
        // action button, 2 is the retry button and 3 is the error layout's click listener.
        switch(sourceId) {
            case 1: {
                StudioFilterListener viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onFilterApplied();
                }
                break;
            }
            case 2: {
                StudioFilterListener viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onFilterReset();
                }
                break;
            }
            case 3: {
                DataChangeListener viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.onDataChanged();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean error = this.error;
        boolean selected = this.selected;
        boolean empty = this.empty;
        boolean loading = this.loading;
        // 0x48 is the selected bit 0x8 plus the refresh bit 0x40.
        if ((dirtyFlags & 0x48L) != 0) {

            this.actionButton.setEnabled(selected);
        }
        // The listeners and the fixed strings change only on a full refresh, so they are set once
        // per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(primaryListener);
            this.errorLayout.setHeading(getRoot().getResources().getString(R.string.button_title_retry));
            this.errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
            this.errorLayout.setActionLabel(getRoot().getResources().getString(R.string.error_generic_title));
            this.errorLayout.setClickListener(errorListener);
            this.retryButton.setOnClickListener(secondaryListener);
        }
        // 0x50 is the empty bit 0x10 plus the refresh bit.
        if ((dirtyFlags & 0x50L) != 0) {

            this.errorLayout.setRetryVisible(empty);
        }
        // 0x42 is the error bit 0x2 plus the refresh bit.
        if ((dirtyFlags & 0x42L) != 0) {

            this.contentLayout.setVisibility(VisibilityUtils.toVisibility(error));
        }
        // 0x60 is the loading bit 0x20 plus the refresh bit.
        if ((dirtyFlags & 0x60L) != 0) {

            this.progressBar.setVisibility(VisibilityUtils.toVisibility(loading));
        }
        // The included bindings run after this binding has pushed values into them, so the values
        // they received in this pass are applied in the same pass.
        executeBindingsOn(errorLayout);
        executeBindingsOn(toolbarBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either included binding counts as pending for this screen.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        // A full refresh also rewrites both included layouts.
        errorLayout.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    private ListErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the single observed local field, the app bar binding. Slots 2, 7 and 6 go
        // to the superclass constructor.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (RecyclerView) bindings[7]
            , (ContentBinding) bindings[6]
            );
        this.actionButton.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.errorLayout = (ErrorStateBinding) bindings[5];
        // Both included bindings are registered as contained bindings of this one.
        setContainedBinding(this.errorLayout);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.retryButton = (Button) bindings[3];
        this.retryButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        this.errorListener = new ClickDispatcher(this, 3);
        this.primaryListener = new ClickDispatcher(this, 1);
        this.secondaryListener = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
