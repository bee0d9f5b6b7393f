/*
 * Binds an instructor detail header screen: hero image, title, subtitle, favorite fab, list,
 * progress and shimmer views, plus included error/retry and app bar layouts. Each typed setter
 * stores a value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose masks they hit. Every mask
 * contains the 0x800 full-rebind bit, so invalidateAll refreshes everything. Changes inside the
 * two includes arrive through onFieldChange, and fab clicks go through a ClickDispatcher to
 * onClick, which calls the current view model.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import databinding.FragmentInstructorDetailBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.ScheduleActionListener;
import app.ui.binding.VisibilityUtils;
import app.ui.binding.ViewBindings;
import callback.ClickDispatcher;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.StudioInfo;

/**
 * Fields not declared here, such as the views and the m-prefixed variables, come from the
 * superclass. ClickHandler lets the dispatcher with source id 1 call back into onClick.
 */
public class DetailHeaderBinding extends FragmentInstructorDetailBinding implements ClickDispatcher.ClickHandler {
    
    /**
     * Static layout maps shared by all instances, so mapBindings always resolves views into the
     * same 14 slots.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    /**
     * Views that have ids but no binding expressions, placed in slots 12 and 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The superclass has no field for this view; only its visibility is bound, opposite to the
     * list.
     */
    private final ProgressBar mProgress;
    
    // views
    @NonNull
    private final ConstraintLayout mContainer;
    
    // listeners
    private final View.OnClickListener mCallback;
    
    // Dirty flag value: 0x1 error include, 0x2 appbar include, 0x4..0x400 variables, 0x800 full rebind
    private long mDirtyFlags = -1L;
    
