/*
 * Binds a row with left and right icons and primary and secondary texts. It also holds four
 * data-binding variables: subtitle, footer and price strings and a selected flag. No setters or
 * getters are declared for these variables, so a subclass supplies their values. The view fields
 * are final and set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @Bindable
  protected String subtitle;

  @Bindable
  protected String footer;

  @Bindable
  protected String price;

  @Bindable
  protected boolean selected;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
