/*
 * Abstract data-binding base for a card with an icon, title, body and action button. The
 * constructor stores the four views as public final fields. The three bindable strings are written
 * only by a subclass through the abstract setters, and the getters read them back straight from
 * the protected fields. getTitle and setTitle are aliases for the third text.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected String mFirstText;

  @Bindable
  protected String mSecondText;

  @Bindable
  protected String mThirdText;

  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView bodyText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.actionButton = actionButton;
  }

  public abstract void setFirstText(@Nullable String firstText);

  @Nullable public String getFirstText() {
    return mFirstText;
  }

  public abstract void setSecondText(@Nullable String secondText);

  @Nullable public String getSecondText() {
    return mSecondText;
  }

  public abstract void setThirdText(@Nullable String thirdText);
  // The card's headline, as VideoPromoItem names it.
  @Nullable public String getTitle() { return mThirdText; }
  /**
   * Goes through the abstract setter rather than writing mThirdText, so getTitle returns the new
   * value only after the subclass setter has stored it.
   */
  public void setTitle(@Nullable String title) { setThirdText(title); }
}
