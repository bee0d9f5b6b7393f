/*
 * Holds the five views of the agreement layout as final fields fixed at construction, plus two
 * protected model fields that only a subclass's setDetail and setItem can fill. No getters are
 * declared, so subclasses and this package read item and detail directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.AuthNavigationView;
import app.onboarding2.TextInputViewModel;

/**
 * Base for a screen with an agreement checkbox, an action button and a status line. Subclasses
 * bind the item and detail models.
 */
public abstract class FragmentWaiverBinding extends ViewDataBinding {

    //region Declaration
    public final Button actionButton;
    public final CheckBox agreeCheckBox;
    public final CoordinatorLayout rootContainer;
    public final ConstraintLayout contentLayout;
    public final TextView statusText;
    /**
     * Neither model field is read in this class; a subclass decides what each one feeds into the
     * views.
     */
    protected TextInputViewModel item;
    protected AuthNavigationView detail;
    //endregion

    //region Binding
    protected FragmentWaiverBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton, final CheckBox agreeCheckBox, final CoordinatorLayout rootContainer, final ConstraintLayout contentLayout, final TextView statusText) {
        // The constructor only stores the views. item and detail stay null until their setters
        // run.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.agreeCheckBox = agreeCheckBox;
        this.rootContainer = rootContainer;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
    }

    public abstract void setDetail(final AuthNavigationView detail);

    public abstract void setItem(final TextInputViewModel item);
    //endregion
}
