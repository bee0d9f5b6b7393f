/*
 * Base binding for a dashboard layout. It holds two models and eleven view references that a
 * subclass passes in once at construction. The getters return whatever the subclass setters last
 * stored, which is null before the first set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.viewmodel2.GoalsViewModel;
import home.view.HomeMilestoneView;

public abstract class DashboardBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setPrimaryModel; the getter below returns it.
   */
  protected GoalsViewModel primaryModel;

  protected HomeMilestoneView secondaryModel;

  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * ConstraintLayout barriers are layout helpers that position other views and draw nothing
   * themselves.
   */
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final MaterialCardView card;

  public final ImageView image;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final RecyclerView list;

  public final ProgressBar progress;

  /**
   * The views are kept in the order the subclass passes them, so that order must match the
   * parameter list.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, Barrier topBarrier, Barrier bottomBarrier,
      MaterialCardView card, ImageView image, TextView titleText, TextView subtitleText,
      TextView statusText, RecyclerView list, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.card = card;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.list = list;
    this.progress = progress;
  }

  public abstract void setPrimaryModel(GoalsViewModel primaryModel);

  /**
   * Returns the last model stored by the subclass, or null if none has been set.
   */
  public GoalsViewModel getPrimaryModel() {
    return primaryModel;
  }

  public abstract void setSecondaryModel(HomeMilestoneView secondaryModel);

  public HomeMilestoneView getSecondaryModel() {
    return secondaryModel;
  }
}
