/*
 * Abstract data-binding base for a two-line header row. The constructor stores the title and
 * subtitle TextViews, and a HeaderItem is held as the bindable item, with its setter left abstract
 * for a subclass and no getter declared.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel3.HeaderItem;

public abstract class ItemTextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected HeaderItem mItem;

  protected ItemTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable HeaderItem item);
}
