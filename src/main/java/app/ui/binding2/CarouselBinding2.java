/*
 * Binds a ConstraintLayout root that holds a header LinearLayout, a ViewPager2 carousel and a
 * TabLayout dot indicator to the FragmentGoOnboardingBinding base, with no view values driven by
 * data. Its dirty flags only track whether the pass requested by invalidateAll has run:
 * invalidateAll sets them and executeBindings clears them.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentGoOnboardingBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.myperformanceiq.yogasix.R;

import dialog.DialogListener;

public class CarouselBinding2 extends FragmentGoOnboardingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array: header to 1, carousel to 2 and
    // dots_indicator to 3, leaving 0 for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.carousel, 2);
    sViewsWithIds.put(R.id.dots_indicator, 3);
  }

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  public CarouselBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CarouselBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager2) bindings[2], (TabLayout) bindings[3], (LinearLayout) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPagerItems(@Nullable DialogListener pagerItems) {
    // Only stores the listener: it sets no dirty bit and requests no rebind, since executeBindings
    // reads no value into any view.
    this.listener = pagerItems;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, which makes hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit ever set, and any nonzero value counts as pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
