/*
 * Abstract binding base for the classes schedule screen. It keeps the screen's fixed views and
 * included bindings, and stores bound state in protected fields that subclasses fill through the
 * abstract setters. A few concrete properties write straight to views: the selected tab and title
 * forward to the tabs row and the pager header, and the reset-date flag toggles a view found by
 * id. Those three therefore take effect as soon as they are set.
 */
package databinding;

import app.ui.binding2.ClickTextBinding;
import app.ui.binding2.CountVisibleStateBinding;
import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.LayoutClassesTabsBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.booking.events.BookingActionListener;
import app.booking.events.ClassType;
import app.booking.events.SortOrder;
import app.navigation.args.StudioScreenListener;

/**
 * Holds the list screen views, including the included header, bottom bar and footer bindings, plus
 * the state set through the abstract setters below.
 */
public abstract class FragmentClassesScheduleBinding extends ViewDataBinding {

    @NonNull
    public final ErrorRetryLayoutBinding contentHeader;
    @NonNull
    public final CountVisibleStateBinding bottomBar;
    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final android.widget.TextView emptyTitle;
    @NonNull
    public final android.widget.TextView emptyMessage;
    @NonNull
    public final com.cyvator.widget.PullRefreshLayout refreshLayout;
    @NonNull
    public final LayoutClassesTabsBinding footerBinding;
    @NonNull
    public final View progressView;
    @NonNull
    public final ClickTextBinding pagerHeader;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The field names differ from the setter names and types (setFilterState, setActionListener,
     * setScreenState), so match a setter to its field by type.
     */
    @Nullable
    protected ClassType filterState;
    @Nullable
    protected BookingActionListener sortOrder;
    @Nullable
    protected StudioScreenListener viewModel;
    @Nullable
    protected SortOrder screenState;
    /**
     * These flags start false and selectedPosition starts at 0. The getters below return those
     * defaults until a subclass setter stores a value.
     */
    protected boolean loading;
    protected boolean emptyVisible;
    protected boolean hasNext;
    protected int selectedPosition;
    @Nullable
    protected String searchQuery;
    protected boolean refreshing;

    /**
     * This is the only state with a getter, and it reflects the last value set through
     * setEmptyVisibleFlag.
     */
    public boolean isEmptyVisible() {
        return this.emptyVisible;
    }

    public abstract void setSelectedPosition(int selectedPosition);

    public abstract void setActionListener(@Nullable BookingActionListener actionListener);

    public abstract void setViewModelRef(@Nullable StudioScreenListener viewModelRef);

    public abstract void setLoading(boolean loading);

  public boolean isLoading() {
    return loading;
  }

    public abstract void setHasNext(boolean hasNext);

  public boolean getHasNext() {
    return hasNext;
  }

    public abstract void setRefreshing(boolean refreshing);

  public boolean getRefreshing() {
    return refreshing;
  }

    public abstract void setSearchQuery(@Nullable String searchQuery);

  @Nullable public String getSearchQuery() {
    return searchQuery;
  }

    public abstract void setFilterState(@Nullable ClassType filterState);

    public abstract void setEmptyVisibleFlag(boolean emptyVisibleFlag);

    public abstract void setScreenState(@Nullable SortOrder screenState);

    /**
     * A plain field, not one of the abstract-setter fields. Only setResetDatePickerVisible changes
     * it, and it starts false.
     */
    protected boolean resetDatePickerVisible;

    /** The shortcut back to the current week; it has no binding tag, so it is looked up by id. */
    @NonNull
    public View getResetDateView() {
        // The view is looked up again on every call by searching the root's hierarchy.
        return getRoot().findViewById(com.myperformanceiq.yogasix.R.id.reset_date_view);
    }

    public boolean getResetDatePickerVisible() {
        return resetDatePickerVisible;
    }

    /** Shows or hides the reset-date view. */
    public void setResetDatePickerVisible(boolean visible) {
        resetDatePickerVisible = visible;
        // The field and the view change together, so getResetDatePickerVisible matches what is
        // shown. GONE also frees the view's space.
        getResetDateView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The selected tab is the tabs row's selected option. */
    @Nullable
    public ClassType getSelectedTab() {
        // No field backs the tab here. Reads and writes go to footerBinding, so a tab set on
        // either binding is seen through both.
        return footerBinding.getSelectedOption();
    }

    public void setSelectedTab(@Nullable ClassType selectedTab) {
        footerBinding.setSelectedOption(selectedTab);
    }

    /**
     * Written only by setTitle below, which also pushes the value to the header.
     */
    @Nullable
    protected String title;

    @Nullable
    public String getTitle() {
        return title;
    }

    /** The title (the shown month) is the pager header's text. */
    public void setTitle(@Nullable String title) {
        this.title = title;
        // The field is stored first, and a null title is passed on unchanged to the header.
        pagerHeader.setText(title);
    }

    /**
     * The views are passed in from the layout and are fixed for the binding's lifetime.
     */
    protected FragmentClassesScheduleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , ErrorRetryLayoutBinding contentHeader, CountVisibleStateBinding bottomBar, android.widget.ImageView emptyImage
            , androidx.recyclerview.widget.RecyclerView recyclerList, android.widget.TextView emptyTitle, android.widget.TextView emptyMessage
            , com.cyvator.widget.PullRefreshLayout refreshLayout, LayoutClassesTabsBinding footerBinding, View progressView
            , ClickTextBinding pagerHeader, androidx.viewpager2.widget.ViewPager2 viewPager) {
        // The field count tells ViewDataBinding how many observable fields this layout tracks. The
        // views are assigned after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHeader = contentHeader;
        this.bottomBar = bottomBar;
        this.emptyImage = emptyImage;
        this.recyclerList = recyclerList;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.refreshLayout = refreshLayout;
        this.footerBinding = footerBinding;
        this.progressView = progressView;
        this.pagerHeader = pagerHeader;
        this.viewPager = viewPager;
    }

}
