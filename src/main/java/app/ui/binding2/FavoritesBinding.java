/*
 * Binds a favorites screen: a list inside a coordinator, plus an included greeting app bar and an
 * included error layout. The enabled flag shows the list and hides the retry control. The value
 * kept in mRefreshing chooses between empty-list strings and generic-error strings for the error
 * layout, and the title becomes the app bar greeting. Setters mark dirty bits and request a
 * rebind. executeBindings pushes the chosen values into the included bindings and then executes
 * them, and clicks are forwarded to a RationaleCallback item.
 */
package app.ui.binding2;

import databinding.FragmentManageFavoritesBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtil;

import callback.ClickListener;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.RationaleCallback;

public class FavoritesBinding extends FragmentManageFavoritesBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Inside the coordinator at slot 1, layout_greeting_appbar fills slot 3 and layout_error
        // fills slot 4; because sViewsWithIds is null, no id-only views are looked up.
        sIncludes.setIncludes(1, new String[] {"layout_greeting_appbar", "layout_error"}, new int[] {3, 4},
                new int[] {R.layout.layout_greeting_appbar, R.layout.layout_error});
        sViewsWithIds = null;
    }

    private final android.widget.FrameLayout rootFrame;
    private final GreetingAppbarBinding appBarBinding;
    private final ErrorStateBinding errorBinding;
    private final android.view.View.OnClickListener manageListener;
    private final android.view.View.OnClickListener retryListener;

    public FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the included bindings are linked as children but not observed, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.coordinator.setTag(null);
        this.list.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.appBarBinding = (GreetingAppbarBinding) bindings[3];
        this.setContainedBinding(appBarBinding);
        this.errorBinding = (ErrorStateBinding) bindings[4];
        this.setContainedBinding(errorBinding);
        this.setRootTag(root);
        // Id 1 forwards to onAction and id 2 to onRationaleShown; the first becomes the app bar
        // nav listener and the second the error click listener.
        this.manageListener = new ClickListener(this, 1);
        this.retryListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setItem(RationaleCallback item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the item is read only when a click
            // arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        // The value is kept in mRefreshing, which executeBindings reads to choose the strings
        // under mask 0x28.
        this.mRefreshing = visible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        // This only stores into mVisible: it sets no dirty bit, requests no rebind, and
        // executeBindings does not read mVisible.
        this.mVisible = refreshing;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                RationaleCallback viewModel = this.mItem;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null item makes the click do nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAction();
                }
                break;
            }
            case 2: {
                RationaleCallback viewModel = this.mItem;
                boolean viewModelJavaLangObjectNull = false;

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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean f = this.mEnabled;
        java.lang.String t = this.mTitle;
        boolean f1 = this.mRefreshing;
        // f2 is the inverse of enabled and is computed only when the enabled bit or the
        // full-invalidation bit is set. For example, setEnabled(false) gives f2 true, so the list
        // gets the visibility for false and the retry control is made visible.
        boolean f2 = (dirtyFlags & 0x22L) != 0 ? !f : false;
        java.lang.String actionLabel = null;
        java.lang.String s;
        java.lang.String textPlaceholder;

        // Mask 0x28 is the mRefreshing bit or full invalidation. With mRefreshing true, the
        // empty-favorites title and subtitle are loaded and actionLabel stays null; otherwise the
        // generic error title and subtitle plus the retry label are loaded.
        if ((dirtyFlags & 0x28L) != 0) {
            if (f1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            s = getRoot().getResources().getString(f1 ? R.string.empty_favorites_subtitle : R.string.error_generic_subtitle);
            if (!f1) {
                actionLabel = getRoot().getResources().getString(R.string.button_title_retry);
            }
            textPlaceholder = getRoot().getResources().getString(f1 ? R.string.empty_favorites_title : R.string.error_generic_title);
        } else {
            // Here the strings stay null, but they are applied only under the same mask, so no
            // view receives these nulls.
            textPlaceholder = null;
            s = null;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            this.list.setVisibility(VisibilityUtil.toVisibility(f));
            this.errorBinding.setRetryVisible(f2);
        }
        // Set once per full invalidation: both listeners, plus the fixed manage-favorites subtitle
        // read from resources at that time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.appBarBinding.setNavClickListener(this.manageListener);
            this.appBarBinding.setSubtitle(((getRoot().getResources()).getString(R.string.manage_favorites)));
            this.errorBinding.setClickListener(this.retryListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.appBarBinding.setGreeting(t);
        }
        // Passes the three strings chosen above to the error binding; when mRefreshing is true,
        // setHeading receives a null actionLabel.
        if ((dirtyFlags & 0x28L) != 0) {
            this.errorBinding.setHeading(actionLabel);
            this.errorBinding.setMessage(s);
            this.errorBinding.setActionLabel(textPlaceholder);
        }
        // The children run after their setters, so the values pushed above are applied in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.appBarBinding);
        ViewDataBinding.executeBindingsOn(this.errorBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x20, which lies in every mask tested in
                // executeBindings, and invalidates both included bindings.
                this.dirtyFlags = 0x20L;
        }
        this.appBarBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        this.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
