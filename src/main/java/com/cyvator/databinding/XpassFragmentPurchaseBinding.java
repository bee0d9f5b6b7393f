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
  private final CommonView root;

  public final CommonButton addNewCardButton;

  public final CommonImageButton backButton;

  public final CheckBox checkBox;

  public final Button primaryButton;

  public final Button promoApplyButton;

  public final CommonHudView hudView;

  public final CommonImageView checkImage;

  public final CommonImageView editImage;

  public final CommonLabel cardTitleLabel;

  public final CommonLabel descriptionLabel;

  public final CommonLabel emptyTitleLabel;

  public final CommonLabel expiryLabel;

  public final CommonLabel nameLabel;

  public final CommonLabel numberLabel;

  public final CommonLabel pointsLabel;

  public final CommonLabel subtotalLabel;

  public final CommonLabel subtotalPriceLabel;

  public final CommonLabel taxLabel;

  public final CommonLabel taxPriceLabel;

  public final CommonLabel termsLabel;

  public final CommonLabel titleLabel;

  public final CommonLabel totalLabel;

  public final CommonLabel totalPriceLabel;

  public final CommonLabel typeLabel;

  public final CommonLabel userEmailLabel;

  public final XpassInputView promoInput;

  public final View line;

  public final View lineSubtotal;

  public final View lineTax;

  public final View lineTotal;

  public final CommonView addNewCardView;

  public final CommonView navBarView;

  public final MaterialCardView paymentChangeCard;

  public final CommonView containerView;

  /**
   * Private so that instances only come from bind, which has already checked every view for null.
   */
  private XpassFragmentPurchaseBinding(CommonView rootView, CommonButton addNewCardButton,
      CommonImageButton backButton, CheckBox checkBox,
      Button primaryButton, Button promoApplyButton,
      CommonHudView hudView, CommonImageView checkImage,
      CommonImageView editImage, CommonLabel cardTitleLabel,
      CommonLabel descriptionLabel, CommonLabel emptyTitleLabel,
      CommonLabel expiryLabel, CommonLabel nameLabel,
      CommonLabel numberLabel, CommonLabel pointsLabel,
      CommonLabel subtotalLabel, CommonLabel subtotalPriceLabel,
      CommonLabel taxLabel, CommonLabel taxPriceLabel,
      CommonLabel termsLabel, CommonLabel titleLabel,
      CommonLabel totalLabel, CommonLabel totalPriceLabel,
      CommonLabel typeLabel, CommonLabel userEmailLabel,
      XpassInputView promoInput, View line, View lineSubtotal,
      View lineTax, View lineTotal, CommonView addNewCardView,
      CommonView navBarView, MaterialCardView paymentChangeCard,
      CommonView containerView) {
    // The root and containerView receive the same object from bind.
    this.root = rootView;
    this.addNewCardButton = addNewCardButton;
    this.backButton = backButton;
    this.checkBox = checkBox;
    this.primaryButton = primaryButton;
    this.promoApplyButton = promoApplyButton;
    this.hudView = hudView;
    this.checkImage = checkImage;
    this.editImage = editImage;
    this.cardTitleLabel = cardTitleLabel;
    this.descriptionLabel = descriptionLabel;
    this.emptyTitleLabel = emptyTitleLabel;
    this.expiryLabel = expiryLabel;
    this.nameLabel = nameLabel;
    this.numberLabel = numberLabel;
    this.pointsLabel = pointsLabel;
    this.subtotalLabel = subtotalLabel;
    this.subtotalPriceLabel = subtotalPriceLabel;
    this.taxLabel = taxLabel;
    this.taxPriceLabel = taxPriceLabel;
    this.termsLabel = termsLabel;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.typeLabel = typeLabel;
    this.userEmailLabel = userEmailLabel;
    this.promoInput = promoInput;
    this.line = line;
    this.lineSubtotal = lineSubtotal;
    this.lineTax = lineTax;
    this.lineTotal = lineTotal;
    this.addNewCardView = addNewCardView;
    this.navBarView = navBarView;
    this.paymentChangeCard = paymentChangeCard;
    this.containerView = containerView;
  }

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
      id = R.id.btnAddNewCard;
      CommonButton addNewCardButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      CommonImageButton backButton = (CommonImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnPromoApply;
      Button promoApplyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (promoApplyButton == null) {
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
      CommonLabel emptyTitleLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblExpiry;
      CommonLabel expiryLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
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
      CommonLabel pointsLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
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
      CommonLabel termsLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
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
      XpassInputView promoInput = (XpassInputView) ViewBindings.findChildViewById(rootView, id);
      if (promoInput == null) {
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
      CommonView addNewCardView = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (addNewCardView == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView navBarView = (CommonView) ViewBindings.findChildViewById(rootView, id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.viewPaymentChange;
      MaterialCardView paymentChangeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentChangeCard == null) {
        break missingId;
      }

      // the root view serves both as binding root and as the container view
      CommonView containerView = (CommonView) rootView;
      // Reached only when all thirty-three lookups succeeded.
      return new XpassFragmentPurchaseBinding(containerView, addNewCardButton, backButton, checkBox,
          primaryButton, promoApplyButton, hudView, checkImage, editImage, cardTitleLabel,
          descriptionLabel, emptyTitleLabel, expiryLabel, nameLabel, numberLabel, pointsLabel,
          subtotalLabel, subtotalPriceLabel, taxLabel, taxPriceLabel, termsLabel, titleLabel,
          totalLabel, totalPriceLabel, typeLabel, userEmailLabel, promoInput, line, lineSubtotal,
          lineTax, lineTotal, addNewCardView, navBarView, paymentChangeCard, containerView);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
