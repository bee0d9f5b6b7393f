/*
 * Binds the packages screen. The constructor maps seven slots from the inflated root, including an
 * app-bar binding and an error-state binding nested inside it, and keeps two click listeners that
 * route back into onClick. Each of the six typed setters stores its value, sets one dirty bit
 * under the object's lock and requests a rebind. executeBindings copies and clears the bits,
 * pushes only the changed values into the nested bindings and the progress bar, then flushes both
 * nested bindings.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentPackagesBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.RationaleCallback;
import app.ui.binding.VisibilityUtil;

public class PackagesScreenBinding extends FragmentPackagesBinding implements ClickHandler.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Slot 1, the coordinator layout, includes the greeting app bar at slot 4. Slot 2, the error
    // frame, includes the error layout at slot 5. The recycler view is found by id at slot 6, and
    // slots 0 and 3 by their tags.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(1, new String[] {"layout_greeting_appbar"},new int[] {4}, new int[] {R.layout.layout_greeting_appbar});
    includes.setIncludes(2, new String[] {"layout_error"},new int[] {5}, new int[] {R.layout.layout_error});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recycler_view, 6);
  }
  private final @NonNull FrameLayout rootFrame;
  private final View.OnClickListener retryClickListener;
  private final View.OnClickListener backClickListener;

  public PackagesScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private PackagesScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[1]
        , (RecyclerView) bindings[6]
        );
    this.rootLayout.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.greetingAppBar = (GreetingAppbarBinding) bindings[4];
    // Links the nested binding to this one as its container.
    setContainedBinding(this.greetingAppBar);
    this.errorFrame = (FrameLayout) bindings[2];
    this.errorFrame.setTag(null);
    this.errorLayout = (ErrorStateBinding) bindings[5];
    setContainedBinding(this.errorLayout);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    setRootTag(root);
    // Id 2 is the retry tap from the error layout and id 1 the app bar's navigation tap; both
    // listeners are attached only on a full rebind.
    retryClickListener = new ClickHandler(this, 2);
    backClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      // Bit 0x4 makes the next pass call greetingAppBar.setGreeting with this value.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setCategory(@Nullable RationaleCallback category) {
    this.category = category;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x1; onClick reads category at tap time, so a new one
      // applies without rebinding.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      // Bit 0x2 makes the next pass recompute both header strings from this flag.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      // Bit 0x10 routes the value to errorLayout.setRetryVisible.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  public void setEmpty(boolean empty) {
    this.empty = empty;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      // Bit 0x8 routes the value to greetingAppBar.setName.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(324);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Case 1 calls onAction and case 2 calls onRationaleShown, both on the same category object; a
    // null category or any other id does nothing.
    switch (sourceId) {
      case 1: {
        final ActionCallback category = this.category;
        if (category != null) {
          category.onAction();
        }
        break;
      }
      case 2: {
        final RationaleCallback category = this.category;
        if (category != null) {
          category.onRationaleShown();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set by a setter during this pass wait for the
    // next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final boolean loading = this.loading;
    final String subtitle = this.subtitle;
    final String title = this.title;
    final boolean selected = this.selected;
    final boolean empty = this.empty;
    String headerTitle = null;
    String headerSubtitle = null;

    // Runs when loading changed or on a full rebind. For example, after setLoading(true) the flags
    // hold 0x2, so the header gets the packages_booking_title and packages_booking_subtitle
    // strings; with false it gets the plain packages ones.
    if ((dirtyFlags & 0x42L) != 0) {
      if ((dirtyFlags & 0x42L) != 0) {
        if (loading) {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        }
      }
      headerTitle = getRoot().getResources().getString((loading) ? (R.string.packages_booking_title) : (R.string.packages_title));
      headerSubtitle = getRoot().getResources().getString((loading) ? (R.string.packages_booking_subtitle) : (R.string.packages_subtitle));
    }

    // Texts and listeners that never change are set only on a full rebind.
    if ((dirtyFlags & 0x40L) != 0) {
      this.greetingAppBar.setNavClickListener(backClickListener);
      this.errorLayout.setHeading(getRoot().getResources().getString(R.string.retry));
      this.errorLayout.setMessage(getRoot().getResources().getString(R.string.packages_error_message));
      this.errorLayout.setActionLabel(getRoot().getResources().getString(R.string.packages_error_title));
      this.errorLayout.setClickListener(retryClickListener);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.greetingAppBar.setSubtitle(headerSubtitle);
      this.greetingAppBar.setDate(headerTitle);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.greetingAppBar.setGreeting(subtitle);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.greetingAppBar.setName(title);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.errorLayout.setRetryVisible(selected);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.progressBar.setVisibility(VisibilityUtil.toVisibility(empty));
    }
    // Flushes the nested bindings so the values set above take effect in this pass.
    executeBindingsOn(this.greetingAppBar);
    executeBindingsOn(this.errorLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (greetingAppBar.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits rather than adding to them; 0x40 alone still rewrites every
      // variable, because each mask in executeBindings includes it.
      dirtyFlags = 0x40L;
    }
    greetingAppBar.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }
  private final GreetingAppbarBinding greetingAppBar;
  private final ErrorStateBinding errorLayout;
  private final FrameLayout errorFrame;
  private final ProgressBar progressBar;
  // Bits 0x1-0x20 mark changed variables, 0x40 requests a full rebind.
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
