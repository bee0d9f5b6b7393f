/*
 * Abstract data-binding base for a subscription activation screen. A subclass passes fourteen
 * non-null views to the constructor and implements setViewModel, and getViewModel reads the
 * presenter back. Callers reach the views through the public final fields and the presenter
 * through the setter and getter pair.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.activation.ActivationPresenter;

/**
 * Base binding for the payment layout. It holds its fourteen views, and subclasses implement how
 * the presenter is bound.
 */
public abstract class FragmentActivateXplusSubscriptionBinding extends ViewDataBinding {
  /**
   * The primary and secondary button and icon pairs share types. Swapping them in the constructor
   * call still compiles but wires the wrong pair.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * priceText, totalText, noteText and footerText are all TextViews, so only argument order tells
   * them apart.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The presenter last given to setViewModel; it may be null.
   */
  protected ActivationPresenter viewModel;

  /**
   * The local field count is the number of observables a subclass registers; the views are stored
   * as passed, in parameter order.
   */
  protected FragmentActivateXplusSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageView primaryIcon, Button secondaryButton,
      ImageView secondaryIcon, View divider, View spacer, TextView titleText, TextView subtitleText,
      TextView priceText, TextView totalText, TextView noteText, TextView footerText,
      NestedScrollView scrollView, ConstraintLayout rootLayout) {
    // The base class is set up first, then every final view field is assigned once, so each is
    // non-null after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.primaryIcon = primaryIcon;
    this.secondaryButton = secondaryButton;
    this.secondaryIcon = secondaryIcon;
    this.divider = divider;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the presenter and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable ActivationPresenter viewModel);

  /**
   * Returns the stored presenter, which is null before setViewModel runs or after the subclass
   * stores a null.
   */
  @Nullable public ActivationPresenter getViewModel() {
    return viewModel;
  }
}
