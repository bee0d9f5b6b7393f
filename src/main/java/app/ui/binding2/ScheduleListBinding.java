/*
 * Binds a list screen's CoordinatorLayout, which holds a RecyclerView, a ProgressBar and two
 * included layouts: an error-retry view and an app-bar action. The only value kept locally is the
 * loading flag from setExpanded, and it drives the progress bar's visibility. Changes to either
 * included binding are observed through local fields 0 and 1 and mark their own dirty bits. Each
 * executeBindings pass also runs both included bindings, so the child views refresh in the same
 * pass as the outer one.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.FragmentVideosFilterBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VisibilityUtils;

import com.myperformanceiq.yogasix.R;

public class ScheduleListBinding extends FragmentVideosFilterBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all: the root at 0 holds the progress bar at 1 and includes the error-retry
    // and app-bar layouts at 2 and 3, and the list is found by its id at slot 4.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"error_retry_layout", "appbar_action"}, new int[] {2, 3}, new int[] {R.layout.error_retry_layout, R.layout.appbar_action});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 4);
  }
  // views
  @NonNull
  private final CoordinatorLayout mCoordinator;
  @NonNull
  private final ProgressBar mProgress;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ScheduleListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ScheduleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 declares two observable local fields, error-retry as field 0 and app bar as field 1,
    // and onFieldChange switches on exactly these.
    super(bindingComponent, root, 2
        , (ErrorRetryLayoutBinding) bindings[2]
        , (RecyclerView) bindings[4]
        , (ContentBinding) bindings[3]
        );
    // Registering the contained bindings ties them to this binding's lifecycle and lifecycle
    // owner.
    setContainedBinding(mHeader);
    this.mCoordinator = (CoordinatorLayout) bindings[0];
    this.mCoordinator.setTag(null);
    this.mProgress = (ProgressBar) bindings[1];
    this.mProgress.setTag(null);
    setContainedBinding(mFooter);
    setRootTag(root);
    // Starts from bit 0x8 only, which every mask in executeBindings includes, so the first pass
    // sets the progress visibility.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding stays pending while either child has queued work, even when this binding's own
    // bits are clear.
    if (mHeader.hasPendingBindings()) {
      return true;
    }
    if (mFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both children are invalidated with the parent, so a full refresh reaches every included
        // view, not only the progress bar.
        mDirtyFlags = 0x8L;
    }
    mHeader.invalidateAll();
    mFooter.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other local field id returns false, so no rebind is requested for it.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorRetry((ErrorRetryLayoutBinding) object, fieldId);
      case 1 :
        return onChangeAppbar((ContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorRetry(ErrorRetryLayoutBinding ErrorRetry, int fieldId) {
    // Only a field id 0 change (the whole child object) sets a bit here. Other field ids are
    // reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Uses the same rule as the error-retry handler, but sets bit 0x2 for the app bar.
   */
  private boolean onChangeAppbar(ContentBinding Appbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setExpanded(boolean Loading) {
    // The value is stored before the dirty bit is set, so the pass that follows this setter always
    // reads the new value.
    this.mExpanded = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared inside one lock, so a setter that runs during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = mExpanded;

    // Mask 0xc joins the loading bit 0x4 and the invalidate bit 0x8. For example,
    // setExpanded(true) sets 0x4, 0x4 & 0xc is not zero, and the progress bar is made visible. A
    // change in a child only (0x1 or 0x2) leaves it alone.
    if ((dirtyFlags & 0xcL) != 0) {

      this.mProgress.setVisibility(VisibilityUtils.toVisibility(loading));
    }
    // The children are run here on every pass, whether or not their bits changed. Each one only
    // applies its own queued work.
    ViewDataBinding.executeBindingsOn(mHeader);
    ViewDataBinding.executeBindingsOn(mFooter);
  }

  /* flag mapping
      flag 0 (0x1L): errorRetry
      flag 1 (0x2L): appbar
      flag 2 (0x4L): loading
      flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
