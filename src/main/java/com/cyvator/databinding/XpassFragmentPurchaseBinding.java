/*
 * Binds the checkout layout: bind looks up thirty-three required children one by one in a labeled
 * block, then casts the root to CommonView and passes it with the children to a private
 * constructor. The root is stored twice, as the private root returned by getRoot and as the public
 * containerView field. The fields cover the card details, the promo entry, the subtotal, tax and
 * total rows with their divider lines, and the buttons and check box, and callers read them
 * directly after bind. A missing child aborts bind with a NullPointerException naming its
 * resource.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the checkout card layout; every listed view is required and looked up once in
 * bind.
 */
public final class XpassFragmentPurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as containerView.
   */
  private final CommonView root;

  public final CommonButton btnAddNewCard;

  public final CommonImageButton btnBack;

  /**
   * Filled from the btnCheck id, so the field name and the layout id differ.
   */
  public final CheckBox checkBox;

  public final Button btnPrimary;

  public final Button btnPromoApply;

  public final CommonHudView hudView;

  /**
   * Filled from the imgCheck id.
   */
  public final CommonImageView checkImage;

  /**
   * Filled from the imgEdit id.
   */
  public final CommonImageView editImage;

  /**
   * Filled from the lblCardTitle id; the other CommonLabel fields ending in Label come from ids of
   * the form lblX, for example nameLabel from lblName and userEmailLabel from lblUserEmail.
   */
  public final CommonLabel cardTitleLabel;

  public final CommonLabel descriptionLabel;

  public final CommonLabel lblEmptyTitle;

  public final CommonLabel lblExpiry;

  public final CommonLabel nameLabel;

  public final CommonLabel numberLabel;

  public final CommonLabel lblPoints;

  public final CommonLabel subtotalLabel;

  public final CommonLabel subtotalPriceLabel;

  public final CommonLabel taxLabel;

  public final CommonLabel taxPriceLabel;

  public final CommonLabel lblTerms;

  public final CommonLabel titleLabel;

  public final CommonLabel totalLabel;

  public final CommonLabel totalPriceLabel;

  public final CommonLabel typeLabel;

  public final CommonLabel userEmailLabel;

  /**
   * Filled from the txtPromo id and typed as XpassInputView, the only field of that class.
   */
  public final XpassInputView txtPromo;

  /**
   * Filled from vLine; lineSubtotal, lineTax and lineTotal come from vLineSubtotal, vLineTax and
   * vLineTotal.
   */
  public final View line;

  public final View lineSubtotal;

  public final View lineTax;

  public final View lineTotal;

  public final CommonView viewAddNewCard;

  /**
   * Filled from the viewNavBar id.
   */
  public final CommonView navBarView;

  /**
   * A Material card view, and the last child that bind looks up before the root cast.
   */
  public final MaterialCardView viewPaymentChange;

  /**
   * Not looked up by id; bind sets it to the cast root, the same object as root.
   */
  public final CommonView containerView;

  /**
   * Private so that instances only come from bind, which has already checked every view for null.
   */
  private XpassFragmentPurchaseBinding(CommonView rootView, CommonButton btnAddNewCard,
      CommonImageButton btnBack, CheckBox checkBox,
      Button btnPrimary, Button btnPromoApply,
      CommonHudView hudView, CommonImageView checkImage,
      CommonImageView editImage, CommonLabel cardTitleLabel,
      CommonLabel descriptionLabel, CommonLabel lblEmptyTitle,
      CommonLabel lblExpiry, CommonLabel nameLabel,
      CommonLabel numberLabel, CommonLabel lblPoints,
      CommonLabel subtotalLabel, CommonLabel subtotalPriceLabel,
      CommonLabel taxLabel, CommonLabel taxPriceLabel,
      CommonLabel lblTerms, CommonLabel titleLabel,
      CommonLabel totalLabel, CommonLabel totalPriceLabel,
      CommonLabel typeLabel, CommonLabel userEmailLabel,
      XpassInputView txtPromo, View line, View lineSubtotal,
      View lineTax, View lineTotal, CommonView viewAddNewCard,
      CommonView navBarView, MaterialCardView viewPaymentChange,
      CommonView containerView) {
    // The root and containerView receive the same object from bind.
    this.root = rootView;
    // bind checked every argument for null before this call, so no field is null once construction
    // finishes.
    this.btnAddNewCard = btnAddNewCard;
    this.btnBack = btnBack;
    this.checkBox = checkBox;
    this.btnPrimary = btnPrimary;
    this.btnPromoApply = btnPromoApply;
    this.hudView = hudView;
    this.checkImage = checkImage;
    this.editImage = editImage;
    this.cardTitleLabel = cardTitleLabel;
    this.descriptionLabel = descriptionLabel;
    this.lblEmptyTitle = lblEmptyTitle;
    this.lblExpiry = lblExpiry;
    this.nameLabel = nameLabel;
    this.numberLabel = numberLabel;
    this.lblPoints = lblPoints;
    this.subtotalLabel = subtotalLabel;
    this.subtotalPriceLabel = subtotalPriceLabel;
    this.taxLabel = taxLabel;
    this.taxPriceLabel = taxPriceLabel;
    this.lblTerms = lblTerms;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.typeLabel = typeLabel;
    this.userEmailLabel = userEmailLabel;
    this.txtPromo = txtPromo;
    this.line = line;
    this.lineSubtotal = lineSubtotal;
    this.lineTax = lineTax;
    this.lineTotal = lineTotal;
    this.viewAddNewCard = viewAddNewCard;
    this.navBarView = navBarView;
    this.viewPaymentChange = viewPaymentChange;
    this.containerView = containerView;
  }

  /**
   * Returns the same object as containerView.
   */
  @Override
  public CommonView getRoot() {
    return root;
  }

  /**
   * Looks up each required id in order; the first one missing stops the lookup and is reported by
   * name.
   */
  public static XpassFragmentPurchaseBinding bind(View rootView) {
    // Holds the id last tried, so after a break it names the view that was not found.
    int id;
    // Labeled block: any break skips the constructor and falls through to the exception below.
    missingId: {
      // Example: if btnAddNewCard is found but btnBack is not, id is R.id.btnBack when the block
      // is left, and the remaining thirty-one lookups are skipped.
      id = R.id.btnAddNewCard;
      // The explicit cast throws ClassCastException if a view with this id is of another class,
      // before the null check runs.
      CommonButton btnAddNewCard = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      CommonImageButton btnBack = (CommonImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      // Stored in the checkBox field, though the id is btnCheck.
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnPromoApply;
      Button btnPromoApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPromoApply == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      CommonImageView checkImage = (CommonImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      CommonImageView editImage = (CommonImageView) ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.lblCardTitle;
      CommonLabel cardTitleLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (cardTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      CommonLabel descriptionLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.lblEmptyTitle;
      CommonLabel lblEmptyTitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyTitle == null) {
        break missingId;
      }

      id = R.id.lblExpiry;
      CommonLabel lblExpiry = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblExpiry == null) {
        break missingId;
      }

      id = R.id.lblName;
      CommonLabel nameLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      CommonLabel numberLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.lblPoints;
      CommonLabel lblPoints = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblPoints == null) {
        break missingId;
      }

      id = R.id.lblSubtotal;
      CommonLabel subtotalLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.lblSubtotalPrice;
      CommonLabel subtotalPriceLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (subtotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.lblTax;
      CommonLabel taxLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.lblTaxPrice;
      CommonLabel taxPriceLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (taxPriceLabel == null) {
        break missingId;
      }

      id = R.id.lblTerms;
      CommonLabel lblTerms = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (lblTerms == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel titleLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      CommonLabel totalLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.lblTotalPrice;
      CommonLabel totalPriceLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.lblType;
      CommonLabel typeLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.lblUserEmail;
      CommonLabel userEmailLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (userEmailLabel == null) {
        break missingId;
      }

      id = R.id.txtPromo;
      // With every earlier view present but txtPromo absent, id holds R.id.txtPromo and the
      // exception message names that resource.
      XpassInputView txtPromo = (XpassInputView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Plain View needs no cast; only presence is checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vLineSubtotal;
      View lineSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lineSubtotal == null) {
        break missingId;
      }

      id = R.id.vLineTax;
      View lineTax = ViewBindings.findChildViewById(rootView, id);
      if (lineTax == null) {
        break missingId;
      }

      id = R.id.vLineTotal;
      View lineTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal == null) {
        break missingId;
      }

      id = R.id.viewAddNewCard;
      CommonView viewAddNewCard = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewCard == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView navBarView = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.viewPaymentChange;
      // Last lookup by id; after it only the root cast can fail.
      MaterialCardView viewPaymentChange = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentChange == null) {
        break missingId;
      }

      // the root view serves both as binding root and as the container view
      CommonView containerView = (CommonView) rootView;
      // Reached only when all thirty-three lookups succeeded.
      return new XpassFragmentPurchaseBinding(containerView, btnAddNewCard, btnBack, checkBox,
          btnPrimary, btnPromoApply, hudView, checkImage, editImage, cardTitleLabel,
          descriptionLabel, lblEmptyTitle, lblExpiry, nameLabel, numberLabel, lblPoints,
          subtotalLabel, subtotalPriceLabel, taxLabel, taxPriceLabel, lblTerms, titleLabel,
          totalLabel, totalPriceLabel, typeLabel, userEmailLabel, txtPromo, line, lineSubtotal,
          lineTax, lineTotal, viewAddNewCard, navBarView, viewPaymentChange, containerView);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
