/*
 * Binds a purchases screen: a coordinator with an included greeting app bar, a recycler, a
 * progress bar, and a frame holding a second included layout. Typed setters store a value, OR a
 * dirty bit into the flags and request a rebind. executeBindings takes and clears the bits, pushes
 * only the changed values into views and into the two child bindings, then runs those children.
 * invalidateAll, hasPendingBindings and executeBindings each cascade to the children. The
 * navigation click in the greeting bar comes back through onClick to screenState.onAction.
 */
package app.ui.binding2;

import databinding.FragmentMyPurchasesBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickDispatcher;
import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.RationaleCallback;

public class PurchasesBinding extends FragmentMyPurchasesBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots. Slot 1, the coordinator, includes layout_greeting_appbar, whose
        // binding lands in slot 5. Slot 3, the empty-state frame, includes layout_empty_purchases,
        // bound into slot 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_greeting_appbar"}, new int[]{5}, new int[]{R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(3, new String[]{"layout_empty_purchases"}, new int[]{6}, new int[]{R.layout.layout_empty_purchases});
        sViewsWithIds = null;
    }

    // views
    private final FrameLayout containerFrame;
    private final FrameLayout emptyStateFrame;
    private final ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener callback1;
    private final GreetingAppbarBinding greetingAppBar;
    // control the rebinding
    private long dirtyFlags = -1L;

    public PurchasesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PurchasesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 reserves one observed field, id 0, which onFieldChange maps to the included
        // binding in slot 6. That binding goes up as appBar, alongside the coordinator from slot 1
        // and the recycler from slot 2.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[1], (ChoiceBinding) bindings[6], (RecyclerView) bindings[2]);
        this.coordinator.setTag(null);
        // setContainedBinding links each included binding to this one, so its rebind requests are
        // handled through this binding.
        setContainedBinding(this.appBar);
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.greetingAppBar = (GreetingAppbarBinding) bindings[5];
        setContainedBinding(this.greetingAppBar);
        this.emptyStateFrame = (FrameLayout) bindings[3];
        this.emptyStateFrame.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.recycler.setTag(null);
        // callback1 is made once with this as handler and id 1; it is attached to the greeting
        // bar's nav click on the first full pass.
        setRootTag(root);
        // listeners
        callback1 = new ClickDispatcher(this, 1);
        // requires binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings is what
        // runs them.
        if (greetingAppBar.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit that every view-update mask in executeBindings includes;
            // the children are invalidated separately because this bit does not reach them.
            dirtyFlags = 0x80L;
        }
        greetingAppBar.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included ChoiceBinding from slot 6.
                return onChangeEmptyBinding((ChoiceBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyBinding(ChoiceBinding EmptyBinding, int fieldId) {
        // Only id 0, meaning all properties changed, is handled; returning false for other ids
        // tells the base class nothing here changed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x10 is tested under mask 0x90 to push the title into the greeting bar.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setScreenState(@Nullable RationaleCallback screenState) {
        this.screenState = screenState;
        synchronized (this) {
            // Bit 0x2 is set, but screenState is read only when a click arrives, so no view update
            // depends on it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean editable) {
        // Writes isEditable and bit 0x8; under mask 0x88 it sets appBar's checked state and,
        // negated, the recycler's visibility.
        this.isEditable = editable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.isEmpty = empty;
    }

    @Override
    public void setHeaderVisible(boolean headerVisible) {
        // Writes isRefreshing and bit 0x40, which drive the progress bar and the empty-state frame
        // under mask 0xc0.
        this.isRefreshing = headerVisible;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        // Writes isHeaderVisible and bit 0x4; under mask 0x84 its negation becomes appBar's
        // enabled state.
        this.isHeaderVisible = editable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // screenState != null
        boolean ScreenStateJavaLangObjectNull = false;
        // screenState
        ActionCallback screenState = this.screenState;


        // With no screenState the tap is dropped; sourceId is not checked because the only
        // dispatcher this class creates uses id 1.
        ScreenStateJavaLangObjectNull = (screenState) != (null);
        if (ScreenStateJavaLangObjectNull) {


            screenState.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter that runs mid-pass set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isHeaderVisible = this.isHeaderVisible;
        boolean isEditable = this.isEditable;
        java.lang.String title = this.title;
        boolean isRefreshing = this.isRefreshing;
        // ( !isHeaderVisible)
        boolean IsHeaderVisibleSN = false;
        // ( !isEditable)
        boolean IsEditableSN = false;

        // Each mask is one setter bit OR 0x80, so a full pass recomputes everything. Example:
        // setEditable(true) sets 0x4, and 0x4 & 0x84 is nonzero, so IsHeaderVisibleSN becomes
        // false and appBar.setEnabled(false) runs, while the 0x88 branches are skipped.
        if ((dirtyFlags & 0x84L) != 0) {

            IsHeaderVisibleSN = !(isHeaderVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            IsEditableSN = !(isEditable);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.appBar.setChecked(isEditable);
            // With isEditable true the recycler gets toVisibility(false), so its visibility and
            // appBar's checked state always take opposite values.
            this.recycler.setVisibility(VisibilityUtils.toVisibility(IsEditableSN));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.appBar.setEnabled(IsHeaderVisibleSN);
        }
        // The listener and the subtitle string do not change after construction, so they are
        // applied only on the full pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.greetingAppBar.setNavClickListener(callback1);
            this.greetingAppBar.setSubtitle(getRoot().getResources().getString(R.string.my_purchases_title));
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.greetingAppBar.setGreeting(title);
        }
        // The progress bar and the empty-state frame both take their visibility from isRefreshing,
        // so they always show or hide together.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.progressBar.setVisibility(VisibilityUtils.toVisibility(isRefreshing));
            // The empty panel shows only for an empty list, the value setHeaderVisible stores.
            this.emptyStateFrame.setVisibility(VisibilityUtils.toVisibility(isRefreshing));
        }
        // The children run last, so they apply the values this pass just handed them.
        executeBindingsOn(greetingAppBar);
        executeBindingsOn(appBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
