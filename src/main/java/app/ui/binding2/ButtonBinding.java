/*
 * Abstract base for a card binding. It holds the button, image and text views along with the label
 * and listener values, and leaves both setters to a subclass. @Bindable gives each value a
 * property id for change notification.
 */
package app.ui.binding2;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a card with a label, an image and a button.
 */
public abstract class ButtonBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  @Bindable
  protected OnClickListener clickListener;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      ImageView image,
      TextView textView) {
    // The views arrive already found by the subclass's view mapping, in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.textView = textView;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable public String getLabel() {
    // Returns the last label stored, or null before any.
    return label;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable public OnClickListener getClickListener() {
    return clickListener;
  }
}
