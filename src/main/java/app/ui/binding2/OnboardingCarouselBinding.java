/*
 * Binds an onboarding screen whose root ConstraintLayout holds a ViewPager2 carousel and an
 * included bottom-sheet binding, and passes a click listener down into that included binding.
 * Setters and change callbacks only set bits in mDirtyFlags under the instance lock and then ask
 * for a rebind. executeBindings later takes a snapshot of those bits, clears them and updates just
 * the targets whose bits are set. The included binding is invalidated, checked for pending work
 * and executed together with this one, so it stays in step with the outer binding.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentOnboardingBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ViewBindings;

import com.myperformanceiq.yogasix.R;

public class OnboardingCarouselBinding extends FragmentOnboardingBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The table has three slots, matching the count given to mapBindings: the root at slot 0
    // includes the bottom-sheet layout at slot 1, and the carousel is found by its id at slot 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_onboarding_bottom_sheet"}, new int[] {1}, new int[] {R.layout.layout_onboarding_bottom_sheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel, 2);
  }
  // views
  private final ConstraintLayout mRoot;
  // dirty flag
  private long mDirtyFlags = -1L;

  public OnboardingCarouselBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OnboardingCarouselBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable local fields: field 0 is the included bottom sheet, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (ViewPager2) bindings[2]
        , (TabsBinding) bindings[1]
        );
    this.ensureBindingComponentIsNotNull(ViewBindings.class);
    this.mRoot = (ConstraintLayout) bindings[0];
    // Clearing the layout tag stops the view from being matched to a binding again once it has
    // been resolved.
    this.mRoot.setTag(null);
    setContainedBinding(onboardingBottomSheet);
    setRootTag(root);
    // This replaces the all-ones starting value with the single invalidate bit and schedules the
    // first full pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still queued in the included binding counts as pending here too, so callers that wait
    // on this binding also wait on the sheet.
    if (onboardingBottomSheet.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any partial bits, because bit 0x4 alone already
        // forces every branch in executeBindings.
        mDirtyFlags = 4L;
    }
    onboardingBottomSheet.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBottomSheet((TabsBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Any change with field id 0 on the sheet sets bit 0x1, which keeps hasPendingBindings true
   * until the next pass. No view in this class reads that bit.
   */
  private boolean onChangeBottomSheet(TabsBinding BottomSheet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // Only invalidateAll sets bit 0x4, so the root's flags are applied once for each full
    // invalidation and not on every listener change.
    if ((dirtyFlags & 0x4L) != 0) {
      mBindingComponent.getAppBindingAdapters().setFlagsDetailed(mRoot, false, true, false, false, false);
    }
    // Mask 0x6 means either the listener changed or everything was invalidated. For example,
    // setClickListener sets 0x2, and 0x2 & 0x6 is not zero, so the listener is pushed down. A
    // sheet change alone (0x1) skips this step.
    if ((dirtyFlags & 0x6L) != 0) {

      this.onboardingBottomSheet.setClickListener(clickListener);
    }
    // This runs the included binding's own pending work after the outer values have been handed to
    // it.
    ViewDataBinding.executeBindingsOn(onboardingBottomSheet);
  }

  /* flag mapping
      flag 0 (0x1L): bottomSheet
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
