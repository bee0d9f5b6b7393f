/*
 * Declares an int count, a boolean flag and a Spannable text, each with an abstract setter and no
 * getter, and exposes no views. Until the setters run, count is 0, flag is false and text is null.
 */
package com.cyvator.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for styled text with a count and a flag. Subclasses apply them to the views.
 */
public abstract class ItemOnboardingBinding extends ViewDataBinding {

    protected int mCount;

    protected boolean mFlag;

    protected Spannable mText;

    protected ItemOnboardingBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount) {

        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCount(int count);

    public abstract void setFlag(boolean flag);

    public abstract void setText(Spannable text);
}
