/*
 * Declares the abstract data-binding base for a class instructor item laid out around a
 * ConstraintLayout guideline. It has two images and heading and caption text views, held as final
 * fields. It also keeps a heading, a FavoriteState content, an expanded flag and a click listener
 * in protected fields. A subclass fills them through the abstract setters, and the getters here
 * return them unchanged.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an onboarding layout split by a guideline into left and right images with heading and
 * caption text.
 */
public abstract class ItemClassInstructorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final android.widget.TextView headingText;
    @NonNull
    public final android.widget.TextView captionText;

    /**
     * Nullable; getHeading returns it as last stored.
     */
    @Nullable
    protected String heading;
    /**
     * Nullable string field with no accessor declared in this class.
     */
    @Nullable
    protected String headingLabel;
    /**
     * Content is nullable, so expressions that read it must handle null.
     */
    @Nullable
    protected com.cyvator.core.FavoriteState content;

    /**
     * This defaults to false until setExpanded is called.
     */
    protected boolean expanded;

    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Null is accepted, and getContent then returns null.
     */
    public abstract void setContent(@Nullable com.cyvator.core.FavoriteState content);

  @Nullable public com.cyvator.core.FavoriteState getContent() {
    return content;
  }

    public abstract void setHeading(@Nullable String heading);

  @Nullable public String getHeading() {
    return heading;
  }

    /**
     * The caption has a setter but no getter or field of its own here, so a subclass decides where
     * the value goes.
     */
    public abstract void setCaption(@Nullable String caption);

    /**
     * Primitive, so the value always arrives as true or false; getExpanded returns it.
     */
    public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return expanded;
  }

    /**
     * Nullable listener, which getClickListener returns as stored.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

    /**
     * The guideline is kept as a field even though it only positions other views.
     */
    protected ItemClassInstructorBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView leftImage
            , android.widget.ImageView rightImage, android.widget.TextView headingText, android.widget.TextView captionText) {
        // The parent constructor runs first; the five views are then stored once and cannot be
        // replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headingText = headingText;
        this.captionText = captionText;
    }

}
