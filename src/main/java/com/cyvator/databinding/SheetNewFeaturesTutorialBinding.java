/*
 * Holds the data-bound state of a layout that has a ReadMoreTextView body and a Button: a click
 * listener, body text and a title. Each of these has an abstract setter and a plain getter. The
 * two view references are fixed at construction. The @Bindable fields start null and are left to
 * subclasses to assign.
 */
package com.cyvator.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;

/**
 * Binding base for an expandable text block with a title, body text and an action button.
 */
public abstract class SheetNewFeaturesTutorialBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @Nullable
    @Bindable
    protected OnClickListener clickListener;

    @NonNull
    public final ReadMoreTextView readMoreView;

    @Nullable
    @Bindable
    protected String text;

    @Bindable
    protected String title;

    /**
     * The parameter order, readMoreView before button, differs from the field declaration order.
     * Callers must pass the views in this order or the fields get swapped types at compile time.
     */
    protected SheetNewFeaturesTutorialBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ReadMoreTextView readMoreView, final Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readMoreView = readMoreView;
        this.button = button;
    }

    /**
     * The listener is nullable; the subclass must tolerate clicks with no handler.
     */
    public abstract void setClickListener(@Nullable final OnClickListener clickListener);

  @Nullable public OnClickListener getClickListener() {
    return clickListener;
  }

    public abstract void setText(@Nullable final String text);

  @Nullable public String getText() {
    return text;
  }

    public abstract void setTitle(@Nullable final String title);

  /**
   * Returns the protected field as last stored, so it is null until a subclass assigns it.
   */
  @Nullable public String getTitle() {
    return title;
  }
}
