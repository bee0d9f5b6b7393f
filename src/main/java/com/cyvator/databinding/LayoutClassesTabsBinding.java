/*
 * Base binding for a pair of radio buttons. The buttons are fixed at construction, and a ClassType
 * selection and a SortOrder are stored by abstract setters and returned unchanged by the getters.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.booking.events.ClassType;
import app.booking.events.SortOrder;

/**
 * Data-binding base for a two-option radio group.
 */
public abstract class LayoutClassesTabsBinding extends ViewDataBinding {
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    /**
     * The chosen class type and the sort order are stored separately; the setters do not keep them
     * in step.
     */
    protected ClassType selectedOption;
    protected SortOrder sortOrder;

    public abstract void setSelectedOption(ClassType classType);

  /**
   * Null until setSelectedOption stores a value.
   */
  public ClassType getSelectedOption() {
    return selectedOption;
  }

    /**
     * The parameter is named state but holds a SortOrder. It is independent of setSelectedOption,
     * so an implementation must update sortOrder on its own.
     */
    public abstract void setSortOrder(SortOrder state);

  public SortOrder getSortOrder() {
    return sortOrder;
  }

    protected LayoutClassesTabsBinding(Object bindingComponent, View root, int localFieldCount, RadioButton firstOption, RadioButton secondOption) {
        super(bindingComponent, root, localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }
}
