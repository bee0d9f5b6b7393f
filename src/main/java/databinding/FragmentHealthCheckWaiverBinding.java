/*
 * Abstract binding base for the health check waiver screen. It keeps the screen's views and the
 * included app bar binding, and stores a WaiverState and a HealthCheckWaiverView in protected
 * fields. Subclasses fill those fields in setModel and setActionsHandler, and getModel and
 * getActionsHandler read them back.
 */
package databinding;

import app.ui.binding2.GreetingAppbarBinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.healthcheck.waiver.HealthCheckWaiverView;
import app.healthcheck.waiver.WaiverState;

/**
 * Screen binding with an included app bar, a checkbox, an action button and two bound models.
 */
public abstract class FragmentHealthCheckWaiverBinding extends ViewDataBinding {
  @NonNull
  public final GreetingAppbarBinding appBarLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable lets data binding generate property ids for these fields. They pair with setModel and
   * setActionsHandler, not with setters of their own names.
   */
  @Bindable
  protected WaiverState mFirstModel;

  @Bindable
  protected HealthCheckWaiverView mSecondModel;

  /**
   * The app bar arrives as its own binding, so it is rebound separately from this one.
   */
  protected FragmentHealthCheckWaiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GreetingAppbarBinding appBarLayout, Button actionButton, CheckBox checkBox,
      CoordinatorLayout rootContainer, ConstraintLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.rootContainer = rootContainer;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * Null models are accepted; subclasses handle them when bindings run.
   */
  public abstract void setModel(@Nullable WaiverState firstModel);

  @Nullable
  public WaiverState getModel() {
    // Returns the stored field as it is, or null before any model is stored.
    return mFirstModel;
  }

  public abstract void setActionsHandler(@Nullable HealthCheckWaiverView secondModel);

  @Nullable
  public HealthCheckWaiverView getActionsHandler() {
    // Likewise returns the stored handler, or null before one is set.
    return mSecondModel;
  }
}
