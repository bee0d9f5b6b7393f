/*
 * Abstract data-binding base for an item showing two images, with a BrandCarouselModel as its
 * bindable item. The constructor stores both ImageViews, a subclass must supply setItem, and no
 * getter is declared.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.home.BrandCarouselModel;

public abstract class ImagePairItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @Bindable
  protected BrandCarouselModel mItem;

  protected ImagePairItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  public abstract void setItem(@Nullable BrandCarouselModel item);
}
