/*
 * Binds a studio-location screen with a map, a search card, two recycler views, an action button
 * and an included location prompt. Four flags and an ActionListener come in through typed setters,
 * each setting one dirty bit. executeBindings snapshots the bits and applies only the visibility
 * changes whose mask matches. A full rebind also configures the map through the binding
 * component's adapters and attaches the button's click listener. No observable objects are
 * registered, so rebinds start only from the setters and invalidateAll.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentStudiosBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.RationaleCallback;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import app.navigation.args.ActionListener;

public class LocationCarouselBinding extends FragmentStudiosBinding implements ClickHandler.Listener {

    /**
     * Nine slots: the root at 0, bound views at 1 to 4, the include at 5 and id-only views at 6 to
     * 8, matching the indices read in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_location_prompt"}, new int[] {5}, new int[] {R.layout.layout_location_prompt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 6);
        sViewsWithIds.put(R.id.search_edit_text, 7);
        sViewsWithIds.put(R.id.carousel_recycler_view, 8);
    }
    // views
    private final android.view.View.OnClickListener mCallback;
    /**
     * Held here because the superclass constructor takes no parameter for the prompt, the root
     * container or the button.
     */
    private final ItemBinding2 mLocationPrompt;
    private final android.widget.FrameLayout mContainer;
    private final android.widget.Button mActionButton;

    public LocationCarouselBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LocationCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local field slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (CoordinatorLayout) bindings[2]
            , (MapView) bindings[1]
            , (MaterialCardView) bindings[6]
            , (TextInputEditText) bindings[7]
            , (RecyclerView) bindings[4]
        );
        // Fails at construction rather than at the first bind if no binding component was
        // supplied, since executeBindings calls getAppBindingAdapters on it.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.coordinator.setTag(null);
        this.mapView.setTag(null);
        this.mLocationPrompt = (ItemBinding2) bindings[5];
        this.setContainedBinding(mLocationPrompt);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mActionButton = (Button) bindings[3];
        this.mActionButton.setTag(null);
        this.suggestionsList.setTag(null);
        // listeners
        this.setRootTag(root);
        // Single listener with id 1, attached to mActionButton on a full rebind.
        mCallback = new ClickHandler(this, 1);
        // initialize
        this.invalidateAll();
    }

    // callback impls
    @Override
    public final void onClick(int viewId, View view) {
        // Read at click time, so a null item makes the click a no-op.
        ActionListener __item1 = item;
        if (__item1 != null) {
            __item1.onAction2();
        }
    }

    @Override
    public void setSearching(boolean searching) {
        this.searching = searching;
        // Bit layout: 0x1 searching, 0x2 item, 0x4 loading, 0x8 refreshing, 0x10 full rebind. Each
        // mask in executeBindings pairs one bit with 0x10.
        synchronized(this) { this.mDirtyFlags |= 0x1L; }
        this.notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setItem(ActionListener item) {
        this.item = item;
        synchronized(this) { this.mDirtyFlags |= 0x2L; }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) { this.mDirtyFlags |= 0x4L; }
        this.notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized(this) { this.mDirtyFlags |= 0x8L; }
        this.notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the location prompt still has work.
        synchronized (this) { if (mDirtyFlags != 0) return true; }

        if (mLocationPrompt.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x10 is included in every mask below, so a full rebind reapplies all visibilities, the
        // map setup and the listener.
        synchronized (this) { mDirtyFlags = 0x10L; }

        mLocationPrompt.invalidateAll();
        requestRebind();
    }

    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int fieldId) {
        // Nothing is registered for observation, so no change event can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        {
            // Snapshot and clear under the lock, so setter calls during this pass schedule a new
            // one.
            synchronized (this) { dirtyFlags = mDirtyFlags;  mDirtyFlags = 0;}
        }

        // externals
        final boolean searching = this.searching;
        final ActionListener item = this.item;
        final boolean loading = this.loading;
        final boolean refreshing = this.refreshing;

        // values
        boolean mapVisible = false;
        // Mask 0x18 means refreshing changed or a full rebind; otherwise map visibility
        // are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (refreshing) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // search results replace the map while refreshing
            mapVisible = !refreshing;
        }

        // Example: setRefreshing(true) leaves 0x8, so mapVisible is false and both the coordinator
        // and the map view are hidden. setSearching alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            this.coordinator.setVisibility(VisibilityUtil.toVisibility(mapVisible));
            this.mapView.setVisibility(VisibilityUtil.toVisibility(mapVisible));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs once per full rebind, passing these fixed boolean arguments to the adapter.
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.mapView, false, true, false, false, false);
            this.mActionButton.setOnClickListener(mCallback);
        }
        // The prompt receives the same ActionListener on an item change or a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mLocationPrompt.setItem(item);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The button and the prompt share one visibility, driven by loading.
            this.mActionButton.setVisibility(VisibilityUtil.toVisibility(loading));
            // the location prompt shows while the screen asks for the location permission
            this.mLocationPrompt.getRoot().setVisibility(VisibilityUtil.toVisibility(loading));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only searching decides whether resultsList shows.
            this.resultsList.setVisibility(VisibilityUtil.toVisibility(searching));
        }

        // Lets the prompt apply its new item and visibility-related state before this pass
        // returns.
        executeBindingsOn(mLocationPrompt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
