/*
 * Declares the abstract data-binding base for a studio toggle item with no view fields. It keeps a
 * click listener, a text and checked and enabled flags that a subclass sets through the abstract
 * setters, and only the text has a getter.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toggle with a click listener, text and checked and enabled flags.
 */
public abstract class ItemAuthenticatedStudioBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected View.OnClickListener mOnClick;
    /**
     * Nullable text, which getText returns unchanged.
     */
    @Nullable
    protected String mText;
    /**
     * Both flags are false until their setters run.
     */
    protected boolean mChecked;
    protected boolean mEnabled;

    protected ItemAuthenticatedStudioBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The setter parameters start with a capital letter, but each still maps to the m-prefixed
     * field of the same word.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    public abstract void setChecked(boolean Checked);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setText(@Nullable String Text);

  /**
   * This is the only getter here; the checked, enabled and click-listener values are read from
   * their fields directly.
   */
  @Nullable public String getText() {
    return mText;
  }
}
