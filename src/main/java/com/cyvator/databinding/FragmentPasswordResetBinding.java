/*
 * Abstract binding for a form screen with an action button, title and subtitle texts and an
 * included ToolbarBinding2 header. It also holds a text value, an enabled flag and a
 * RationaleCallback item. The subclass setters write the protected fields and the concrete getters
 * read them back. setCallback and getCallback act as aliases through setItem and the item field,
 * so either name reaches the same state.
 */
package com.cyvator.databinding;

import app.ui.binding2.ToolbarBinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.RationaleCallback;

/**
 * Base for a layout with a button, two texts and an included header. Subclasses implement the
 * setters that schedule rebinding.
 */
public abstract class FragmentPasswordResetBinding extends ViewDataBinding {

    //region Declaration
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ToolbarBinding2 headerBinding;
    protected RationaleCallback item;
    protected boolean actionEnabled;
    protected String text;
    //endregion

    //region Binding
    protected FragmentPasswordResetBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton, final TextView titleText, final TextView subtitleText, final ToolbarBinding2 headerBinding) {
        // The four views are stored only after the ViewDataBinding constructor has run, in the
        // order they are received.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerBinding = headerBinding;
    }

    /**
     * Returns the last stored value. It is set only by the subclass's setText.
     */
    public String getText() {
        return this.text;
    }

    public abstract void setText(final String text);

    public abstract void setItem(final RationaleCallback item);
    public RationaleCallback getCallback() { return item; }
    /**
     * Delegates to the abstract setItem so the subclass's storing and rebind logic runs under
     * either setter name; getCallback then returns what setItem stored.
     */
    public void setCallback(RationaleCallback callback) { setItem(callback); }

    public abstract void setActionEnabled(final boolean actionEnabled);

  /**
   * Reads the field that the subclass's setActionEnabled writes; false before any call.
   */
  public boolean getActionEnabled() {
    return actionEnabled;
  }
    //endregion
}
