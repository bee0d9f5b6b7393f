/*
 * Binds the plans screen: bind looks up twenty-one required children one at a time in a labeled
 * block, casts the root to CommonView, and passes everything to a private constructor that fills
 * public final fields. Memberships, offers and packages each have a title label, a description
 * label, a recycler view and a Group field, with an empty-state label beside them. The root is
 * stored twice, as the private rootView returned by getRoot and as the public viewRoot field. A
 * missing child aborts bind with that child's resource name in the message.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * Fields are declared in the order bind finds the views, which is also the constructor's parameter
 * order.
 */
public final class XpassFragmentPlansBinding implements ViewBinding {
  /**
   * View binding for the plans screen. Every field is non-null because bind() fails before
   * construction if any view is missing.
   */
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so each of these
   * fields can change the visibility of all its referenced views in one call.
   */
  @NonNull
  public final Group groupMemberships;

  @NonNull
  public final Group groupOffers;

  @NonNull
  public final Group groupPackages;

  @NonNull
  public final CommonHudView hudView;

  /**
   * Filled from the lblEmail id, so the field name and the layout id differ.
   */
  @NonNull
  public final CommonLabel emailLabel;

  /**
   * Filled from the lblLocation id.
   */
  @NonNull
  public final CommonLabel locationLabel;

  @NonNull
  public final CommonLabel lblMembershipDescription;

  @NonNull
  public final CommonLabel lblMembershipTitle;

  @NonNull
  public final CommonLabel lblOffersDescription;

  @NonNull
  public final CommonLabel lblOffersTitle;

  @NonNull
  public final CommonLabel lblPackagesDescription;

  @NonNull
  public final CommonLabel lblPackagesTitle;

  /**
   * bind checks only that this label is present; whether it is shown is up to the code using the
   * binding.
   */
  @NonNull
  public final CommonLabel lblPlansEmpty;

  @NonNull
  public final CommonLabel lblSubtitle;

  @NonNull
  public final CommonLabel lblTitle;

  @NonNull
  public final CommonRecyclerView rvMemberships;

  @NonNull
  public final CommonRecyclerView rvOffers;

  @NonNull
  public final CommonRecyclerView rvPackages;

  /**
   * Standard ScrollView, checked like the other children.
   */
  @NonNull
  public final ScrollView svPlans;

  @NonNull
  public final View vLine;

  @NonNull
  public final CommonView viewContent;

  // The root view itself
  @NonNull
  public final CommonView viewRoot;

  /**
   * Looked up after the root cast, unlike every other child.
   */
  @NonNull
  public final CommonView viewNavBar;

