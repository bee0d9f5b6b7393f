/*
 * Declares the abstract binding holder for a screen with an app bar, a collapsing toolbar, a
 * header image, a recycler view, a coordinator layout and two included layouts, each exposed as a
 * public final field. Subclasses implement setViewModel and setPresenter, and the protected fields
 * mViewModel and mPresenter have the types those setters take.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ContentBinding4 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * toolbarInclude and contentInclude are bindings of included layouts rather than views, so the
     * views inside them are reached through these objects.
     */
    @NonNull
    public final ToolbarBinding4 toolbarInclude;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ErrorRetryLayoutBinding contentInclude;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Typed as BookingCallbacks, the type setViewModel takes; mPresenter likewise has the
     * ClassBookingViewModel type of setPresenter.
     */
    @Nullable
    protected app.classes.factory.BookingCallbacks mViewModel;

    @Nullable
    protected app.classes.factory.ClassBookingViewModel mPresenter;

    protected ContentBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ToolbarBinding4 toolbarInclude
        , CollapsingToolbarLayout collapsingToolbar
        , ErrorRetryLayoutBinding contentInclude
        , ImageView imageHeader
        , RecyclerView recyclerView
        , CoordinatorLayout coordinator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.collapsingToolbar = collapsingToolbar;
        this.contentInclude = contentInclude;
        this.imageHeader = imageHeader;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
    }
    public abstract void setViewModel(@Nullable app.classes.factory.BookingCallbacks ViewModel);
    public abstract void setPresenter(@Nullable app.classes.factory.ClassBookingViewModel Presenter);
}
