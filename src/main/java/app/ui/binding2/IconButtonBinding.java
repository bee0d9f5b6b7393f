/*
 * Binds a clickable row made of an icon and a label. setCount, setLabel and setClickListener each
 * store a value, set one dirty bit and request a rebind, and executeBindings pushes only the
 * changed values to the views. The int count is passed to the image adapters' setDrawableRes for
 * the icon, the label becomes the text, and the listener is attached to the root layout through a
 * reused OnClickWrapper.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemAccountActionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ImageLoader;

public class IconButtonBinding extends ItemAccountActionBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds = null;
  // views
  private final LinearLayout rootLayout;
  private final ImageView iconView;
  private final TextView labelView;
  // listeners
  private OnClickWrapper clickWrapper;
  // one bit per bound property that still has to be rebound
  private long dirtyFlags = -1L;

  @Override
  public void setCount(int count) {
    this.count = count;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(344);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the constructor passes 0 slots), so there is never a field change to
    // handle.
    return false;
  }

  public IconButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
  }
  private IconButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // executeBindings calls getImageBindingAdapters() on the component, so a missing component is
    // reported at construction.
    this.ensureBindingComponentIsNotNull(ImageLoader.class);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of each of the three masks, so one full pass rebinds the icon, the label
        // and the listener.
        dirtyFlags = 0x8L;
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int count = this.count;
    String label = this.label;
    View.OnClickListener clickListener = this.clickListener;
    // Each mask pairs one setter bit with the full bit: 0x9 for count, 0xa for label, 0xc for the
    // listener.
    long countFlags = 0x9L & dirtyFlags;
    long labelFlags = 0xaL & dirtyFlags;
    long listenerFlags = dirtyFlags & 0xcL;
    IconButtonBinding.OnClickWrapper rootClickListener;

    // A non-null listener is wrapped in one lazily created wrapper that later passes reuse; a null
    // listener skips the wrapper and clears the root's click listener.
    if (listenerFlags != 0 && clickListener != null) {
      IconButtonBinding.OnClickWrapper wrapper = clickWrapper;
      if (wrapper == null) {
        wrapper = new IconButtonBinding.OnClickWrapper();
        clickWrapper = wrapper;
      }
      rootClickListener = wrapper.wrap(clickListener);
    } else {
      rootClickListener = null;
    }
    if (listenerFlags != 0) {
      this.rootLayout.setOnClickListener(rootClickListener);
    }
    if (countFlags != 0) {
      this.mBindingComponent.getImageBindingAdapters().setDrawableRes(this.iconView, count);
    }
    if (labelFlags != 0) {
      TextViewBindingAdapter.setText(this.labelView, label);
    }
  }

  // forwards clicks to the bound listener; null stands for "no listener"
  public static class OnClickWrapper implements View.OnClickListener {
    private View.OnClickListener delegate;

    /**
     * Returns null for a null delegate, so the caller attaches nothing rather than a wrapper with
     * no target.
     */
    public OnClickWrapper wrap(View.OnClickListener delegate) {
      this.delegate = delegate;
      return delegate == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // executeBindings calls wrap only with a non-null listener, so the delegate is set whenever
      // this wrapper is attached.
      this.delegate.onClick(view);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
