/*
 * View-binding wrapper for a challenge progress layout. bind looks up six required child views by
 * id under the root and, only if all are found, builds an immutable holder with the root cast to
 * ConstraintLayout. A missing view ends the lookup at once with a NullPointerException that names
 * the resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.myperformanceiq.yogasix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChallengeProgressBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the one passed to bind, so bind requires a
   * ConstraintLayout there or the cast throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Slider progressSlider;

  public final ConstraintLayout milestoneContainer;

  public final ConstraintLayout milestoneTextContainer;

  public final Barrier milestoneBarrier;

  public final View milestonePoint;

  public final TextView milestoneText;

  private ChallengeProgressBinding(ConstraintLayout rootView,
      Slider progressSlider, ConstraintLayout milestoneContainer,
      ConstraintLayout milestoneTextContainer, Barrier milestoneBarrier,
      View milestonePoint, TextView milestoneText) {
    this.rootView = rootView;
    this.progressSlider = progressSlider;
    this.milestoneContainer = milestoneContainer;
    this.milestoneTextContainer = milestoneTextContainer;
    this.milestoneBarrier = milestoneBarrier;
    this.milestonePoint = milestonePoint;
    this.milestoneText = milestoneText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChallengeProgressBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found. For example, if the slider and the point container are found but the texts container
    // is not, the message names the texts container.
    missingId: {
      id = R.id.challenge_progress_slider;
      Slider progressSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.milestone_point_layout_container;
      ConstraintLayout milestoneContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (milestoneContainer == null) {
        break missingId;
      }

      id = R.id.milestone_point_texts_layout_container;
      ConstraintLayout milestoneTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (milestoneTextContainer == null) {
        break missingId;
      }

      id = R.id.milestone_text_container_position_barrier;
      Barrier milestoneBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (milestoneBarrier == null) {
        break missingId;
      }

      id = R.id.test_challenge_progress_milestone_point;
      View milestonePoint = ViewBindings.findChildViewById(rootView, id);
      if (milestonePoint == null) {
        break missingId;
      }

      id = R.id.test_challenge_progress_milestone_text;
      TextView milestoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (milestoneText == null) {
        break missingId;
      }

      return new ChallengeProgressBinding((ConstraintLayout) rootView, progressSlider,
          milestoneContainer, milestoneTextContainer, milestoneBarrier, milestonePoint,
          milestoneText);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
