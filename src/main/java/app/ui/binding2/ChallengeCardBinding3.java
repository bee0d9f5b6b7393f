/*
 * Holds references to the sixteen views of a challenge card, including a progress layout bound
 * through ChallengeProgressBinding, but binds no values: executeBindings only clears the dirty
 * mask.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class ChallengeCardBinding3 extends ChallengeUserItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fifteen views are found by id at slots 1 to 15; slot 0 is the root ConstraintLayout,
        // passed to super as challengeCard.
        sViewsWithIds.put(R.id.challenge_progress_dynamic_slider, 1);
        sViewsWithIds.put(R.id.header_background, 2);
        sViewsWithIds.put(R.id.completion_icon_image, 3);
        sViewsWithIds.put(R.id.challenge_name_text, 4);
        sViewsWithIds.put(R.id.learn_more_link_text, 5);
        sViewsWithIds.put(R.id.header_divider, 6);
        sViewsWithIds.put(R.id.challenge_title_text, 7);
        sViewsWithIds.put(R.id.challenge_description_text, 8);
        sViewsWithIds.put(R.id.flag_image, 9);
        sViewsWithIds.put(R.id.challenge_progress_text, 10);
        sViewsWithIds.put(R.id.challenge_end_date, 11);
        sViewsWithIds.put(R.id.challenge_join_button, 12);
        sViewsWithIds.put(R.id.challenge_progress_slider_bottom_space, 13);
        sViewsWithIds.put(R.id.not_joined_items_group, 14);
        sViewsWithIds.put(R.id.joined_items_group, 15);
    }

    public ChallengeCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChallengeCardBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The progress slot is wrapped by ChallengeProgressBinding.bind only when that view
        // exists; otherwise the progress field is null.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) objects[8],
                (android.widget.TextView) objects[11],
                (android.widget.Button) objects[12],
                (android.widget.TextView) objects[4],
                (objects[1] != null) ? ChallengeProgressBinding.bind((android.view.View) objects[1]) : null,
                (android.view.View) objects[13],
                (android.widget.TextView) objects[10],
                (android.widget.TextView) objects[7],
                (android.widget.ImageView) objects[3],
                (com.cyvator.xpass.common.CommonImageView) objects[9],
                (android.view.View) objects[2],
                (android.view.View) objects[6],
                (androidx.constraintlayout.widget.Group) objects[15],
                (android.widget.TextView) objects[5],
                (androidx.constraintlayout.widget.Group) objects[14],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        );
        // Only the root's tag is cleared, as the other views are located by id.
        this.challengeCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable field count passed to super is 0, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the mask, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
