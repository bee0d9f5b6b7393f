/*
 * Abstract binding that exposes the views of a scrolling screen and one download listener
 * variable. The views are images, texts, an action button, two RecyclerViews, and the scroll and
 * layout containers. The constructor only stores the views, and subclasses implement the setter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import xpassdownload.XpassDownloadListener;

public abstract class ScrollListBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a second, separate list, so callers must choose recyclerView or secondRecyclerView
     * explicitly, since both have the same type.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Nullable
    protected XpassDownloadListener mViewModel;
    /**
     * Views arrive in field order: recyclerView before secondRecyclerView, and contentLayout
     * before rootLayout. Same-typed pairs would still compile if swapped.
     */
    protected ScrollListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView backImage, @NonNull Button actionButton, @NonNull ImageView iconView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView descriptionView, @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
    }
    /**
     * The base class only declares mViewModel; storing the listener and any rebind are up to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable XpassDownloadListener viewModel);

}
