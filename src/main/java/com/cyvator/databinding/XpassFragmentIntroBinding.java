/*
 * Binds the onboarding layout: bind looks up seven required children by id in a fixed order, and
 * only when all of them are present does it cast the root to CommonView and build the binding. The
 * fields are final and assigned once in the private constructor, so the binding holds the views
 * found at bind time.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Holds the views of the onboarding layout; every field is non-null once bind returns.
 */
public final class XpassFragmentIntroBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; reachable only through getRoot.
   */
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnClose;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CommonImageView imgAppLogo;

  @NonNull
  public final CommonImageView imgOnboarding;

  /**
   * Filled from the lblBottomText id, so the field name and the layout id differ.
   */
  @NonNull
  public final CommonLabel bottomLabel;

  /**
   * Filled from the lblTitleText id.
   */
  @NonNull
  public final CommonLabel titleLabel;

  @NonNull
  public final CommonView viewNavBar;

  private XpassFragmentIntroBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnClose,
      @NonNull Button btnSignUp, @NonNull CommonImageView imgAppLogo,
      @NonNull CommonImageView imgOnboarding, @NonNull CommonLabel bottomLabel,
      @NonNull CommonLabel titleLabel, @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSignUp = btnSignUp;
    this.imgAppLogo = imgAppLogo;
    this.imgOnboarding = imgOnboarding;
    this.bottomLabel = bottomLabel;
    this.titleLabel = titleLabel;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Finds each required child by ID and fails fast with the name of the first one absent.
   */
  @NonNull
  public static XpassFragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one labeled block, so any missing view jumps straight to the throw
    // below with id still holding the first ID that failed.
    missingId: {
      id = R.id.btnClose;
      // The generic result takes its type from this assignment, so a view of another class under
      // this id throws ClassCastException here rather than reaching the null check.
      CommonImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.imgAppLogo;
      CommonImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.imgOnboarding;
      CommonImageView imgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding == null) {
        break missingId;
      }

      id = R.id.lblBottomText;
      CommonLabel bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleText;
      CommonLabel titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a layout whose root is not a CommonView fails
      // with ClassCastException rather than the missing-view error.
      return new XpassFragmentIntroBinding((CommonView) rootView, btnClose, btnSignUp, imgAppLogo,
          imgOnboarding, bottomLabel, titleLabel, viewNavBar);
    }
    // The resource name is looked up only on failure, so a successful bind never pays for the
    // string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btnClose and btnSignUp found but imgAppLogo absent, id is R.id.imgAppLogo and
    // the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
