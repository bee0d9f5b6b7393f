/*
 * Declares title and subtitle strings with abstract setters and holds a single TextView, label,
 * fixed at construction. Neither variable has a getter, so callers cannot read back what was
 * bound.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base with both a title and a subtitle bound to one label view.
 */
public abstract class ItemInstructorScheduleBinding extends ViewDataBinding {
  protected String subtitle;

  protected String title;

  public final TextView label;

  /**
   * Only one view is held; how both strings reach it is left to the subclass.
   */
  protected ItemInstructorScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * Unannotated, so the nullness contract is left to the subclass.
   */
  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