    static {
        // Fourteen slots, matching the count passed to mapBindings in the public constructor.
        sIncludes = new IncludedLayouts(14);
        // Slot 0, the root coordinator, includes the error/retry layout, whose binding lands in
        // slot 11 and becomes errorRetryView.
        sIncludes.setIncludes(
            0,
            new String[] {"error_retry_layout"},
            new int[] {11},
            new int[] {R.layout.error_retry_layout}
        );
        // Slot 1, the collapsing toolbar, includes the app bar layout, whose binding lands in slot
        // 10.
        sIncludes.setIncludes(
            1,
            new String[] {"appbar_collapsing_toolbar"},
            new int[] {10},
            new int[] {R.layout.appbar_collapsing_toolbar}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.snack_container, 13);
    }
    public DetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns views and include bindings indexed
        // by slot, and the private constructor hands them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observed fields that onFieldChange switches on: 0 for
        // the error include and 1 for the app bar include. The casts must match the slot maps
        // above; slot 10, for example, is a binding, not a view.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[12]
            , (ToolbarBinding4) bindings[10]
            , (CollapsingToolbarLayout) bindings[1]
            , (ErrorRetryLayoutBinding) bindings[11]
            , (FloatingActionButton) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (ShimmerFrameLayout) bindings[4]
            , (View) bindings[13]
            );
        // executeBindings reaches the app and image binding adapters through mBindingComponent, so
        // a missing component is rejected here and does not fail at the first bind.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        // Registers the include as a child, so it is invalidated, bound and checked for pending
        // work together with this binding.
        setContainedBinding(this.errorRetryView);
        // Clears the tags that the layout used so mapBindings could find the views, which leaves
        // the tags free for other uses.
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.appBarLayout);
        this.fab.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinator.setTag(null);
        // Slots 3 and 9 have no parameter in the superclass constructor, so they are kept
        // privately here.
        this.mContainer = (ConstraintLayout) bindings[3];
        this.mContainer.setTag(null);
        this.mProgress = (ProgressBar) bindings[9];
        this.mProgress.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickDispatcher(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in, because 0x800 is part of every
                // mask executeBindings tests and the single bits add nothing after a full
                // invalidate.
                mDirtyFlags = 0x800L;
        }
        // The includes keep their own flags, so they have to be invalidated separately.
        errorRetryView.invalidateAll();
        appBarLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts, even when this binding's own flags are clear.
        if (errorRetryView.hasPendingBindings()) {
            return true;
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The value is stored in mDescription, which executeBindings passes to the image loader as the
     * hero URL under mask 0x880.
     */
    @Override
    public void setHeroUrl(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // This only notifies observers of the property change; the views update when the requested
        // rebind runs.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Stored in mSubtitle and written to subtitleView under mask 0x808.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    /**
     * The value goes to mIsEmpty, which executeBindings reads as loading. Under masks 0xc00 and
     * 0xc10, true turns the app bar include inactive and keeps the header solid.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mIsEmpty = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    /**
     * Only the favorite and request-in-progress states are read, under mask 0x820, and a null
     * model gives the favorite icon with the fab disabled.
     */
    @Override
    public void setContentModel(@Nullable StudioInfo ContentModel) {
        this.mContentModel = ContentModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    /**
     * Stored in mTitle and written to titleView under mask 0x840.
     */
    @Override
    public void setDescription(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    /**
     * onClick reads mViewModel when the fab is tapped, so a new model takes effect on the next tap
     * without any view update.
     */
    @Override
    public void setViewModel(@Nullable ScheduleActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Stored in mIsLoading and read as empty. True hides the title, subtitle and fab, shows the
     * shimmer and, when not loading, makes the header solid.
     */
    @Override
    public void setEmptyView(boolean Empty) {
        this.mIsLoading = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    /**
     * Stored in mHasContent and read as refreshing. Under mask 0x804, true shows the progress bar
     * and hides the list.
     */
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mHasContent = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
     * Stored in mIsRefreshing and read as hasContent. Under mask 0x910, the fab is visible only
     * when this is true and empty is false.
     */
    @Override
    public void setHasContent(boolean HasContent) {
        this.mIsRefreshing = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order fixed in the constructor: 0 is the error include and 1
        // the app bar include. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((ErrorRetryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeState((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderState(ErrorRetryLayoutBinding HeaderState, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeState(ToolbarBinding4 IncludeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ScheduleActionListener viewModel = mViewModel;

        // If no view model is set, the tap does nothing. sourceId is not checked because only the
        // dispatcher with id 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActionTriggered();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a setter that runs during binding
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean refreshing = mHasContent;
        String subtitle = mSubtitle;
        boolean empty = mIsLoading;
        StudioInfo contentModel = mContentModel;
        String title = mTitle;
        String imageUrl = mDescription;
        boolean hasContent = mIsRefreshing;
        boolean loading = mIsEmpty;
        // Computed only when refreshing or a full rebind is pending. Otherwise it stays false, but
        // it is never applied then, since its views use the same 0x804 mask.
        boolean notRefreshing = (dirtyFlags & 0x804L) != 0 ? !refreshing : false;
        // Mask 0x910 covers a full rebind, hasContent or empty; notEmpty drives the visibility of
        // the title, subtitle and fab.
        long emptyFlags = dirtyFlags & 0x910L;
        boolean notEmpty;
        if (emptyFlags != 0) {
            notEmpty = !empty;
            if (emptyFlags != 0) {
                // Records the branch taken in bits above 0x800, which no later mask tests.
                dirtyFlags |= notEmpty ? 0x2000L : 0x1000L;
            }
        } else {
            notEmpty = false;
        }
        long contentModelFlags = dirtyFlags & 0x820L;
        // The header starts solid, and only the not-loading branch below can change that.
        boolean showSolidHeader = true;
        boolean fabEnabled;
        Drawable favoriteIcon;
        if (contentModelFlags != 0) {
            boolean requestInProgress;
            boolean favorite;
            // A null model counts as neither favorite nor busy.
            if (contentModel != null) {
                requestInProgress = contentModel.isRequestInProgress();
                favorite = contentModel.isFavorite();
            } else {
                favorite = false;
                requestInProgress = false;
            }
            if (contentModelFlags != 0) {
                dirtyFlags |= favorite ? 0x200000L : 0x100000L;
            }
            // The fab is disabled while the model reports a request in progress.
            fabEnabled = !requestInProgress;
            Context context;
            int iconRes;
            // A favorite gets ic_unfavorite and a non-favorite gets ic_favorite, both resolved
            // with the fab's context.
            if (favorite) {
                context = fab.getContext();
                iconRes = R.drawable.ic_unfavorite;
            } else {
                context = fab.getContext();
                iconRes = R.drawable.ic_favorite;
            }
            favoriteIcon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            favoriteIcon = null;
            fabEnabled = false;
        }
        long loadingFlags = dirtyFlags & 0xc10L;
        if (loadingFlags != 0 && loadingFlags != 0) {
            dirtyFlags |= loading ? 0x80000L : 0x40000L;
        }
        // the fab is only shown with content while not empty
        if ((dirtyFlags & 0x910L) == 0 || !notEmpty) {
            // Example: hasContent true with empty true gives notEmpty false, so hasContent is
            // cleared and the fab is hidden. When 0x910 is clear the value is also cleared, but it
            // is never applied.
            hasContent = false;
        }
        long headerFlags = dirtyFlags & 0xc10L;
        int foregroundColor;
        Drawable headerBackground;
        if (headerFlags != 0) {
            // If loading is true, the header stays solid; if not, it copies empty. So loading
            // false with empty false gives a non-solid header.
            if (!loading) {
                showSolidHeader = empty;
            }
            if (headerFlags != 0) {
                long withBackgroundFlag;
                long colorFlag;
                if (showSolidHeader) {
                    withBackgroundFlag = dirtyFlags | 0x8000L;
                    colorFlag = 0x20000L;
                } else {
                    withBackgroundFlag = dirtyFlags | 0x4000L;
                    colorFlag = 0x10000L;
                }
                dirtyFlags = withBackgroundFlag | colorFlag;
            }
            // A solid header gets a colorOnPrimary image foreground and no container background;
            // otherwise the foreground is transparent and the container gets the gradient
            // drawable.
            foregroundColor = getColorFromResource(imageView,
                    showSolidHeader ? R.color.colorOnPrimary : R.color.transparent);
            headerBackground = !showSolidHeader
                    ? AppCompatResources.getDrawable(mContainer.getContext(), R.drawable.studio_detail_header_gradient)
                    : null;
        } else {
            headerBackground = null;
            foregroundColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Mask 0xc00 means only a full rebind or setLoading reaches the app bar include;
            // changes to empty do not.
            this.appBarLayout.setActive(!loading);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.fab.setEnabled(fabEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.fab, favoriteIcon);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener and coordinator flags depend on no variable, so they are set only on a
            // full rebind.
            this.fab.setOnClickListener(mCallback);
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.coordinator, false, true, false, false, false);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            this.fab.setVisibility(VisibilityUtils.toVisibility(hasContent));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 23
            if (getBuildSdkInt() >= 23) {
                // View.setForeground needs API 23; on older devices only the container background
                // changes.
                this.imageView.setForeground(Converters.convertColorToDrawable(foregroundColor));
            }
            ViewBindingAdapter.setBackground(this.mContainer, headerBackground);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // Runs only under mask 0x880, so unrelated changes never reload the image.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(this.imageView, imageUrl, null, 0, R.drawable.instructor_detail_hero, null, 0f, 0f, false, false, false, null);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.titleView.setVisibility(VisibilityUtils.toVisibility(notEmpty));
            this.subtitleView.setVisibility(VisibilityUtils.toVisibility(notEmpty));
            // The shimmer and the text are exclusive: empty shows the shimmer, otherwise the title
            // and subtitle show.
            this.shimmerLayout.setVisibility(VisibilityUtils.toVisibility(empty));
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(notRefreshing));
            // The list and progress bar are exclusive, driven by notRefreshing and refreshing.
            this.mProgress.setVisibility(VisibilityUtils.toVisibility(refreshing));
        }
        // The includes are bound after this binding's own views, and each applies its own pending
        // flags.
        executeBindingsOn(this.errorRetryView);
        executeBindingsOn(this.appBarLayout);
    }

    /**
     * A false result tells the caller that the variable id was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
