/*
 * Declares the title and subtitle strings that a concrete binding renders, plus one MaterialButton
 * fixed at construction. The setters are abstract, so the subclass stores each value and drives
 * the views. The getters only read back the protected fields.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract data-binding base for a layout with one Material button; a concrete subclass implements
 * the setters and pushes title and subtitle into the views.
 */
public abstract class ItemEmptyListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton callButton;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    protected ItemEmptyListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final MaterialButton callButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
    }

    /**
     * Null is accepted and is stored as the bound value.
     */
    public abstract void setSubtitle(@Nullable final String subtitle);

  @Nullable public String getSubtitle() {
    return subtitle;
  }

    public abstract void setTitle(@Nullable final String title);

  @Nullable public String getTitle() {
    return title;
  }
}