  /**
   * bind passes the same cast root for both rootView and viewRoot, so the two fields always refer
   * to one object.
   */
  private XpassFragmentPlansBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull Group groupMemberships, @NonNull Group groupOffers, @NonNull Group groupPackages,
      @NonNull CommonHudView hudView, @NonNull CommonLabel emailLabel,
      @NonNull CommonLabel locationLabel, @NonNull CommonLabel lblMembershipDescription,
      @NonNull CommonLabel lblMembershipTitle, @NonNull CommonLabel lblOffersDescription,
      @NonNull CommonLabel lblOffersTitle, @NonNull CommonLabel lblPackagesDescription,
      @NonNull CommonLabel lblPackagesTitle, @NonNull CommonLabel lblPlansEmpty,
      @NonNull CommonLabel lblSubtitle, @NonNull CommonLabel lblTitle,
      @NonNull CommonRecyclerView rvMemberships, @NonNull CommonRecyclerView rvOffers,
      @NonNull CommonRecyclerView rvPackages, @NonNull ScrollView svPlans, @NonNull View vLine,
      @NonNull CommonView viewContent, @NonNull CommonView viewRoot,
      @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.groupMemberships = groupMemberships;
    this.groupOffers = groupOffers;
    this.groupPackages = groupPackages;
    this.hudView = hudView;
    this.emailLabel = emailLabel;
    this.locationLabel = locationLabel;
    this.lblMembershipDescription = lblMembershipDescription;
    this.lblMembershipTitle = lblMembershipTitle;
    this.lblOffersDescription = lblOffersDescription;
    this.lblOffersTitle = lblOffersTitle;
    this.lblPackagesDescription = lblPackagesDescription;
    this.lblPackagesTitle = lblPackagesTitle;
    this.lblPlansEmpty = lblPlansEmpty;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.rvMemberships = rvMemberships;
    this.rvOffers = rvOffers;
    this.rvPackages = rvPackages;
    this.svPlans = svPlans;
    this.vLine = vLine;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
    this.viewNavBar = viewNavBar;
  }

  /**
   * Returns the same object as viewRoot.
   */
  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Example: if btnBack and all three groups exist but hudView is missing, id is R.id.hudView when
   * the block is left, and none of the label, recycler or view lookups run.
   */
  @NonNull
  public static XpassFragmentPlansBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view in the
    // exception.
    int id;
    // Any missing view breaks out of this block straight to the throw below. Only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.btnBack;
      // The generic result takes its type from this assignment, so a view of a different class
      // under this id throws ClassCastException rather than reaching the null check.
      CommonImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.groupMemberships;
      Group groupMemberships = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberships == null) {
        break missingId;
      }

      id = R.id.groupOffers;
      Group groupOffers = ViewBindings.findChildViewById(rootView, id);
      if (groupOffers == null) {
        break missingId;
      }

      id = R.id.groupPackages;
      Group groupPackages = ViewBindings.findChildViewById(rootView, id);
      if (groupPackages == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      // Looks up lblEmail but stores the view in emailLabel.
      id = R.id.lblEmail;
      CommonLabel emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      CommonLabel locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.lblMembershipDescription;
      CommonLabel lblMembershipDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblMembershipDescription == null) {
        break missingId;
      }

      id = R.id.lblMembershipTitle;
      CommonLabel lblMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblMembershipTitle == null) {
        break missingId;
      }

      id = R.id.lblOffersDescription;
      CommonLabel lblOffersDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblOffersDescription == null) {
        break missingId;
      }

      id = R.id.lblOffersTitle;
      CommonLabel lblOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOffersTitle == null) {
        break missingId;
      }

      id = R.id.lblPackagesDescription;
      CommonLabel lblPackagesDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblPackagesDescription == null) {
        break missingId;
      }

      id = R.id.lblPackagesTitle;
      CommonLabel lblPackagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPackagesTitle == null) {
        break missingId;
      }

      id = R.id.lblPlansEmpty;
      CommonLabel lblPlansEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lblPlansEmpty == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      CommonLabel lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rvMemberships;
      CommonRecyclerView rvMemberships = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberships == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      CommonRecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      CommonRecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.svPlans;
      ScrollView svPlans = ViewBindings.findChildViewById(rootView, id);
      if (svPlans == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Plain View, so any view class with the vLine id passes.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CommonView throws
      // ClassCastException instead of the missing-view error.
      CommonView viewRoot = (CommonView) rootView;

      // Because the root cast above runs first, a root of the wrong class throws
      // ClassCastException before a missing viewNavBar could be reported.
      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Passes viewRoot twice, once as the binding root and once as the viewRoot field.
      return new XpassFragmentPlansBinding(viewRoot, btnBack, groupMemberships, groupOffers,
          groupPackages, hudView, emailLabel, locationLabel, lblMembershipDescription,
          lblMembershipTitle, lblOffersDescription, lblOffersTitle, lblPackagesDescription,
          lblPackagesTitle, lblPlansEmpty, lblSubtitle, lblTitle, rvMemberships, rvOffers,
          rvPackages, svPlans, vLine, viewContent, viewRoot, viewNavBar);
    }
    // Runs only after a break, with id left at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first missing view, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
