/*
 * Abstract binding for a detail screen inside a CoordinatorLayout. It exposes an AppBarLayout, a
 * CollapsingToolbarLayout, a header ImageView, an included toolbar, a RecyclerView, a shimmer
 * layout, an overlay view and two texts. It holds a StudioDetailState and a StudioDetailCallbacks
 * that subclasses write through setHeaderModel and setContentModel; the matching getters return
 * those fields. All the view fields are final and assigned once, by the constructor.
 */
package com.cyvator.databinding;

import app.ui.binding2.ToolbarBinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.studio.StudioDetailCallbacks;
import app.studio.StudioDetailState;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base binding for a studio detail screen with a collapsing header, a shimmer placeholder and a
 * list.
 */
public abstract class FragmentStudioDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The toolbar is an included layout, so it is exposed through its own binding instead of a view.
   */
  @NonNull
  public final ToolbarBinding4 toolbarInclude;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * ShimmerFrameLayout comes from the shimmer library; exposing it lets callers start or stop the
   * placeholder animation directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * State shown in the header, and the callbacks for the content. Both are null until their
   * setters run.
   */
  protected StudioDetailState headerModel;

  protected StudioDetailCallbacks contentModel;

  /**
   * Stores each view as passed, in parameter order; subclasses bind the two models.
   */
  protected FragmentStudioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ToolbarBinding4 toolbarInclude,
      CollapsingToolbarLayout collapsingToolbar, ImageView headerImage, RecyclerView list,
      CoordinatorLayout coordinator, ShimmerFrameLayout shimmerLayout, View overlay,
      TextView titleText, TextView subtitleText) {
    // Any view can be passed as overlay, and the two TextView arguments share a type. Swapping
    // titleText and subtitleText, or passing a wrong view as overlay, compiles but binds the wrong
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarInclude = toolbarInclude;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.list = list;
    this.coordinator = coordinator;
    this.shimmerLayout = shimmerLayout;
    this.overlay = overlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setHeaderModel(@Nullable StudioDetailState headerModel);

  @Nullable public StudioDetailState getHeaderModel() {
    return headerModel;
  }

  public abstract void setContentModel(@Nullable StudioDetailCallbacks contentModel);

  @Nullable public StudioDetailCallbacks getContentModel() {
    return contentModel;
  }
}
