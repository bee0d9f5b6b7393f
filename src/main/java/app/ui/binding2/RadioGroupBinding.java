/*
 * Declares the two radio buttons of a two-option layout and its ChallengeFilter and ChoiceModel
 * variables; subclasses implement both setters and read the protected fields when binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import challenge.ChallengeFilter;
import model.ChoiceModel;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioButton firstButton;
    public final RadioButton secondButton;

    /**
     * Both fields stay null until the matching setter runs.
     */
    protected ChallengeFilter option;
    protected ChoiceModel choice;

    protected RadioGroupBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                RadioButton firstButton,
                                RadioButton secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }


    public abstract void setOption(ChallengeFilter option);
    public abstract void setChoice(ChoiceModel choice);
}
