/*
 * Abstract base for an item binding that holds one ImageView and the bindable values: footer,
 * subtitle and title text plus an ItemState. Subclasses implement the four setters and decide how
 * those values reach the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.ItemState;

public abstract class ImageItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected String footerText;

  protected String subtitleText;

  protected String titleText;

  protected ItemState mState;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setFooterText(String footerText);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setTitleText(String titleText);

  public abstract void setState(ItemState state);
}
