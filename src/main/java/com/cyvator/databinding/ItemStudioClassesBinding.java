/*
 * Minimal binding base with no view fields. A subclass stores one string when setValue is called,
 * and with no getter it cannot be read back here.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one String value with no referenced views.
 */
public abstract class ItemStudioClassesBinding extends ViewDataBinding {

    protected String value;

    protected ItemStudioClassesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(String value);
}
