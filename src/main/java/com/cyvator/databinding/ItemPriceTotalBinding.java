/*
 * Holds a checkbox, three text views and a divider fixed at construction, plus five values: title
 * and subtitle strings, a CharSequence summary, and checked and enabled flags. Each value enters
 * through an abstract setter and is read back by a getter over the protected field, so a getter's
 * result depends on the subclass having stored the value. Before any setter runs, the flags are
 * false and the text values are null.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a checkbox row binding with title, subtitle, summary and a divider; each setter stores
 * into the matching protected field for the generated subclass.
 */
public abstract class ItemPriceTotalBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final View divider;

    protected String title;
    protected String subtitle;
    /**
     * A CharSequence rather than a String, so styled text can pass through without being
     * converted.
     */
    protected CharSequence summary;
    /**
     * Checked and enabled are independent. Setting enabled to false does not change isChecked, and
     * how the two flags affect checkBox is up to the subclass.
     */
    protected boolean checked;
    protected boolean enabled;

    /**
     * The view references come from the generated layout mapping and are final, so they stay fixed
     * for the life of the binding.
     */
    protected ItemPriceTotalBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  CheckBox checkBox,
                                  TextView titleView,
                                  TextView subtitleView,
                                  TextView summaryView,
                                  View divider) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.divider = divider;
    }

    public abstract void setChecked(boolean checked);

  public boolean isChecked() {
    return checked;
  }
    public abstract void setEnabled(boolean enabled);

  public boolean isEnabled() {
    return enabled;
  }
    public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }
    /**
     * Takes a CharSequence, so either a plain String or a Spanned value fits.
     */
    public abstract void setSummary(CharSequence summary);

  public CharSequence getSummary() {
    return summary;
  }
    public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return subtitle;
  }

}
