/*
 * Binds the challenge card layout to the view fields of ChallengeCardBinding without binding any
 * variables. The constructor finds the views, passes them to the superclass and schedules one
 * rebind. executeBindings then only clears the pending flag. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;

public class ChallengeItemBinding extends ChallengeCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these ids take slots 1 to 8 of the 9 slots requested in the public constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.challenge_progress_dynamic_slider, 1);
        viewsWithIds.put(R.id.challenge_title_text, 2);
        viewsWithIds.put(R.id.challenge_description_text, 3);
        viewsWithIds.put(R.id.flag_image, 4);
        viewsWithIds.put(R.id.challenge_join_button, 5);
        viewsWithIds.put(R.id.challenge_progress_slider_bottom_space, 6);
        viewsWithIds.put(R.id.not_joined_items_group, 7);
        viewsWithIds.put(R.id.joined_items_group, 8);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until invalidateAll
     * narrows it to 0x1 and executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ChallengeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private ChallengeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is null, null is passed as the progress binding instead of calling
        // ChallengeProgressBinding.bind on a missing view.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (Button) bindings[5]
                , bindings[1] != null ? ChallengeProgressBinding.bind((View) bindings[1]) : null
                , (View) bindings[6]
                , (TextView) bindings[2]
                , (CommonImageView) bindings[4]
                , (Group) bindings[8]
                , (Group) bindings[7]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the root layout's tag, which mapBindings no longer needs, before setRootTag
        // stores this binding on the root view.
        this
                .
                rootLayout
                .setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no change notification can mark this binding
        // stale.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
