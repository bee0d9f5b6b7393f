/*
 * Binds a home-screen card whose content switches with a LoadState: a list, a shimmer placeholder,
 * empty and count texts, and an included item_error_retry child binding. Each of the four setters
 * sets one dirty bit and requests a rebind. executeBindings checks each bit together with the
 * full-rebind bit 0x10. It sets view visibility from the load state and forwards the presenter,
 * count, adapter and index to the child binding, then runs the child's pending bindings.
 * invalidateAll and hasPendingBindings cover the child as well.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VisibilityUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.mvp.LoadState;
import home.view.HomeScreenView;

public class CardBinding2 extends ItemHomeOffersModuleBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final MaterialCardView cardView;
    
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    
    @Nullable
    private final CounterBindingBase errorRetryBinding;
    
    /**
     * Bits: 0x1 adapter, 0x2 index, 0x4 count, 0x8 presenter and 0x10 full rebind.
     */
    private long dirtyFlags = -1L;
    
    public CardBinding2(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // Seven slots: 0 card, 1 container, 2 and 3 texts, 4 list, 5 shimmer and 6 the included
        // child binding.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 7,
                includes, viewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    
    @Override
    public void setAdapter(@Nullable HomeScreenView adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    
    @Override
    public void setPresenter(@Nullable LoadState Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeScreenView adapter = this.adapter;
        int index = this.index;
        int count = this.count;
        LoadState presenter = this.presenter;
        
        // Each mask pairs one setter's bit with 0x10. After setIndex alone the flags are 0x2, and
        // only 0x2 & 0x12 is non-zero, so the child receives just setLimit.
        final long androidTmpLongInjectedVar1 = dirtyFlags1 & 0x11L;
        final boolean adapterJavaLangObjectNull = androidTmpLongInjectedVar1 != 0;
        
        final long androidTmpLongInjectedVar2 = dirtyFlags1 & 0x12L;
        final boolean indexJavaLangObjectNull = androidTmpLongInjectedVar2 != 0;
        
        final long androidTmpLongInjectedVar4 = dirtyFlags1 & 0x14L;
        final boolean countJavaLangObjectNull = androidTmpLongInjectedVar4 != 0;
        
        final long androidTmpLongInjectedVar3 = dirtyFlags1 & 0x18L;
        final boolean presenterJavaLangObjectNull = androidTmpLongInjectedVar3 != 0;
        // Both values stay false unless the presenter bit or a full rebind is set, and they are
        // read only inside that same condition.
        boolean showList = false;
        boolean showError = false;
        
        if (presenterJavaLangObjectNull) {
            // A null presenter matches neither state, so every view driven by these two values
            // receives toVisibility(false).
            showList = presenter == LoadState.LOADING;
            showError = presenter == LoadState.DATA;
        }
        if (presenterJavaLangObjectNull) {
            list.setVisibility(VisibilityUtil.toVisibility(showError));
            // The load state is also handed to the child binding as its view model.
            errorRetryBinding.setViewModel(presenter);
            shimmerLayout.setVisibility(VisibilityUtil.toVisibility(showList));
            emptyText.setVisibility(VisibilityUtil.toVisibility(showError));
            countText.setVisibility(VisibilityUtil.toVisibility(showError));
        }
        if (countJavaLangObjectNull) {
            errorRetryBinding.setCount(count);
        }
        if (adapterJavaLangObjectNull) {
            errorRetryBinding.setItem(adapter);
        }
        if (indexJavaLangObjectNull) {
            errorRetryBinding.setLimit(index);
        }
        // The child runs after the values above have been pushed to it, so it binds them in this
        // same pass.
        executeBindingsOn(errorRetryBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding pending too.
        if (errorRetryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so setting only this bit makes the next
            // pass run every branch.
            dirtyFlags = 0x10L;
        }
        errorRetryBinding.invalidateAll();
        requestRebind();
    }
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in the container at slot 1, and its binding is mapped to slot 6.
        includes.setIncludes(1, new String[]{"item_error_retry"}, new int[]{6}, new int[]{
                R.layout.item_error_retry});
        viewsWithIds = null;
    }
    
    private CardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The parent receives slot 1 as the container, slot 4 as the list and slots 3 and 2 as its
        // two texts, in that order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);
        this.list.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.errorRetryBinding = (CounterBindingBase) bindings[6];
        setContainedBinding(errorRetryBinding);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[5];
        this.shimmerLayout.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
