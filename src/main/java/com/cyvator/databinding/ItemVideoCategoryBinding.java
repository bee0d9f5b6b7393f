/*
 * Base binding for a video category tile with a hero image, a gradient overlay and two text views.
 * Three nullable strings (title, text and hint) are stored by subclass setters and read back by
 * getters. setHeading and getHeading are aliases that write and read the hint.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an image with text.
 */
public abstract class ItemVideoCategoryBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final ImageView heroImageView;
    /**
     * A plain View, so only generic View methods apply to it.
     */
    @NonNull
    public final View gradientView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    // variables
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mText;
    /**
     * The hint has no view field here; only the subclass applies it.
     */
    @Nullable
    protected String mHint;
    protected ItemVideoCategoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView heroImageView, @NonNull View gradientView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.heroImageView = heroImageView;
        this.gradientView = gradientView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return mTitle;
  }
    public abstract void setText(@Nullable String text);

  @Nullable public String getText() {
    return mText;
  }
    public abstract void setHint(@Nullable String hint);

  /** The heading is shown in the subtitle view; it is the same variable as the hint. */
  public void setHeading(@Nullable String heading) {
    // Delegates rather than assigning mHint, so whatever the subclass does in setHint also happens
    // for headings. setHeading("x") followed by getHeading() returns whatever setHint stored.
    setHint(heading);
  }

  @Nullable public String getHeading() {
    return mHint;
  }

}
