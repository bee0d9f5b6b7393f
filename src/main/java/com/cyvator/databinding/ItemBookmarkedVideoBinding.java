/*
 * Declares the abstract data-binding base for a bookmarked video card. It holds seven views as
 * final fields, including a MaterialCardView. It also holds four strings (title, subtitle, label
 * and image URL) and a highlighted flag in protected fields. A subclass implements the abstract
 * setters to store those values, and each getter here returns its field directly.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemBookmarkedVideoBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected String mTitle;
    /**
     * Like the other three strings, it has no nullability annotation and is null until its setter
     * runs.
     */
    protected String mSubtitle;
    protected String mLabel;
    /**
     * Held as a plain string; no loading or parsing of the URL happens in this class.
     */
    protected String mImageUrl;
    /**
     * A plain boolean, so the default before any call is false.
     */
    protected boolean mHighlighted;

    // UI components
    public final TextView mTitleView;
    /**
     * The view fields are final and are assigned once in the constructor, so they cannot be
     * replaced later.
     */
    public final TextView mSubtitleView;
    public final ImageView mIconView;
    public final ImageView mBadgeView;
    public final MaterialCardView mCardView;
    public final ImageView mArrowView;
    public final TextView mValueView;

    /**
     * Five of the seven views are ImageView or TextView, so a swap among same-typed arguments
     * compiles silently; each parameter goes to the field of matching name.
     */
    protected ItemBookmarkedVideoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, ImageView badgeView, MaterialCardView cardView, ImageView arrowView, TextView valueView) {
        // The parent constructor runs before the views are stored, as Java requires.
        super(bindingComponent, root, localFieldCount);

        mTitleView = titleView;
        mSubtitleView = subtitleView;
        mIconView = iconView;
        mBadgeView = badgeView;
        mCardView = cardView;
        mArrowView = arrowView;
        mValueView = valueView;
    }

    public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

    public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }

    public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

    public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
    return mImageUrl;
  }

    /**
     * Takes a primitive, so null cannot be passed; getHighlighted returns false until a subclass
     * stores true.
     */
    public abstract void setHighlighted(boolean highlighted);

  public boolean getHighlighted() {
    return mHighlighted;
  }

}
