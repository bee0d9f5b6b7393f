/*
 * Declares the abstract data-binding base for an instructor item with no view fields. It holds a
 * Boolean flag and two strings that a subclass sets through the abstract setters, and the getters
 * return them unchanged.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no view fields, only a nullable Boolean flag and two texts. A null flag is a
 * third state distinct from true and false.
 */
public abstract class ItemActivityInstructorBinding extends ViewDataBinding {

    protected Boolean mFlag;

    /**
     * Null until setFirstText runs; no annotation rules out null here.
     */
    protected String mFirstText;

    protected String mSecondText;

    protected ItemActivityInstructorBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount) {

        // Only the binding component, root view and local field count reach the parent.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Takes a boxed Boolean, so null can be passed and getFlag then returns null rather than
     * false.
     */
    public abstract void setFlag(Boolean flag);

  public Boolean getFlag() {
    return mFlag;
  }

    public abstract void setFirstText(String firstText);

  public String getFirstText() {
    return mFirstText;
  }

    public abstract void setSecondText(String secondText);

  public String getSecondText() {
    return mSecondText;
  }
}
