/*
 * Binds a two-button radio group to a ChallengeFilter option and a ChoiceModel. The option decides
 * which button shows as checked, and a click on either button sends a filter value back through
 * the choice model. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views they affect. The click listeners are ClickDispatcher objects tagged 1 and 2, which route
 * into onClick with that tag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import callback.ClickDispatcher;
import challenge.ChallengeFilter;
import model.ChoiceModel;

public class ChallengeFilterBinding extends RadioGroupBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RadioGroup mRadioGroup;

    private final View.OnClickListener mFirstClickListener;

    private final View.OnClickListener mSecondClickListener;

    // One bit per bound variable; the highest bit requests a full rebind.
    private long mDirtyFlags = -1;

    public ChallengeFilterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views into an array that the private constructor reads by index:
        // 0 is the radio group, and 1 and 2 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never starts a rebind.
        return false;
    }

    private ChallengeFilterBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Index 1 becomes the first button and index 2 the second. Swapping them would swap both
        // the checked state and the filter each click selects.
        super(bindingComponent, root0, 0, (RadioButton) bindings[1], (RadioButton) bindings[2]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mRadioGroup = (RadioGroup) bindings[0];
        this.mRadioGroup.setTag(null);
        setRootTag(root0);
        // The ids 1 and 2 given here must match the case labels in onClick.
        mFirstClickListener = new ClickDispatcher(this, 1);
        mSecondClickListener = new ClickDispatcher(this, 2);
        // Sets the full-rebind bit so the first executeBindings sets the checked states and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setOption(ChallengeFilter option) {
        this.option = option;
        synchronized (this) {
            // Bit 0b10 marks the option. executeBindings tests it through mask 0b110, together
            // with the full-rebind bit.
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setChoice(ChoiceModel choice) {
        this.choice = choice;
        synchronized (this) {
            // Bit 0b1 marks the choice. onClick reads this.choice at click time, so a new choice
            // takes effect on the next click.
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    // Source 1 is the first button, source 2 the second one.
    @Override
    public final void onClick(int sourceId, View view) {
        // If no choice is set, clicks on either button are ignored.
        switch (sourceId) {
            case 2: {
                ChoiceModel choice = this.choice;
                if (choice != null) {
                    choice.select(ChallengeFilter.COMPLETED);
                }
                break;
            }
            case 1: {
                ChoiceModel choice = this.choice;
                if (choice != null) {
                    choice.select(ChallengeFilter.ACTIVE_CHALLENGES);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChallengeFilter option = this.option;
        boolean firstButtoncheckedOptionActiveChallengesBooloption2 = false;
        boolean secondButtoncheckedOptionCompletedBooloption3 = false;
        // Worked example: after only setOption, dirtyFlags is 0b10, and 0b10 & 0b110 is nonzero,
        // so both buttons are re-evaluated. After only setChoice, 0b1 & 0b110 is 0, so nothing is
        // touched.
        long dirtyFlagsOptionOptionActiveChallenges = (dirtyFlags & 0b110);
        if (dirtyFlagsOptionOptionActiveChallenges != 0) {
            // A null option, or any other filter value, leaves both buttons unchecked.
            firstButtoncheckedOptionActiveChallengesBooloption2 = (option == ChallengeFilter.ACTIVE_CHALLENGES);
            secondButtoncheckedOptionCompletedBooloption3 = (option == ChallengeFilter.COMPLETED);
        }
        if (dirtyFlagsOptionOptionActiveChallenges != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstButton, firstButtoncheckedOptionActiveChallengesBooloption2);
            CompoundButtonBindingAdapter.setChecked(this.secondButton, secondButtoncheckedOptionCompletedBooloption3);
        }
        // The listeners are attached only on a full rebind (bit 0b100), because they are final and
        // never change.
        if ((dirtyFlags & 0b100) != 0) {
            this.firstButton.setOnClickListener(mFirstClickListener);
            this.secondButton.setOnClickListener(mSecondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until executeBindings clears the bits, since the
            // flags start at -1 and invalidateAll then sets 0b100.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending variable bits are dropped, which is harmless
            // because every update mask includes 0b100.
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
