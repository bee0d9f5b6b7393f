/*
 * Abstract data-binding base for a checkable list item with title, subtitle, three extra text
 * views, a check box and an action button. It only holds the views and the protected state fields;
 * every setter is abstract, so a concrete subclass decides how each value reaches the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
    public final Button actionButton;
    public final CheckBox checkBox;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView subtitleText;
    public final TextView thirdText;
    public final TextView titleText;
    protected View.OnClickListener clickListener;
    protected String hint;
    protected String label;
    protected int selectedIndex;
    protected boolean isChecked;
    protected boolean isEnabled;
    protected boolean isSelected;
    protected boolean isVisible;
    protected String subLabel;

    public abstract void setChecked(boolean isChecked);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setEnabledState(boolean isEnabled);

    public abstract void setHint(String hint);

    public abstract void setLabel(String label);

    public abstract void setSelected(boolean isSelected);

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setSubLabel(String subLabel);

    public abstract void setVisibleState(boolean isVisible);

    /**
     * Arguments arrive in a different order than the fields are declared (title, subtitle, check
     * box, button, then the three texts), so a subclass must pass the views in this order, not
     * field order.
     */
    protected CheckableItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, CheckBox checkBox, Button actionButton, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
