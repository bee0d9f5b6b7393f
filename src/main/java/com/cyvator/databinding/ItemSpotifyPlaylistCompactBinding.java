/*
 * Base binding for a compact playlist row. Three views are captured once in the constructor, while
 * an action label and a click listener enter through abstract setters and are read back by getters
 * that return the protected fields. The subclass decides where the label and the listener are
 * applied, and both may be null.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a list row with a container, a thumbnail and a title, plus a bound action label and click
 * listener.
 */
public abstract class ItemSpotifyPlaylistCompactBinding extends ViewDataBinding {

    @NonNull
    public final View container;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView titleText;

    @Nullable
    protected String actionLabel;

    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * The action label is not one of the exposed views, so it is applied by a layout expression in
     * a subclass.
     */
    public abstract void setActionLabel(@Nullable String actionLabel);

  @Nullable public String getActionLabel() {
    return actionLabel;
  }

    /**
     * Null is an allowed argument, and getClickListener then returns null, so any code applying
     * the listener has to accept that case.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

    /**
     * The container is typed as View, so only generic View methods are available on it.
     */
    protected ItemSpotifyPlaylistCompactBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , View container, android.widget.ImageView thumbnail, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

}
