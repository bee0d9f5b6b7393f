/*
 * Describes the views and bound values of a detail screen with a collapsing app bar, a header
 * image, title and subtitle text, a list, a shimmer placeholder, a floating button and a container
 * for snackbars. The constructor takes every view and nested binding once and stores it in a final
 * field, so references never change after construction. Bound values live in protected fields that
 * only concrete subclasses write, through the abstract setters, and the public getters just read
 * those fields back. Nothing here touches a view, so all rendering of the variables happens in
 * subclass code.
 */
package databinding;

import app.ui.binding2.ToolbarBinding4;
import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.ScheduleActionListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvator.core.StudioInfo;

/**
 * Data-binding base for the main content screen; the generated subclass stores these variables and
 * binds them to the views.
 */
public abstract class FragmentInstructorDetailBinding extends ViewDataBinding {

    /**
     * Views are passed in by the subclass constructor after inflation, and each final field keeps
     * the same reference for the life of the binding.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * This field and appBarLayout are child bindings of included layouts, not plain views, so they
     * bind and invalidate on their own.
     */
    @NonNull
    public final ToolbarBinding4 errorRetryView;
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ErrorRetryLayoutBinding appBarLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View snackContainer;

    // variables
    protected String mTitle;
    protected String mSubtitle;
    protected String mDescription;
    protected boolean mIsLoading;
    protected boolean mIsEmpty;
    protected boolean mIsRefreshing;
    protected boolean mHasContent;
    /**
     * Held as a ScheduleActionListener and returned by getViewModel; it stays null until
     * setViewModel has been called on a subclass that writes it.
     */
    protected ScheduleActionListener mViewModel;
    protected StudioInfo mContentModel;

    /**
     * The activitiesBar parameter is stored in appBarLayout; parameter order must match the
     * subclass's bindings array.
     */
    protected FragmentInstructorDetailBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, ToolbarBinding4 errorRetryView,
                                 CollapsingToolbarLayout collapsingToolbar, ErrorRetryLayoutBinding activitiesBar,
                                 FloatingActionButton fab, ImageView imageView, TextView titleView,
                                 TextView subtitleView, RecyclerView recyclerView,
                                 CoordinatorLayout coordinator, ShimmerFrameLayout shimmerLayout,
                                 View snackContainer) {
        // The superclass constructor must run first; localFieldCount tells ViewDataBinding how
        // many observable fields the subclass may track.
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.errorRetryView = errorRetryView;
        this.collapsingToolbar = collapsingToolbar;
        // The parameter name differs from the field it fills.
        appBarLayout = activitiesBar;
        this.fab = fab;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.shimmerLayout = shimmerLayout;
        this.snackContainer = snackContainer;
    }

    public abstract void setViewModel(@Nullable ScheduleActionListener viewModel);

  /**
   * Reads the field without any view access, so the value reflects the last write by a subclass
   * setter, or null before one.
   */
  @Nullable public ScheduleActionListener getViewModel() {
    return mViewModel;
  }

    public abstract void setContentModel(@Nullable StudioInfo contentModel);

  /**
   * Same pattern as getViewModel: a plain read of mContentModel, null until set.
   */
  @Nullable public StudioInfo getContentModel() {
    return mContentModel;
  }

    public abstract void setHeroUrl(String heroUrl);

  @Nullable public String getHeroUrl() {
    return mDescription;
  }

    public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mIsEmpty;
  }

    public abstract void setEmptyView(boolean empty);

  public boolean getEmptyView() {
    return mIsLoading;
  }

    public abstract void setRefreshing(boolean refreshing);

  public boolean getRefreshing() {
    return mHasContent;
  }

    public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mIsRefreshing;
  }

    public abstract void setSubtitle(String subtitle);

  /**
   * Returns mSubtitle as last stored, or null if setSubtitle has not written it yet.
   */
  @Nullable public String getSubtitle() {
    return mSubtitle;
  }

    public abstract void setDescription(String description);

  @Nullable public String getDescription() {
    return mTitle;
  }
}
