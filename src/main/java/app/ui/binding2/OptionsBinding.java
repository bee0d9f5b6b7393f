/*
 * Declares the abstract binding holder for a layout with a confirm button, a title label and a
 * message label, each exposed as a public final field. Subclasses implement setOptionsModel, which
 * takes an ActionHandler, the same type as the protected handler field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView messageLabel;

    @Nullable
    protected app.account.factory.ActionHandler handler;

    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , TextView titleLabel
        , TextView messageLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleLabel = titleLabel;
        this.messageLabel = messageLabel;
    }
    public abstract void setOptionsModel(@Nullable app.account.factory.ActionHandler OptionsModel);
}
