/*
 * Binds the schedule screen. Typed setters store values in fields inherited from
 * FragmentScheduleBinding, set one bit each in mDirtyFlags and request a rebind. executeBindings
 * takes a snapshot of the bits and clears them, pushes the changed values into the header, day
 * label, month buttons, refresh layout, progress bar and two contained child bindings, then runs
 * the children's own pending bindings. Bit 0x2000 is the full-refresh bit, and the one-time work
 * behind it installs the three click callbacks. Clicks return through onClick, which dispatches on
 * the callback id to the current sessionInfo.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.view.CalendarView;
import com.myperformanceiq.yogasix.R;
import com.cyvator.widget.PullRefreshLayout;

import app.ui.actions.TaskView;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.cyvator.core.BillingPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduleBinding extends FragmentScheduleBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Progress bar whose visibility is driven by isLoading.
     */
    private final ProgressBar mboundView7;
    /**
     * Contained binding for the guest-schedule layout included at slot 10; it receives the
     * selection flag and a click callback.
     */
    private final ClickableBinding2 mboundView10;
    // Click listeners, created once in the constructor.
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // This stored bitmap has a bit for each mutable variable that affects the UI of this binding.
    // During UI update, we check if any dirty flags affect any views, and update those views accordingly.
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, includes two layouts: layout_error becomes child binding slot 9 and
        // layout_guest_schedule becomes slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_error", "layout_guest_schedule"},
                new int[]{9, 10},
                new int[]{R.layout.layout_error, R.layout.layout_guest_schedule});

        // These views carry no binding tag, so the table gives mapBindings fixed slots for them: 8
        // and 11 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.legend_layout, 8);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.calender_view, 12);
        sViewsWithIds.put(R.id.date_underline, 13);
        sViewsWithIds.put(R.id.list, 14);
    }

    public ScheduleBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes,
                        sViewsWithIds));
    }

    private ScheduleBinding(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The third argument 1 reserves one observable-field slot, the one that onFieldChange
        // handles as localFieldId 0.
        super(
                bindingComponent,
                root,
                1,
                (CalendarView) bindings[12],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[5],
                (View) bindings[13],
                (ErrorStateBinding) bindings[9],
                (ImageView) bindings[1],
                bindings[8] != null
                        ? SimpleRootBinding.bind((View) bindings[8])
                        : null,
                (RecyclerView) bindings[14],
                (TextView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (PullRefreshLayout) bindings[6],
                (TextView) bindings[11]);
        // Checks at construction that a binding component is present, because executeBindings
        // reaches getAppBindingAdapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.header.setTag(null);
        this.headerText.setTag(null);
        // Registering a child as contained makes a rebind requested by that child go through this
        // binding.
        setContainedBinding(this.navBar);
        this.backButton.setTag(null);
        this.mboundView10 = (ClickableBinding2) bindings[10];
        this.setContainedBinding(this.mboundView10);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.dayLabel.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        // Each callback is created once, tagged with the id that onClick switches on; the
        // full-refresh pass gives id 1 to backButton, id 2 to navBar and id 3 to mboundView10.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked as well, because their pending changes are applied from this
        // binding's executeBindings.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the full-refresh bit; the children are invalidated too, so their
            // views are rewritten in the same pass.
            mDirtyFlags = 8192;
        }
        navBar.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    private boolean onGuestFieldChanged(
            final ErrorStateBinding GuestField,
            final int fieldId) {
        // Only field id 0, the whole-object change, marks bit 0x1; any other property change of
        // the child is reported as not handled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGuestFieldChanged(
                        (ErrorStateBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setMonthTitle(final String SubTitle) {
        // Every setter stores its field, sets its bit under the lock shared with executeBindings,
        // notifies its BR id and requests a rebind; here subtitle, under 0x200, becomes
        // headerText's text.
        this.subtitle = SubTitle;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setWeekTitle(final String DateText) {
        // dateText under 0x2 becomes the navBar heading.
        this.dateText = DateText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setMessage(final String Message) {
        // message under 0x400 is passed to navBar.setMessage.
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String Subtitle) {
        // monthTitle under 0x1000 becomes the navBar action label.
        this.monthTitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setSessionInfo(final TaskView SessionInfo) {
        // onClick reads sessionInfo when a click arrives, so the latest value set here is the one
        // that receives the call.
        this.sessionInfo = SessionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean Loading) {
        // isRefreshing under 0x800 controls whether the navBar retry control is visible.
        this.isRefreshing = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setToday(final Boolean Today) {
        // setToday and setFilterVisible write the same field under the same bit 0x100, so
        // whichever runs last decides the next-month button's alpha and clickability.
        this.isToday = Today;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setTodayVisible(final boolean TodayVisible) {
        // isSelectionMode under 0x8 sets mboundView10's enabled flag and gives refreshLayout the
        // inverse value for its visibility.
        this.isSelectionMode = TodayVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setFilterVisible(final Boolean FilterVisible) {
        this.isToday = FilterVisible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setSelectionMode(final boolean SelectionMode) {
        // isLoading under 0x10 drives the progress bar's visibility.
        this.isLoading = SelectionMode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setEmptyText(final String EmptyText) {
        // emptyText under 0x4 becomes dayLabel's text.
        this.emptyText = EmptyText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(final Boolean Refreshing) {
        // isFilterVisible under 0x20 drives headerText's visibility, and a null Boolean unboxes to
        // false.
        this.isFilterVisible = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * The current month dims the previous-month button (bit 0x80); the last month of the range
     * comes through setFilterVisible and dims the next-month button (bit 0x100).
     */
    @Override
    public void setIsCurrentMonth(final Boolean IsCurrentMonth) {
        this.isCurrentMonth = IsCurrentMonth;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    /**
     * The description is the empty or error state's message line (bit 0x40000).
     */
    @Override
    public void setDescription(final String Description) {
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(final int callbackId, final View sourceView) {
        // Each case re-reads sessionInfo and does nothing while it is null, so clicks that arrive
        // before setSessionInfo has been called are dropped.
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                final TaskView sessionInfo = this.sessionInfo;
                final boolean sessionInfoJavaLangObjectNull = sessionInfo != null;

                if (sessionInfoJavaLangObjectNull) {

                    sessionInfo.showLoading();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final TaskView sessionInfo = this.sessionInfo;
                final boolean sessionInfoJavaLangObjectNull = sessionInfo != null;

                if (sessionInfoJavaLangObjectNull) {

                    sessionInfo.onDataChanged();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final TaskView sessionInfo = this.sessionInfo;
                final boolean sessionInfoJavaLangObjectNull = sessionInfo != null;

                if (sessionInfoJavaLangObjectNull) {

                    sessionInfo.hideLoading();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits under the lock lets setters that run during this pass schedule
            // another one instead of being lost.
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        final String DateText = this.dateText;
        final String emptyText = this.emptyText;
        final boolean selectionMode = this.isSelectionMode;
        final boolean loading = this.isLoading;
        final Boolean filterVisible = this.isFilterVisible;
        final Boolean todayVisible = this.isCurrentMonth;
        final Boolean today = this.isToday;
        final String subtitle1 = this.subtitle;
        final String message = this.message;
        final boolean refreshing1 = ViewDataBinding.safeUnbox(this.isRefreshing);
        final String monthTitle = this.monthTitle;

        // Example: with isSelectionMode true this is false, and refreshLayout's visibility takes
        // that value while mboundView10 receives true; it is computed only when bit 0x8 or 0x2000
        // is set.
        final boolean selectionModeLetFalse = (dirtyFlags & 0x2008L) != 0 ? !selectionMode : false;
        final boolean filterVisibleValue = (dirtyFlags & 0x2020L) != 0
                ? ViewDataBinding.safeUnbox(filterVisible) : false;

        final long todayVisibleFlags = dirtyFlags & 0x2080L;
        final float halfAlpha = 0.5F;
        float todayVisiblePropertyValueFloat2;
        boolean todayVisibleObjectTrueIntLetNot;
        if (todayVisibleFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null isCurrentMonth leaves the
            // previous-month button at alpha 1.0 and clickable.
            final boolean todayVisibleObjectTrueInt = ViewDataBinding.safeUnbox(todayVisible);
            if (todayVisibleFlags != 0) {
                dirtyFlags |= todayVisibleObjectTrueInt ? 0x20000L : 0x10000L;
            }
            // Example: isCurrentMonth true gives alpha 0.5 and makes the button non-clickable,
            // while false gives alpha 1.0 and makes it clickable.
            todayVisiblePropertyValueFloat2 = todayVisibleObjectTrueInt ? 0.5F : 1.0F;
            todayVisibleObjectTrueIntLetNot = ViewDataBinding.safeUnbox(!todayVisibleObjectTrueInt);
        } else {
            todayVisibleObjectTrueIntLetNot = false;
            todayVisiblePropertyValueFloat2 = 0.0F;
        }

        final long todayFlags = dirtyFlags & 0x2100L;
        boolean todayObjectTrueIntLetNot;
        float todayObjectTrueIntConditionalValueFloat1;
        if (todayFlags != 0) {
            final boolean todayObjectTrueInt = ViewDataBinding.safeUnbox(today);
            if (todayFlags != 0) {
                dirtyFlags |= todayObjectTrueInt ? 0x8000L : 0x4000L;
            }
            // The next-month button follows the same rule from isToday: true gives halfAlpha 0.5
            // and no clicks, while false or null gives 1.0 and clicks.
            todayObjectTrueIntConditionalValueFloat1 = !todayObjectTrueInt ? 1.0F : halfAlpha;
            todayObjectTrueIntLetNot = ViewDataBinding.safeUnbox(!todayObjectTrueInt);
        } else {
            todayObjectTrueIntLetNot = false;
            todayObjectTrueIntConditionalValueFloat1 = 0.0F;
        }

        // One-time work on a full refresh: the header flags set through the ViewBindings adapters
        // and the three callbacks, which are final and need no rebinding after this.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.header, false, true, false,
                    false, false);
            this.navBar.setClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
            this.mboundView10.setClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, subtitle1);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.headerText.setVisibility(VisibilityUtil.toVisibility(
                    filterVisibleValue));
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.navBar.setHeading(DateText);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.navBar.setMessage(message);
        }
        // Both message and description feed navBar.setMessage; on a full refresh both blocks run,
        // and description is applied second, so it is the value left showing.
        if ((dirtyFlags & 0x42000L) != 0) {
            this.navBar.setMessage(this.description);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.navBar.setActionLabel(monthTitle);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.navBar.setRetryVisible(refreshing1);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.mboundView10.setEnabledFlag(selectionMode);
            this.refreshLayout.setVisibility(VisibilityUtil.toVisibility(
                    selectionModeLetFalse));
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.mboundView7.setVisibility(VisibilityUtil.toVisibility(
                    loading));
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            TextViewBindingAdapter.setText(this.dayLabel, emptyText);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            // View.setAlpha exists from API 11 onward, hence the version check; clickability is
            // set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.prevButton.setAlpha(todayVisiblePropertyValueFloat2);
            }
            this.prevButton.setClickable(todayVisibleObjectTrueIntLetNot);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.nextButton.setAlpha(todayObjectTrueIntConditionalValueFloat1);
            }
            this.nextButton.setClickable(todayObjectTrueIntLetNot);
        }
        // The children run their pending bindings after this pass has pushed the new values into
        // them, so both levels update in the same pass.
        ViewDataBinding.executeBindingsOn(this.navBar);
        ViewDataBinding.executeBindingsOn(this.mboundView10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
