/*
 * Abstract binding with two TextViews and one SpannableString variable. A subclass implements
 * setSpannedText and decides how the string reaches the two views. The getter returns the field,
 * so the subclass must store the string into it.
 */
package app.ui.binding2;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base that renders one SpannableString across two text views.
 */
public abstract class ItemOpeningHoursBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Null until setSpannedText stores a value.
     */
    protected SpannableString spannedText;

    public abstract void setSpannedText(SpannableString spannedText);

  public SpannableString getSpannedText() {
    return spannedText;
  }

    protected ItemOpeningHoursBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        // Both text views are stored as passed and are final.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
