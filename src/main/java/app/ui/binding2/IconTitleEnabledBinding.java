/*
 * Abstract data-binding base for a row with a logo image and a content layout, holding a title,
 * subtitle, enabled flag and icon drawable as bindable fields. The setters are abstract and left
 * to a subclass, while each getter returns the protected field directly, so it reflects a value
 * only after the subclass setter stores it.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleEnabledBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * A boxed Boolean, so getEnabled may return null, which is distinct from false.
   */
  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected Drawable mIcon;

  protected IconTitleEnabledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable public Drawable getIcon() {
    return mIcon;
  }
}
