/*
 * Holds the two text views of a schedule preview row and nothing else. It declares no bound
 * variables, so callers set text on titleText and subtitleText directly.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the schedule preview row: a title and a hint line.
 */
public abstract class ItemSchedulePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ItemSchedulePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here and never replaced.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
