/*
 * Gives direct access to the class detail screen's views: back, book and policy buttons, a
 * ProgressBar used as the HUD, two images, ten labels, a divider, a bottom bar and a nav bar. It
 * also holds the root CommonView twice, once as rootView and once as containerView. bind is the
 * only entry point. It walks the ids in a set order and either builds the binding through the
 * private constructor or throws. Callers then read the final public fields directly, and no field
 * is reassigned later.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Holds direct references to the views of the class detail layout. Every field is non-null once
 * bind returns.
 */
public final class XpassFragmentClassBinding implements ViewBinding {
  /**
   * Holds the same reference as containerView. This private copy is the one getRoot returns.
   */
  private final CommonView rootView;

  public final CommonImageView btnBack;

  public final Button btnBook;

  public final Button btnPolicy;

  /**
   * Named hudView but typed ProgressBar, so the layout's view with that id must be a ProgressBar
   * or a subclass.
   */
  public final ProgressBar hudView;

  public final AppCompatImageView imgInstructor;

  public final AppCompatImageView ivHeader;

  /**
   * Field names drop the lbl prefix of their ids. For example, addressLabel comes from
   * R.id.lblAddress and remainingPointsLabel from R.id.lblRemaininglPoints.
   */
  public final CommonLabel addressLabel;

  public final CommonLabel dateLabel;

  public final CommonLabel instructorNameLabel;

  public final CommonLabel instructorTitleLabel;

  public final CommonLabel remainingPointsLabel;

  public final CommonLabel studioNameLabel;

  public final CommonLabel subtitleLabel;

  public final CommonLabel summaryLabel;

  public final CommonLabel timeLabel;

  public final CommonLabel titleLabel;

  /**
   * Public alias of the root, so callers get it as a field instead of going through getRoot.
   */
  public final CommonView containerView;

  public final View vLineOne;

  public final CommonView viewBottom;

  public final CommonView viewNavBar;

  /**
   * The twenty-one parameters mirror the field order. bind is the only caller, so reordering or
   * adding a field means changing the fields, this list and the call in bind together.
   */
  private XpassFragmentClassBinding(CommonView rootView, CommonImageView btnBack,
      Button btnBook, Button btnPolicy, ProgressBar hudView,
      AppCompatImageView imgInstructor, AppCompatImageView ivHeader,
      CommonLabel addressLabel, CommonLabel dateLabel,
      CommonLabel instructorNameLabel, CommonLabel instructorTitleLabel,
      CommonLabel remainingPointsLabel, CommonLabel studioNameLabel,
      CommonLabel subtitleLabel, CommonLabel summaryLabel, CommonLabel timeLabel,
      CommonLabel titleLabel, CommonView containerView, View vLineOne,
      CommonView viewBottom, CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnPolicy = btnPolicy;
    this.hudView = hudView;
    this.imgInstructor = imgInstructor;
    this.ivHeader = ivHeader;
    this.addressLabel = addressLabel;
    this.dateLabel = dateLabel;
    this.instructorNameLabel = instructorNameLabel;
    this.instructorTitleLabel = instructorTitleLabel;
    this.remainingPointsLabel = remainingPointsLabel;
    this.studioNameLabel = studioNameLabel;
    this.subtitleLabel = subtitleLabel;
    this.summaryLabel = summaryLabel;
    this.timeLabel = timeLabel;
    this.titleLabel = titleLabel;
    this.containerView = containerView;
    this.vLineOne = vLineOne;
    this.viewBottom = viewBottom;
    this.viewNavBar = viewNavBar;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Binds a class detail layout by looking up each required child by id. Lookups run in field
   * order, and the first child not found stops the bind with an exception naming that id, so views
   * already found are discarded and nothing partial is returned.
   */
  public static XpassFragmentClassBinding bind(View rootView) {
    // On the first missing child the loop exits with its id, which is reported below.
    int id;
    // Every lookup that fails breaks out of this labeled block with id still holding the id that
    // was not found. Reaching the return means all lookups succeeded.
    missingId: {
      // A view found here whose class is not CommonImageView throws ClassCastException at the
      // assignment. Only a view that is not found at all triggers the break.
      id = R.id.btnBack;
      CommonImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      Button btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.hudView;
      ProgressBar hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgInstructor;
      AppCompatImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      CommonLabel addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.lblDate;
      CommonLabel dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.lblInstructorName;
      CommonLabel instructorNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructorNameLabel == null) {
        break missingId;
      }

      id = R.id.lblInstructorTitle;
      CommonLabel instructorTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (instructorTitleLabel == null) {
        break missingId;
      }

      // The id is referenced exactly as spelled. If the layout renames it, this line stops
      // compiling rather than failing at run time.
      id = R.id.lblRemaininglPoints;
      CommonLabel remainingPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingPointsLabel == null) {
        break missingId;
      }

      id = R.id.lblStudioName;
      CommonLabel studioNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (studioNameLabel == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      CommonLabel subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.lblSummary;
      CommonLabel summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.lblTime;
      CommonLabel timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The container is the root view itself, not a child lookup, so it can never be missing. The
      // cast throws ClassCastException if the layout root is not a CommonView.
      CommonView containerView = (CommonView) rootView;

      // The lookups resume after the root assignment and still follow constructor order. So if
      // vLineOne is absent, id is R.id.vLineOne even though containerView was already set.
      id = R.id.vLineOne;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      CommonView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as containerView, so the binding holds the
      // root in two fields.
      return new XpassFragmentClassBinding((CommonView) rootView, btnBack, btnBook, btnPolicy, hudView,
          imgInstructor, ivHeader, addressLabel, dateLabel, instructorNameLabel, instructorTitleLabel,
          remainingPointsLabel, studioNameLabel, subtitleLabel, summaryLabel, timeLabel, titleLabel,
          containerView, vLineOne, viewBottom, viewNavBar);
    }
    // The id is turned into its resource name so the message names the missing view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view through lblTitle exists but viewBottom does not, id ends as
    // R.id.viewBottom. The message is then "Missing required view with ID: " followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
