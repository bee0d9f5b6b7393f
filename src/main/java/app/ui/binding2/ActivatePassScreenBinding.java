/*
 * Binds the pass-activation screen to an ActivationPresenter. The constructor maps fifteen views
 * out of the inflated root, hands most of them to the superclass, and creates three click
 * listeners whose ids route back into onClick, which forwards each tap to the current presenter. A
 * long of dirty bits, guarded by the object's lock, links the setter to executeBindings; bit 0x2,
 * set by invalidateAll, is the only bit executeBindings acts on, and it attaches the listeners.
 * The presenter is read at click time, so replacing it needs no further binding work.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentActivateXplusSubscriptionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.activation.ActivationPresenter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;

public class ActivatePassScreenBinding extends FragmentActivateXplusSubscriptionBinding implements ClickHandler.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent because those
    // views are found by their binding tags instead.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.viewNavBar, 4);
    viewsWithIds.put(R.id.viewHeader, 5);
    viewsWithIds.put(R.id.imgXplusLogo, 6);
    viewsWithIds.put(R.id.title_divider, 7);
    viewsWithIds.put(R.id.tvTitle, 8);
    viewsWithIds.put(R.id.tvDownloadXplusHeadline, 9);
    viewsWithIds.put(R.id.tvDownloadXplusBody, 10);
    viewsWithIds.put(R.id.tvDownloadXplusNote, 11);
    viewsWithIds.put(R.id.section_divider, 12);
    viewsWithIds.put(R.id.tvActivateHeadline, 13);
    viewsWithIds.put(R.id.tvActivateBody, 14);
  }
  private final @NonNull FrameLayout frameLayout;
  private final View.OnClickListener clickListenerC;
  private final View.OnClickListener clickListenerB;
  private final View.OnClickListener clickListenerA;

  public ActivatePassScreenBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots match the indexes 0 to 14 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  private ActivatePassScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (ImageView) bindings[1]
        , (Button) bindings[2]
        , (ImageView) bindings[6]
        , (View) bindings[12]
        , (View) bindings[7]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (NestedScrollView) bindings[5]
        , (ConstraintLayout) bindings[4]
        );
    // Clears the tags that identified these views during mapping.
    this.primaryButton.setTag(null);
    this.primaryIcon.setTag(null);
    this.secondaryButton.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // The int passed here is the sourceId that onClick switches on: 1 calls onIconClick, 2
    // onSecondaryButtonClick and 3 onPrimaryButtonClick.
    clickListenerC = new ClickHandler(this, 2);
    clickListenerB = new ClickHandler(this, 1);
    clickListenerA = new ClickHandler(this, 3);
    // Sets bit 0x2 and requests a rebind, so the first executeBindings attaches the listeners.
    invalidateAll();
  }
  @Override
  public void setViewModel(@Nullable final ActivationPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // executeBindings never tests bit 0x1, so this bit only keeps hasPendingBindings true until
      // the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // A null presenter, or an id outside 1 to 3, makes a tap do nothing.
    switch (sourceId) {
      case 1: {
        final ActivationPresenter viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onIconClick();
        }
        break;
      }
      case 2: {
        final ActivationPresenter viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onSecondaryButtonClick();
        }
        break;
      }
      case 3: {
        final ActivationPresenter viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onPrimaryButtonClick();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running meanwhile marks its bits for the
    // next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Click listeners are only attached on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.primaryButton.setOnClickListener(clickListenerA);
      this.primaryIcon.setOnClickListener(clickListenerB);
      this.secondaryButton.setOnClickListener(clickListenerC);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
