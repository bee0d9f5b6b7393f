/*
 * Holds the two views of a thumbnail card, fixed at construction; there are no bound variables, so
 * a subclass only maps views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding base for a video thumbnail with its play icon.
 */
public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final MaterialCardView thumbnailContainer;

  /**
   * The views arrive play icon first, then card, and a subclass must pass them in that order.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIcon,
      MaterialCardView thumbnailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.thumbnailContainer = thumbnailContainer;
  }
}
