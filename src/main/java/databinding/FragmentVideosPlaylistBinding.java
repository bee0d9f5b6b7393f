/*
 * Holds the views of a screen with a collapsing toolbar, a background image, a title, a divider
 * and a list inside a coordinator layout. Bound values are a title, a subtitle and a
 * CompositeListener, set through abstract setters; only the title can be read back through a
 * public getter.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.core.CompositeListener;

/**
 * Base binding for a screen with a collapsing toolbar, a background image and a list.
 */
public abstract class FragmentVideosPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  /**
   * These fields are null until their setters run; subclasses decide how they reach the views.
   */
  protected String title;

  /**
   * Has no public getter, so only subclasses read it.
   */
  protected String subtitle;

  /**
   * Like subtitle, this is readable only by subclasses.
   */
  protected CompositeListener viewModel;

  /**
   * Stores each view as passed; the local field count is for observables registered by subclasses.
   */
  protected FragmentVideosPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, View divider,
      ImageView backgroundImage, CoordinatorLayout coordinator, TextView titleText, Toolbar toolbar,
      RecyclerView list) {
    // The superclass must be initialised first; the eight views follow in the order of the
    // parameters, which subclasses must match.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.backgroundImage = backgroundImage;
    this.coordinator = coordinator;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.list = list;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the last stored title, or null before setTitle has written it.
   */
  @Nullable public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Accepts null, as the annotation shows; subclasses decide what null means for the views.
   */
  public abstract void setViewModel(@Nullable CompositeListener viewModel);
}
