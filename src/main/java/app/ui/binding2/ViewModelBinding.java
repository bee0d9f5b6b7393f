/*
 * Abstract binding for a text-input row: it keeps a TextInputEditText and its TextInputLayout as
 * public finals, along with a protected ValidatedTextField that a subclass's setViewModel stores.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.core.ValidatedTextField;

public abstract class ViewModelBinding extends ViewDataBinding {
    // views
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    // properties
    protected ValidatedTextField viewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText editText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(ValidatedTextField value);
    public ValidatedTextField getViewModel() { return viewModel; }
    /**
     * getViewModel, getModel and getContent return the same field, which stays null until a
     * setViewModel implementation assigns it.
     */
    public ValidatedTextField getModel() { return viewModel; }
    public ValidatedTextField getContent() { return viewModel; }
}
