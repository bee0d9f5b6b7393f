/*
 * Abstract data-binding base for a layout with an action button, four text views and an icon,
 * which the constructor stores as public final fields. Four bindable strings and an expanded flag
 * are kept as protected fields, with no setters or getters declared here, so only subclasses read
 * or write them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionTextsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @Bindable
  protected String mFirstText;

  @Bindable
  protected String mSecondText;

  @Bindable
  protected String mThirdText;

  @Bindable
  protected String mFourthText;

  /**
   * A primitive, so it reads false until a subclass assigns it.
   */
  @Bindable
  protected boolean mExpanded;

  protected ActionTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, TextView subtitleText, TextView detailText,
      TextView footerText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.iconImage = iconImage;
  }
}
