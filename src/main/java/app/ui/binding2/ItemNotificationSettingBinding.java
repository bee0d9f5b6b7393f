/*
 * Abstract binding for a notification setting row: one SwitchCompat plus a nullable label string
 * and a boolean checked flag. Subclasses implement both setters and must write labelText and
 * checked, since only labelText has a getter here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one switch together with its label text and checked state.
 */
public abstract class ItemNotificationSettingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;

    /**
     * Null until setLabelText stores a value.
     */
    @Nullable
    protected String labelText;

    /**
     * There is no getter for checked in this class; only subclasses read the field.
     */
    public abstract void setChecked(boolean checked);

    public abstract void setLabelText(@Nullable String labelText);

  @Nullable public String getLabelText() {
    return labelText;
  }

    /**
     * This defaults to false until setChecked is called.
     */
    protected boolean checked;

    protected ItemNotificationSettingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.appcompat.widget.SwitchCompat toggle) {
        // The switch is stored once and is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
    }

}
