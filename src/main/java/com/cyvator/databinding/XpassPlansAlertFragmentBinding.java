/*
 * Wraps an inflated membership plans layout so callers reach the root and fourteen child views
 * through typed public fields instead of repeated id lookups. The static bind method is the only
 * way to build one. It looks up each child of the given root by resource id in a fixed order,
 * casts it to the field's type, and passes all of them with the root to the private constructor. A
 * missing child stops the lookups and raises an exception naming that id, so an instance always
 * has every field set.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * Binding for the membership plans layout, whose root view is itself a CommonView and is also
 * exposed as viewRoot.
 */
public final class XpassPlansAlertFragmentBinding implements ViewBinding {
  /**
   * Same object as viewRoot. It is kept private and returned by getRoot, which narrows
   * ViewBinding's View return type to CommonView.
   */
  private final CommonView rootView;

  public final CommonLabel btnBack;

  public final Button btnSeeAllPlans;

  public final CommonHudView hudView;

  public final CommonLabel lblEmail;

  public final CommonLabel lblLocation;

  public final CommonLabel lblMembershipDescription;

  public final CommonLabel lblMembershipTitle;

  public final CommonLabel lblPlansEmpty;

  public final CommonLabel lblSubtitle;

  public final CommonLabel lblTitle;

  public final CommonRecyclerView rvMemberships;

  public final View vLine;

  public final CommonView viewContent;

  public final CommonView viewRoot;

  public final CommonView viewNavBar;

  /**
   * Private, so only bind creates instances, and every argument has already passed its null check.
   */
  private XpassPlansAlertFragmentBinding(CommonView rootView, CommonLabel btnBack,
      Button btnSeeAllPlans, CommonHudView hudView, CommonLabel lblEmail,
      CommonLabel lblLocation, CommonLabel lblMembershipDescription,
      CommonLabel lblMembershipTitle, CommonLabel lblPlansEmpty,
      CommonLabel lblSubtitle, CommonLabel lblTitle,
      CommonRecyclerView rvMemberships, View vLine,
      CommonView viewContent, CommonView viewRoot, CommonView viewNavBar) {
    // The fields are final and set once here, so a binding never changes which views it points to.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSeeAllPlans = btnSeeAllPlans;
    this.hudView = hudView;
    this.lblEmail = lblEmail;
    this.lblLocation = lblLocation;
    this.lblMembershipDescription = lblMembershipDescription;
    this.lblMembershipTitle = lblMembershipTitle;
    this.lblPlansEmpty = lblPlansEmpty;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.rvMemberships = rvMemberships;
    this.vLine = vLine;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
    this.viewNavBar = viewNavBar;
  }

  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Every listed child is required: the first one not found under rootView ends the lookup and no
   * binding is built.
   */
  public static XpassPlansAlertFragmentBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id holding the resource that was not found, which the code
    // after the block turns into a readable name.
    missingId: {
      id = R.id.btnBack;
      // The cast applies straight to the lookup's result. A view with this id whose type is not
      // CommonLabel therefore throws ClassCastException here instead of being reported as missing,
      // and the same holds for every cast lookup below.
      CommonLabel btnBack = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      // With several ids missing, the message names whichever comes first in this order: if both
      // lblEmail and vLine are absent, the exception reports lblEmail's resource name.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSeeAllPlans;
      // Typed as a plain Button, so any Button subclass in the layout passes the cast.
      Button btnSeeAllPlans = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllPlans == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CommonLabel lblEmail = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      CommonLabel lblLocation = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lblMembershipDescription;
      CommonLabel lblMembershipDescription = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblMembershipDescription == null) {
        break missingId;
      }

      id = R.id.lblMembershipTitle;
      CommonLabel lblMembershipTitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblMembershipTitle == null) {
        break missingId;
      }

      id = R.id.lblPlansEmpty;
      CommonLabel lblPlansEmpty = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblPlansEmpty == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      CommonLabel lblSubtitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rvMemberships;
      CommonRecyclerView rvMemberships = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMemberships == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast here because the field is a plain View, so any view type with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly, so bind fails with a
      // ClassCastException if rootView is not a CommonView.
      CommonView viewRoot = (CommonView) rootView;
      // This lookup runs after the root cast, so a root that is not a CommonView throws
      // ClassCastException even when viewNavBar is also missing.
      id = R.id.viewNavBar;
      CommonView viewNavBar = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // viewRoot is passed twice, once as the value returned by getRoot and once as the public
      // field of the same name.
      return new XpassPlansAlertFragmentBinding(viewRoot, btnBack, btnSeeAllPlans, hudView,
          lblEmail, lblLocation, lblMembershipDescription, lblMembershipTitle, lblPlansEmpty,
          lblSubtitle, lblTitle, rvMemberships, vLine, viewContent, viewRoot, viewNavBar);
    }
    // Reached only after a break, so id is always the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name, so a layout edit
    // that drops an id fails here at bind time instead of later at use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
