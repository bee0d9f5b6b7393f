/*
 * Declares nine views of the studio details layout and two @Bindable variables, pageInfo and
 * slide, that a subclass fills through abstract setters. The constructor fixes every view field
 * once, in parameter order. The getters return the protected fields as they stand, which is null
 * before the setters run.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.StudioViewModel;
import home.view.HomeScreenView;

/**
 * Data-binding base for the details layout. It is bound to a page-info object and a slide model.
 */
public abstract class ItemHomeAboutStudioBinding extends ViewDataBinding {
  /**
   * Typed as HomeScreenView, the same type that HeaderBinding binds as its model.
   */
  @Bindable
  protected HomeScreenView pageInfo;

  @Bindable
  protected StudioViewModel slide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The barrier is exposed as a field even though it only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * The button is only exposed here, and no click listener is attached to it in this class.
   */
  @NonNull
  public final Button actionButton;

  /**
   * A subclass must pass the views in exactly this order, title first and button last, since they
   * are matched by position.
   */
  protected ItemHomeAboutStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Barrier barrier, View divider, TextView priceText,
      TextView dateText, TextView timeText, TextView statusText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
    this.divider = divider;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.actionButton = actionButton;
  }

  /**
   * Both setters accept null, so a subclass must handle either variable being unset.
   */
  public abstract void setPageInfo(@Nullable HomeScreenView pageInfo);

  @Nullable public HomeScreenView getPageInfo() {
    return pageInfo;
  }

  public abstract void setSlide(@Nullable StudioViewModel slide);

  @Nullable public StudioViewModel getSlide() {
    return slide;
  }
}
