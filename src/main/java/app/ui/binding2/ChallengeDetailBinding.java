/*
 * Maps a challenge detail layout of seventeen views for direct access and binds no values to them.
 * Slots 1 to 16 are found by view id, and the progress area at slot 1 is wrapped in its own
 * ChallengeProgressBinding when present. The only dirty state is one bit, which executeBindings
 * clears without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class ChallengeDetailBinding extends BrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root container, and slots 1 to 16 are filled by view id. The 17 passed to
        // mapBindings must cover the highest index, 16.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.progress_text_image_barrier, 13);
        sViewsWithIds.put(R.id.challenge_progress_slider_bottom_space, 14);
        sViewsWithIds.put(R.id.not_joined_items_group, 15);
        sViewsWithIds.put(R.id.joined_items_group, 16);
    }
    private long mDirtyFlags = -1;

    public ChallengeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ChallengeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-object slots, which is why onFieldChange has no cases. If slot 1
        // is absent, the superclass receives null in place of a ChallengeProgressBinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , bindings[1] != null ? app.ui.binding2.ChallengeProgressBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.cyvator.xpass.common.CommonImageView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the container carried for mapping, before the root tag is set.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because it only records that the first pass has not run yet.
                // hasPendingBindings returns true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions, so the pass only resets the flag. Doing it under
        // the lock keeps the flag consistent with hasPendingBindings callers.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
