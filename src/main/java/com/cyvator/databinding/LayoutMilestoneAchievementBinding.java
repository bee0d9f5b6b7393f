/*
 * Base binding for a milestone achievement card that exposes only a confetti image view. Position,
 * title, count and subtitle are Bindable fields written through abstract setters and read back by
 * getters that return the fields as stored.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the milestone achievement card: badge image, title, subtitle and the confetti view.
 */
public abstract class LayoutMilestoneAchievementBinding extends ViewDataBinding {
  /**
   * Primitive, so getPosition returns 0 before setPosition runs; the same holds for count and
   * getCount.
   */
  @Bindable
  protected int position;

  @Bindable
  protected String title;

  @Bindable
  protected int count;

  @Bindable
  protected String subtitle;

  @NonNull
  public final ImageView confettiView;

  protected LayoutMilestoneAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView confettiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confettiView = confettiView;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  /**
   * Title and subtitle accept null and stay null until set; their getters return them unchanged.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return title;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return count;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return subtitle;
  }
}
