/*
 * Binds a screen made of a back button, a HUD, a header image, a studio list, description and
 * title labels, a divider and a nav bar, all inside a CommonView root. bind searches for the ten
 * children in the same order as the constructor's parameters and stops at the first one absent, so
 * a returned instance never has a null field. getRoot hands back the root that bind cast. Each
 * field is final and is never reassigned after construction.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * View binding for the screen header layout; all child views are required.
 */
public final class XpassFragmentBrandBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, narrowed to CommonView. It is private and reachable
   * through getRoot.
   */
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageView btnBack;

  @NonNull
  public final CommonHudView hudView;

  /**
   * Typed AppCompatImageView rather than CommonImageView, so the layout's ivHeader view must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final CommonRecyclerView rvStudios;

  @NonNull
  public final CommonLabel tvDescription;

  @NonNull
  public final CommonLabel tvSubTitleStudios;

  @NonNull
  public final CommonLabel tvTitle;

  @NonNull
  public final CommonLabel tvTitleStudios;

  /**
   * Plain View, so any widget carrying the vLine id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final CommonView viewNavBar;

  /**
   * All eleven arguments are stored as given. The only caller is bind, which passes only views it
   * has already checked against null.
   */
  private XpassFragmentBrandBinding(@NonNull CommonView rootView, @NonNull CommonImageView btnBack,
      @NonNull CommonHudView hudView, @NonNull AppCompatImageView ivHeader,
      @NonNull CommonRecyclerView rvStudios, @NonNull CommonLabel tvDescription,
      @NonNull CommonLabel tvSubTitleStudios, @NonNull CommonLabel tvTitle,
      @NonNull CommonLabel tvTitleStudios, @NonNull View vLine, @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.hudView = hudView;
    this.ivHeader = ivHeader;
    this.rvStudios = rvStudios;
    this.tvDescription = tvDescription;
    this.tvSubTitleStudios = tvSubTitleStudios;
    this.tvTitle = tvTitle;
    this.tvTitleStudios = tvTitleStudios;
    this.vLine = vLine;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static XpassFragmentBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each missing view jump straight to the error path, with id still
    // holding the failing lookup.
    missingId: {
      id = R.id.btnBack;
      CommonImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.hudView;
      // Here hudView is a CommonHudView, while the class detail binding looks up the same id as a
      // ProgressBar. Each layout decides the type, and a mismatch surfaces as ClassCastException.
      CommonHudView hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvStudios;
      CommonRecyclerView rvStudios = ViewBindings.findChildViewById(rootView, id);
      if (rvStudios == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CommonLabel tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitleStudios;
      CommonLabel tvSubTitleStudios = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleStudios == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CommonLabel tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStudios;
      CommonLabel tvTitleStudios = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStudios == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root is cast to CommonView, so binding a different root type throws
      // ClassCastException.
      return new XpassFragmentBrandBinding((CommonView) rootView, btnBack, hudView, ivHeader, rvStudios,
          tvDescription, tvSubTitleStudios, tvTitle, tvTitleStudios, vLine, viewNavBar);
    }
    // getResourceName turns the integer id into its full resource name, which is the text the
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails immediately with its resource name instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
