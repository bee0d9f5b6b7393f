/*
 * Abstract binding base for the email check form. It keeps the form's input, button and icon
 * views, and stores bound state in protected fields through the abstract setters. It also adds a
 * second set of accessors that delegate to those setters or read the fields. A value set through
 * either set of accessors is therefore visible through both.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.ForgotPasswordCallbacks;
import app.onboarding2.FormViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.core.ActionCallback;
import com.cyvator.xpass.common.CommonImageView;

/**
 * Data-binding base for a search field; subclasses turn the state setters into view updates.
 */
public abstract class FragmentEmailCheckBinding extends ViewDataBinding {
    public final CommonImageView clearButton;
    public final ConstraintLayout container;
    public final TextView hintText;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final CommonImageView searchIcon;
    public final Button submitButton;
    /**
     * The field names and types here do not line up one-to-one with the setters' meanings; match
     * each setter to its field by type when changing them.
     */
    protected ActionCallback searchFilter;
    /**
     * All three flags start false until a subclass setter stores a value.
     */
    protected boolean isEnabled;
    protected boolean isFocused;
    protected boolean isLoading;
    protected FormViewModel searchCallback;
    protected ForgotPasswordCallbacks searchState;

    public abstract void setEnabledState(boolean state);

    public abstract void setFocusedState(boolean state);

    public abstract void setLoadingState(boolean state);

    public abstract void setSearchCallback(FormViewModel callback);

    public abstract void setSearchFilter(ActionCallback action);

  public ActionCallback getSearchFilter() {
    return searchFilter;
  }

    public abstract void setSearchState(ForgotPasswordCallbacks state);

  public ForgotPasswordCallbacks getSearchState() {
    return searchState;
  }

    // The property names EmailCheckFragment uses for the state above.
    public FormViewModel getSearch() { return searchCallback; }
    /**
     * Goes through setSearchCallback, so whatever the subclass does in that setter also runs here.
     */
    public void setSearch(FormViewModel model) { setSearchCallback(model); }
    /**
     * BftSupported maps onto the enabled flag: it reads isEnabled and writes through
     * setEnabledState.
     */
    public boolean getBftSupported() { return isEnabled; }
    public void setBftSupported(boolean state) { setEnabledState(state); }
    /**
     * Read only: the loading and focus flags change only through setLoadingState and
     * setFocusedState.
     */
    public boolean getLoadingState() { return isLoading; }
    public boolean getFocusedState() { return isFocused; }
    /**
     * Returns the same TextInputLayout as the public inputLayout field.
     */
    public TextInputLayout getEmailInputLayout() { return inputLayout; }

    /**
     * The constructor's parameter order differs from the field order; callers pass the views
     * positionally.
     */
    protected FragmentEmailCheckBinding(Object bindingComponent, View root, int localFieldCount, CommonImageView clearButton, CommonImageView searchIcon, TextInputEditText inputText, TextInputLayout inputLayout, TextView hintText, Button button, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        // The button parameter becomes submitButton.
        this.submitButton = button;
        this.container = container;
    }
}
