/*
 * Binds a bookmarked-video card: three text views, a badge whose visibility follows a boolean, and
 * an image view loaded from a URL through the image binding adapters. Each setter stores its
 * argument, sets one dirty bit and requests a rebind. executeBindings then updates only the view
 * tied to each set bit. No value is observable, so updates happen only through the setters. Each
 * setter's argument is stored in a field that feeds the view named in its comment, which is not
 * always the field or view its own name suggests.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemBookmarkedVideoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoCardBinding extends ItemBookmarkedVideoBinding {

  /**
   * No layouts are included, so mapBindings resolves only the tagged views and the two id-based
   * views.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the card container at 6 and the play icon at 7 are found by id, and the root
    // and the other views come from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail_image_container, 6);
    sViewsWithIds.put(R.id.play_icon, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mRoot;
  // dirty flag
  private long mDirtyFlags = -1L;

  public VideoCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (MaterialCardView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        );
    // Throws without a component, because executeBindings calls getImageBindingAdapters on it.
    this.ensureBindingComponentIsNotNull(ImageLoader.class);
    this.mTitleView.setTag(null);
    this.mSubtitleView.setTag(null);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mBadgeView.setTag(null);
    this.mArrowView.setTag(null);
    this.mValueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // With no included bindings, only this binding's own bits count as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is in every mask in executeBindings, so a full invalidation rewrites all five
        // views.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mLabel = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(boolean Featured) {
    this.mHighlighted = Featured;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mSubtitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setImageUrl(@Nullable java.lang.String ThumbnailUrl) {
    this.mImageUrl = ThumbnailUrl;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(338);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mTitle = Label;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(344);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are cleared inside the lock, so a setter that runs during binding marks its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = mSubtitle;
    java.lang.String label = mLabel;
    boolean featured = mHighlighted;
    java.lang.String title = mTitle;
    String thumbnailUrl = mImageUrl;

    // Each mask pairs one setter bit with the invalidate bit 0x20. For example, after setSubtitle,
    // dirty is 0x2; 0x2 & 0x22 is not zero, so only mTitleView is rewritten and the other four
    // views are left as they are.
    if ((dirtyFlags & 0x22L) != 0) {

      TextViewBindingAdapter.setText(this.mTitleView, label);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.mBadgeView.setVisibility(VisibilityUtils.toVisibility(featured));
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The URL is loaded with the go_placeholder drawable, and the remaining adapter arguments
      // are given fixed values.
      this.mBindingComponent.getImageBindingAdapters().loadUrl(this.mArrowView, thumbnailUrl, null, 0, R.drawable.go_placeholder, null, 0f, 0f, false, false, false, null);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      TextViewBindingAdapter.setText(this.mValueView, title);
    }
  }

  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): featured
      flag 3 (0x8L): label
      flag 4 (0x10L): thumbnailUrl
      flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
