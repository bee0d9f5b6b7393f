/*
 * Binds one nullable title string, marked @Bindable for change notification, onto a single
 * TextView fixed at construction. The setter is abstract, and getTitle returns the stored field,
 * which is null until set.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a section title in the manage-favorites list.
 */
public abstract class ItemManageFavoriteSectionBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @NonNull
  public final TextView titleText;

  protected ItemManageFavoriteSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return title;
  }
}
