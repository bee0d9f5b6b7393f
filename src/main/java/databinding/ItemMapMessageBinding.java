/*
 * Keeps references to a header text, a main image and a footer text from the inflated layout, plus
 * two bindable label fields. The subclass implements both setters. Each getter returns its
 * protected field directly, so a label reads as null until something assigns it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Header text, main image and footer text around two label variables.
 */
public abstract class ItemMapMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView footerText;

  /**
   * No view is tied to either label here; which of headerText and footerText shows them is left to
   * the subclass.
   */
  @Bindable
  protected String mFirstLabel;

  @Bindable
  protected String mSecondLabel;

  protected ItemMapMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ImageView mainImage, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.mainImage = mainImage;
    this.footerText = footerText;
  }

  /**
   * Both labels may be null; subclasses handle that case when bindings run.
   */
  public abstract void setFirstLabel(@Nullable String firstLabel);

  @Nullable public String getFirstLabel() {
    return mFirstLabel;
  }

  public abstract void setSecondLabel(@Nullable String secondLabel);

  @Nullable public String getSecondLabel() {
    return mSecondLabel;
  }
}
