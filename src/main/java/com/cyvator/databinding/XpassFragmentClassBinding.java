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
  private final CommonView rootView;

  public final CommonImageView btnBack;

  public final Button btnBook;

  public final Button btnPolicy;

  public final ProgressBar hudView;

  public final AppCompatImageView imgInstructor;

  public final AppCompatImageView ivHeader;

  public final CommonLabel lblAddress;

  public final CommonLabel lblDate;

  public final CommonLabel lblInstructorName;

  public final CommonLabel lblInstructorTitle;

  public final CommonLabel lblRemaininglPoints;

  public final CommonLabel lblStudioName;

  public final CommonLabel lblSubtitle;

  public final CommonLabel lblSummary;

  public final CommonLabel lblTime;

  public final CommonLabel lblTitle;

  public final CommonView rlContainer;

  public final View vLineOne;

  public final CommonView viewBottom;

  public final CommonView viewNavBar;

  private XpassFragmentClassBinding(CommonView rootView, CommonImageView btnBack,
      Button btnBook, Button btnPolicy, ProgressBar hudView,
      AppCompatImageView imgInstructor, AppCompatImageView ivHeader,
      CommonLabel lblAddress, CommonLabel lblDate,
      CommonLabel lblInstructorName, CommonLabel lblInstructorTitle,
      CommonLabel lblRemaininglPoints, CommonLabel lblStudioName,
      CommonLabel lblSubtitle, CommonLabel lblSummary, CommonLabel lblTime,
      CommonLabel lblTitle, CommonView rlContainer, View vLineOne,
      CommonView viewBottom, CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnPolicy = btnPolicy;
    this.hudView = hudView;
    this.imgInstructor = imgInstructor;
    this.ivHeader = ivHeader;
    this.lblAddress = lblAddress;
    this.lblDate = lblDate;
    this.lblInstructorName = lblInstructorName;
    this.lblInstructorTitle = lblInstructorTitle;
    this.lblRemaininglPoints = lblRemaininglPoints;
    this.lblStudioName = lblStudioName;
    this.lblSubtitle = lblSubtitle;
    this.lblSummary = lblSummary;
    this.lblTime = lblTime;
    this.lblTitle = lblTitle;
    this.rlContainer = rlContainer;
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
      CommonLabel lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblDate;
      CommonLabel lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblInstructorName;
      CommonLabel lblInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (lblInstructorName == null) {
        break missingId;
      }

      id = R.id.lblInstructorTitle;
      CommonLabel lblInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblInstructorTitle == null) {
        break missingId;
      }

      id = R.id.lblRemaininglPoints;
      CommonLabel lblRemaininglPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblRemaininglPoints == null) {
        break missingId;
      }

      id = R.id.lblStudioName;
      CommonLabel lblStudioName = ViewBindings.findChildViewById(rootView, id);
      if (lblStudioName == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      CommonLabel lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblSummary;
      CommonLabel lblSummary = ViewBindings.findChildViewById(rootView, id);
      if (lblSummary == null) {
        break missingId;
      }

      id = R.id.lblTime;
      CommonLabel lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The container is the root view itself, not a child lookup, so it can never be missing. The
      // cast throws ClassCastException if the layout root is not a CommonView.
      CommonView rlContainer = (CommonView) rootView;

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

      return new XpassFragmentClassBinding((CommonView) rootView, btnBack, btnBook, btnPolicy, hudView,
          imgInstructor, ivHeader, lblAddress, lblDate, lblInstructorName, lblInstructorTitle,
          lblRemaininglPoints, lblStudioName, lblSubtitle, lblSummary, lblTime, lblTitle,
          rlContainer, vLineOne, viewBottom, viewNavBar);
    }
    // The id is turned into its resource name so the message names the missing view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
