/*
 * Base binding for a video row. An image, three text views and a divider are fixed at
 * construction, and six inputs (title, subtitle, description, footer, a flagged flag and a
 * BookmarkState) pass through abstract setters into protected fields. Each input has a matching
 * getter that returns its field, so a getter reflects only what the subclass's setter stored.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.video.entities.BookmarkState;

/**
 * Binding base for a bookmark row; the protected fields hold the last values set, which the
 * concrete binding reads when it rebinds.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {

    public final ImageView thumbnailImage;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView footerLabel;
    /**
     * Typed as plain View, so only generic View operations apply to it.
     */
    public final View divider;

    // variables
    protected String mTitle;
    protected String mSubtitle;
    /**
     * There is no description view field, so only a subclass can put this value on screen.
     */
    protected String mDescription;
    protected String mFooter;
    /**
     * Primitive, so getFlagged returns false before setFlagged runs.
     */
    protected boolean mFlagged;
    /**
     * Stays null until setBookmarkState stores a value, so callers of getBookmarkState must allow
     * for null.
     */
    protected BookmarkState mBookmarkState;

    /**
     * The views are passed in already resolved from the layout, so the subclass's mapping order
     * must match these parameters.
     */
    protected ItemVideoBinding(Object component, View root, int localFieldCount, ImageView thumbnailImage, TextView titleLabel, TextView subtitleLabel, TextView footerLabel, View divider) {
        super(component, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
        this.divider = divider;
    }

    /**
     * Each setter is implemented by the generated subclass, which records the value and schedules
     * a rebind.
     */
    public abstract void setBookmarkState(BookmarkState bookmarkState);

  public BookmarkState getBookmarkState() {
    return mBookmarkState;
  }

    public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

    public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }

    public abstract void setFlagged(boolean flagged);

  public boolean getFlagged() {
    return mFlagged;
  }

    public abstract void setDescription(String description);

  public String getDescription() {
    return mDescription;
  }

    public abstract void setFooter(String footer);

  public String getFooter() {
    return mFooter;
  }
}
