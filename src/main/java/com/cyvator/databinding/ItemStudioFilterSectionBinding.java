/*
 * Base binding for a filter section header with no view fields. Its one string reaches the layout
 * only through a subclass's setText, and there is no getter.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base exposing only a text variable; the subclass writes it to views.
 */
public abstract class ItemStudioFilterSectionBinding extends ViewDataBinding {
    protected String text;

    public abstract void setText(String text);

    protected ItemStudioFilterSectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
