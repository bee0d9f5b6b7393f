/*
 * Binds a card item to five properties: a caption text, an image loaded from heading, a favourite
 * toggle image and a click on the whole row. Each setter stores a value, sets one dirty bit and
 * requests a rebind, and executeBindings updates only the views whose masks match. The
 * FavoriteState chooses the toggle's drawable and whether it can be tapped, expanded sets its
 * visibility, and the row listener goes through a reused OnClickWrapper.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemClassInstructorBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.FavoriteState;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;
import resources.ContextDrawables;

public class InstructorCardBinding extends ItemClassInstructorBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds;
  static {
    sparseIds = new SparseIntArray();
    // divider and textView3 have no binding expressions and are found by id into indices 4 and 5.
    sparseIds.put(R.id.divider, 4);
    sparseIds.put(R.id.textView3, 5);
  }
  // views
  private final ConstraintLayout rootLayout;
  // listeners
  private OnClickWrapper clickWrapper;
  // one bit per bound property that still has to be rebound
  private long dirtyFlags = -1L;

  @Override
  public void setCaption(String headingText) {
    // The caption is stored in headingLabel and shown in headingText; heading itself is only
    // passed to loadUrl.
    this.headingLabel = headingText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(158);
    super.requestRebind();
  }

  @Override
  public void setHeading(String heading) {
    this.heading = heading;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(184);
    super.requestRebind();
  }

  @Override
  public void setContent(FavoriteState content) {
    this.content = content;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the constructor passes 0 slots), so no change ever arrives here.
    return false;
  }

  public InstructorCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseIds));
  }
  private InstructorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (Guideline) bindings[4]
    , (ImageView) bindings[3]
    , (ImageView) bindings[1]
    , (TextView) bindings[2]
    , (TextView) bindings[5]
    );
    // executeBindings uses getImageBindingAdapters() for loadUrl, so a missing component fails at
    // construction.
    this.ensureBindingComponentIsNotNull(ImageLoader.class);
    this.leftImage.setTag(null);
    this.rightImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headingText.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is part of every mask, so one full pass sets all views.
        dirtyFlags = 0x20L;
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
    String headingLabel = this.headingLabel;
    String heading = this.heading;
    boolean expanded = this.expanded;
    FavoriteState content = this.content;
    View.OnClickListener clickListener = this.clickListener;
    // The content bit and the full bit (0x28) decide both the drawable and the clickability of the
    // toggle image.
    long contentFlags = dirtyFlags & 0x28L;
    InstructorCardBinding.OnClickWrapper rootClickListener = null;
    boolean leftImageClickable = false;
    Drawable leftImageDrawable;

    if (contentFlags != 0) {
      boolean contentFavorite = false;
      boolean contentRequestInProgress;
      // With null content the toggle counts as not favourite and idle, so ic_favorite is shown and
      // the image stays clickable.
      if (content != null) {
        contentFavorite = content.isFavorite();
        contentRequestInProgress = content.isRequestInProgress();
      } else {
        contentRequestInProgress = false;
      }
      if (contentFlags != 0) {
        dirtyFlags |= contentFavorite ? 0x80L : 0x40L;
      }
      // Example: isFavorite true selects ic_unfavorite and false selects ic_favorite; the drawable
      // is resolved through ContextDrawables using the image view's context.
      leftImageDrawable = ContextDrawables.getDrawable(this.leftImage.getContext(),
          contentFavorite ? R.drawable.ic_unfavorite : R.drawable.ic_favorite);
      // the favourite toggle cannot be tapped while a request is running
      leftImageClickable = !contentRequestInProgress;
    } else {
      leftImageDrawable = null;
    }
    long listenerFlags = 0x30L & dirtyFlags;
    // A null listener leaves rootClickListener null, which then clears the row's click listener;
    // otherwise the single lazily created wrapper is reused.
    if (listenerFlags != 0 && clickListener != null) {
      InstructorCardBinding.OnClickWrapper wrapper = clickWrapper;
      if (wrapper == null) {
        wrapper = new InstructorCardBinding.OnClickWrapper();
        clickWrapper = wrapper;
      }
      rootClickListener = wrapper.wrap(clickListener);
    }

    if ((dirtyFlags & 0x28L) != 0) {
      this.leftImage.setClickable(leftImageClickable);
      ImageViewBindingAdapter.setImageDrawable(this.leftImage, leftImageDrawable);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // The expanded bit (with the full bit, 0x24) shows or hides the toggle image through
      // toVisibility.
      this.leftImage.setVisibility(VisibilityUtils.toVisibility(expanded));
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // heading goes to the image adapters' loadUrl for this image, together with the
      // instructor_placeholder drawable and fixed remaining arguments.
      this.mBindingComponent.getImageBindingAdapters().loadUrl(this.rightImage, heading, null, 0, R.drawable.instructor_placeholder, null, 0.0f, 0.0f, false, false, false, null);
    }
    if (listenerFlags != 0) {
      this.rootLayout.setOnClickListener(rootClickListener);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.headingText, headingLabel);
    }
  }

  // forwards clicks to the bound listener; null stands for "no listener"
  public static class OnClickWrapper implements View.OnClickListener {
    private View.OnClickListener delegate;

    public OnClickWrapper wrap(View.OnClickListener delegate) {
      this.delegate = delegate;
      // Returns null for a null delegate, so nothing is attached when there is no listener.
      return delegate == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // The delegate is non-null here, since executeBindings wraps only a non-null listener.
      this.delegate.onClick(view);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
