/*
 * Binds the class-schedule screen's views and four included layouts to state kept in fields
 * inherited from FragmentClassesScheduleBinding. Each typed setter stores its value, sets one bit
 * in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, and updates only the views whose own bit, or the full-rebind bit 0x4000, is set, before
 * running the included bindings. Four ClickHandler listeners carry ids 1 to 4 back into onClick,
 * which forwards to the view model reference when one is set.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.LayoutClassesTabsBinding;
import databinding.FragmentClassesScheduleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.widget.PullRefreshLayout;
import app.booking.events.BookingActionListener;
import app.booking.events.ClassType;
import app.booking.events.SortOrder;
import app.navigation.args.StudioScreenListener;

public class ClassesScheduleBinding extends FragmentClassesScheduleBinding implements ClickHandler.ClickListener {
    /**
     * Filled in the static block and passed to mapBindings, so the layouts at slots 8 to 11 are
     * inflated as child bindings instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    /**
     * Maps the weekPicker and swipe_refresh view ids to slots 12 and 13 of the mapped array, so
     * those views are found by id.
     */
    @Nullable
    private static final SparseIntArray sIdsToViews;
    @NonNull
    private final CoordinatorLayout coordinatorLayout2;
    @NonNull
    private final ConstraintLayout melonConstraintLo;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * The constructor creates all four listeners once, with ids 1 to 4. firstClickListener carries
     * id 1, and each mCa field carries the id in its name. They are attached only during a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener mCa2;
    @Nullable
    private final View.OnClickListener mCa3;
    @Nullable
    private final View.OnClickListener mCa4;
    /**
     * Bits 0x10 to 0x2000 come from the setters, 1 to 8 from the included bindings' change
     * handlers, and 0x4000 is the full-rebind bit. The field is read and written only inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public ClassesScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 14 matches the size of bindingIncludes. The mapped array goes to the
        // private constructor, which picks views out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, bindingIncludes, sIdsToViews));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        // Copies fields to locals so every view in this pass is bound from one read of the state,
        // even if a setter changes a field midway.
        boolean refreshing = this.refreshing;
        boolean hasNext = this.hasNext;
        boolean emptyVisible = this.emptyVisible;
        boolean loading = this.loading;
        SortOrder screenState = this.screenState;
        ClassType filterState = this.filterState;
        BookingActionListener sortOrder = this.sortOrder;
        int selectedPosition = this.selectedPosition;
        String searchQuery = this.searchQuery;

        // 0x4000 is the value invalidateAll writes, and every check below includes it. After
        // invalidateAll every view is refreshed, while a single setter refreshes only its own
        // view.
        long fullRebind = dirtyFlags & 0x4000;

        if (fullRebind != 0) {

            // The icon color and the four click listeners depend on no variable, so they are
            // applied only on a full rebind.
            contentHeader.setIcon(ViewDataBinding.getColorFromResource(this.getRoot(), R.color.transparent));
            contentHeader.setOnClick(mCa4);
            this.emptyImage.setOnClickListener(this.mCa2);
            this.emptyMessage.setOnClickListener(this.mCa3);
            this.pagerHeader.setOnClick(firstClickListener);
        }
        // Example: setSelectedPosition sets 0x200. Then 0x200 & 0x4200 is nonzero, so only
        // bottomBar's count is pushed, while 0x4080 and the other masks test zero and are skipped.
        if ((dirtyFlags & 0x4200) != 0) {
            this.bottomBar.setCount(selectedPosition);
        }
        if ((dirtyFlags & 0x4080) != 0) {
            this.bottomBar.setState(sortOrder);
        }
        if ((dirtyFlags & 0x4100) != 0) {
            this.recyclerList.setVisibility(VisibilityUtil.toVisibility(hasNext));
        }
        if ((dirtyFlags & 0x4800) != 0) {
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(loading));
        }
        // Bit 0x2000 comes from setSearchQuery, so the query string becomes emptyTitle's text.
        if ((dirtyFlags & 0x6000) != 0) {
            TextViewBindingAdapter.setText(this.emptyTitle, searchQuery);
        }
        if ((dirtyFlags & 0x4400) != 0) {
            // emptyVisible is written by setRefreshing, so that setter controls emptyMessage's
            // visibility through bit 0x400.
            this.emptyMessage.setVisibility(VisibilityUtil.toVisibility(emptyVisible));
        }
        if ((dirtyFlags & 0x4040) != 0) {
            this.footerBinding.setSelectedOption(filterState);
        }
        if ((dirtyFlags & 0x4020) != 0) {
            this.footerBinding.setSortOrder(screenState);
        }
        if ((dirtyFlags & 0x4010) != 0) {
            // refreshing is written by setEmptyVisibleFlag under bit 0x10, so that setter controls
            // progressView's visibility.
            this.progressView.setVisibility(VisibilityUtil.toVisibility(refreshing));
        }
        // The included bindings run after this binding's own views, so the values pushed into them
        // above are applied in this same pass.
        ViewDataBinding.executeBindingsOn(pagerHeader);
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(contentHeader);
        ViewDataBinding.executeBindingsOn(bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four included bindings has work queued. The
        // own flags are checked under the same lock the setters use.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pagerHeader.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.contentHeader.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any single bits, because 0x4000 alone makes every
            // check in executeBindings pass.
            this.dirtyFlags = 16384;
        }
        // The child bindings are invalidated too, so they fully rebind when executeBindings
        // reaches executeBindingsOn.
        pagerHeader.invalidateAll();
        footerBinding.invalidateAll();
        contentHeader.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    /**
     * Only property id 0 on the included binding marks this binding dirty, here with bit 4; any
     * other id returns false and schedules nothing. The three handlers below follow the same
     * pattern with bits 1, 8 and 2.
     */
    private boolean onChangeAppBarState(ErrorRetryLayoutBinding fab, int n2) {
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterFabState(CountVisibleStateBinding onInvalidated, int n2) {
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabsState(LayoutClassesTabsBinding onInvalidated, int n2) {
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorState(ClickTextBinding onInvalidated, int n2) {
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int localFieldId2) {
        // localFieldId is the slot of the observed included binding, 0 to 3, matching the count of
        // 4 passed to super. Case 0 falls out of the switch to the call after it, and unknown ids
        // return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeTabsState((LayoutClassesTabsBinding) object, localFieldId2);
            }
            case 2: {
                return this.onChangeAppBarState((ErrorRetryLayoutBinding) object, localFieldId2);
            }
            case 1: {
                return this.onChangeErrorState((ClickTextBinding) object, localFieldId2);
            }
            case 0:
        }
        return this.onChangeFilterFabState((CountVisibleStateBinding) object, localFieldId2);
    }

    @Override
    public void setSelectedPosition(int selectedPosition2) {
        // Each setter stores its value before setting its bit, then notifies with its property id
        // and requests a rebind. Bits from several calls accumulate until executeBindings clears
        // them.
        this.selectedPosition = selectedPosition2;
        synchronized (this) {
            this.dirtyFlags |= 0x200;
        }
        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setActionListener(@Nullable BookingActionListener sortOrder2) {
        // Stored in the field named sortOrder, which executeBindings passes to bottomBar.setState
        // under bit 0x80.
        this.sortOrder = sortOrder2;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setViewModelRef(@Nullable StudioScreenListener viewModel2) {
        // Bit 0x1000 is set, but the view model is read at click time in onClick, not in
        // executeBindings.
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 0x1000;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading2) {
        // Bit 0x800 drives progressBar visibility.
        this.loading = loading2;
        synchronized (this) {
            this.dirtyFlags |= 0x800;
        }
        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setHasNext(boolean hasNext2) {
        // Bit 0x100 drives recyclerList visibility.
        this.hasNext = hasNext2;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.emptyVisible = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 0x400;
        }
        this.notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setSearchQuery(@Nullable String searchQuery2) {
        this.searchQuery = searchQuery2;
        synchronized (this) {
            this.dirtyFlags |= 0x2000;
        }
        this.notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setFilterState(ClassType filterState2) {
        this.filterState = filterState2;
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setEmptyVisibleFlag(boolean emptyVisibleFlag) {
        this.refreshing = emptyVisibleFlag;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setScreenState(SortOrder screenState) {
        // The SortOrder stored here reaches footerBinding.setSortOrder under bit 0x20.
        this.screenState = screenState;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    public final void onClick(int n2, View view) {
        // n2 is the id given to each ClickHandler in the constructor. Id 1 is on pagerHeader and
        // calls onRefresh, 2 on emptyImage calls onRetry, 3 on emptyMessage calls onPageOpened,
        // and 4 on contentHeader calls onPageClosed. Each case does nothing while no view model is
        // set, and an unknown id is ignored.
        switch (n2) {
            default: {
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.onRetry();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.onRefresh();
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.onPageClosed();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = this.viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    this.viewModel.onPageOpened();
                }
            }
        }
    }

    private ClassesScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts rely on the slot layout built by mapBindings: 8 to 11 are the included
        // bindings, and 12 and 13 are the id-mapped views. The 4 is the number of observed fields
        // that onFieldChange handles.
        super(bindingComponent, root, 4, (ErrorRetryLayoutBinding) objects[10], (CountVisibleStateBinding) objects[11],
                (ImageView) objects[2], (RecyclerView) objects[6], (TextView) objects[4], (TextView) objects[3],
                (PullRefreshLayout) objects[13], (LayoutClassesTabsBinding) objects[9], (View) objects[5],
                (ClickTextBinding) objects[8], (ViewPager2) objects[12]);
        // invalidateAll at the end of the constructor replaces this -1, leaving only the
        // full-rebind bit.
        this.dirtyFlags = -1;
        // Registers each included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(contentHeader);
        setContainedBinding(bottomBar);
        // Clears the binding tag each mapped view carried from inflation, now that mapBindings has
        // found it.
        this.emptyImage.setTag(null);
        this.recyclerList.setTag(null);
        this.coordinatorLayout2 = (CoordinatorLayout) objects[0];
        this.coordinatorLayout2.setTag(null);
        this.melonConstraintLo = (ConstraintLayout) objects[1];
        this.melonConstraintLo.setTag(null);
        this.progressBar = (ProgressBar) objects[7];
        this.progressBar.setTag(null);
        this.emptyTitle.setTag(null);
        this.emptyMessage.setTag(null);
        setContainedBinding(footerBinding);
        this.progressView.setTag(null);
        setContainedBinding(pagerHeader);
        setRootTag(root);
        // Listeners are created after all views are assigned. They stay unattached until the first
        // executeBindings runs the full-rebind block.
        this.firstClickListener = new ClickHandler(this, 1);
        this.mCa3 = new ClickHandler(this, 3);
        this.mCa2 = new ClickHandler(this, 2);
        this.mCa4 = new ClickHandler(this, 4);
        // Sets the full-rebind bit and schedules the first pass, so the initial values and
        // listeners get applied.
        this.invalidateAll();
    }

    static {
        // Size 14 equals the slot count used in mapBindings. The included layouts are declared
        // under parent slots 0 and 1, and their index arrays place them at slots 11 and 8 to 10,
        // which the constructor casts to binding types.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(14);
        bindingIncludes.setIncludes(0, new String[]{"layout_filter_fab"}, new int[]{11}, new int[]{R.layout.layout_filter_fab});
        bindingIncludes.setIncludes(1, new String[]{"appbar_classes_schedule", "layout_classes_tabs", "error_retry_layout"}, new int[]{8, 9, 10}, new int[]{R.layout.appbar_classes_schedule, R.layout.layout_classes_tabs, R.layout.error_retry_layout});
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.weekPicker, 12);
        sIdsToViews.put(R.id.swipe_refresh, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
