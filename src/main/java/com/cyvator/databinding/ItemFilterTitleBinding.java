/*
 * Declares a single title string, set through an abstract setter, and holds no view references.
 * The subclass maps the title onto the layout, and there is no getter to read it back.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base with a single title variable and no exposed views.
 */
public abstract class ItemFilterTitleBinding extends ViewDataBinding {
    protected String title;

    public abstract void setTitle(String title);

    protected ItemFilterTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
