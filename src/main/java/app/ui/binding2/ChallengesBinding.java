/*
 * Binds a challenge-list screen that includes two nested layouts and feeds header and footer
 * models into the included bannerView binding, while the included toolbar binding gets an icon
 * color and a retry click listener. Each typed setter stores a model, sets one dirty bit, notifies
 * observers and requests a rebind. executeBindings later snapshots and clears those bits, pushes
 * only the changed values into the included bindings, and then runs their own pending bindings.
 * invalidateAll, called once from the constructor, sets the full-rebind bit so the first pass
 * installs the toolbar icon and listener. Clicks come back through a ClickHandler to onClick,
 * which reads the item model at click time.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import challenge.ChallengeFilter;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingPresenter;
import model.ChoiceModel;
import model.ItemModel;

public class ChallengesBinding extends FragmentChallengeCenterBinding implements ClickHandler.Listener {

    /**
     * Static layout metadata shared by every instance. It records which included layouts sit in
     * which binding-array slots and which view ids map to which slots, so mapBindings can fill a
     * 14-entry array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Includes go into slots 1 and 2 of the root at slot 0; the superclass receives slot 2 as
        // ErrorRetryLayoutBinding and slot 1 as RadioGroupBinding.
        sIncludes.setIncludes(0, new String[] {"layout_challenges_tabs", "error_retry_layout"}, new int[] {1, 2},
                new int[] {R.layout.layout_challenges_tabs, R.layout.error_retry_layout});
        // Each id maps to a fixed index in the bindings array, and the private constructor reads
        // those same indices (3 to 13). Changing one side without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.header_divider_line, 5);
        sViewsWithIds.put(R.id.main_content_container, 6);
        sViewsWithIds.put(R.id.challenges_recycler, 7);
        sViewsWithIds.put(R.id.loading_progress_bar_background, 8);
        sViewsWithIds.put(R.id.loading_progress_bar, 9);
        sViewsWithIds.put(R.id.loading_progress_group, 10);
        sViewsWithIds.put(R.id.empty_state_title, 11);
        sViewsWithIds.put(R.id.empty_state_description, 12);
        sViewsWithIds.put(R.id.empty_state_group, 13);
    }
    // views
    private final android.view.View.OnClickListener mCallback;

    public ChallengesBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated view tree once to collect views and included bindings into an array
        // of 14, indexed as declared in the static block, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChallengesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local field slots, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[12]
            , (Group) bindings[13]
            , (TextView) bindings[11]
            , (ErrorRetryLayoutBinding) bindings[2]
            , (View) bindings[5]
            , (ProgressBar) bindings[9]
            , (View) bindings[8]
            , (Group) bindings[10]
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RadioGroupBinding) bindings[1]
            , (TextView) bindings[4]
        );
        // Registers both included bindings as children so hasPendingBindings, invalidateAll and
        // executeBindings can reach them.
        this.setContainedBinding(toolbar);
        this.rootLayout.setTag(null);
        this.setContainedBinding(bannerView);
        // listeners
        this.setRootTag(root);
        // One listener instance with id 1 serves the only click this binding installs, on the
        // toolbar, and calls back into onClick.
        mCallback = new ClickHandler(this, 1);
        // initialize
        this.invalidateAll();
    }

    // callback impls
    @Override
    public final void onClick(int viewId, View view) {
        // The model is read when the click happens, not at bind time, so a later setItemModel
        // takes effect without a rebind. With no model set, the click does nothing.
        ItemModel __item1 = itemModel;
        if (__item1 != null) {
            __item1.onRetry();
        }
    }

    @Override
    public void setItemModel(ItemModel itemModel) {
        this.itemModel = itemModel;
        // Bit 0x4 marks the item model, but no branch in executeBindings tests it. The setter
        // mainly feeds onClick and makes hasPendingBindings report true until the next pass.
        synchronized(this) { this.mDirtyFlags |= 4L; }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setHeaderModel(ChallengeFilter headerModel) {
        this.headerModel = headerModel;
        // Bit 0x10 is tested by the header mask 0x30 in executeBindings.
        synchronized (this) { mDirtyFlags |= 0x10L; }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    @Override
    public void setFooterModel(ChoiceModel footerModel) {
        this.footerModel = footerModel;
        // Bit 0x8 is tested by the footer mask 0x28 in executeBindings.
        synchronized(this) { this.mDirtyFlags |= 8L; }
        this.notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the same lock the setters use; beyond that, pending
        // work in either included binding also counts.
        synchronized (this) { if (mDirtyFlags != 0) return true; }

        if (bannerView.hasPendingBindings())
            return true;
        if (toolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x20, the full-rebind bit, which both masks in executeBindings
        // include, so every value is pushed again. The included bindings are invalidated too.
        synchronized (this) { mDirtyFlags = 0x20L; }

        bannerView.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Starts at all ones until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int fieldId) {
        // localFieldId is the slot an object was registered under. Field id 0 is a whole-object
        // change, which sets bit 0x1 or 0x2 and returns true to schedule a rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeErrorRetryLayout((RadioGroupBinding) var, fieldId);
            case 1 :
                return onChangeTabsLayout((ErrorRetryLayoutBinding) var, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorRetryLayout(RadioGroupBinding var, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { this.mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }
    private boolean onChangeTabsLayout(ErrorRetryLayoutBinding var, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { this.mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        {
            // Snapshot and clear in one locked step, so a setter running during this pass sets
            // fresh bits that lead to another rebind instead of being lost.
            synchronized (this) { dirtyFlags = mDirtyFlags;  mDirtyFlags = 0;}
        }

        // externals
        final ChoiceModel tabsHandler = footerModel;
        final ChallengeFilter callbacksHandler = headerModel;

        // Example: after only setHeaderModel the snapshot is 0x10, so headerChanged is true (0x10
        // & 0x30) and footerChanged is false (0x10 & 0x28 is 0). After invalidateAll, both are
        // true through 0x20.
        final boolean footerChanged = (dirtyFlags & 0x28L) > 0L;
        final boolean headerChanged = (dirtyFlags & 0x30L) > 0L;

        // The icon color and click listener change only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            toolbar.setIcon(getColorFromResource(getRoot(), R.color.white_20));
            toolbar.setOnClick(mCallback);
        }
        if (headerChanged) {
            this.bannerView.setOption(callbacksHandler);
        }
        if (footerChanged) {
            this.bannerView.setChoice(tabsHandler);
        }

        // The children run their own pending bindings after receiving new values, in this fixed
        // order.
        executeBindingsOn(bannerView);
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
