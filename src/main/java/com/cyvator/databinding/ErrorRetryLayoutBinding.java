/*
 * Abstract data-binding base wrapping a single button. A subclass implements the setters for icon,
 * subtitle, image, active, label, hint, click and visibility. This class adds getters over the
 * protected fields and aliases that forward to those setters. setMessage, setOnClickListener and
 * setCallback all route to an abstract setter, so the subclass's handling applies whichever name a
 * caller uses.
 */
package com.cyvator.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for button layouts; subclasses decide how each variable reaches btnAction.
 */
public abstract class ErrorRetryLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnAction;
    // variables
    @Nullable
    protected Integer mIcon;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mHint;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected Drawable mImage;
    /**
     * The primitive booleans default to false until a setter runs.
     */
    protected boolean mActive;
    protected boolean mEnabled;
    @Nullable
    protected View.OnClickListener mOnClick;

    /**
     * btnAction is assigned once. The nullable variables start as null until their setters run.
     */
    protected ErrorRetryLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button btnAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
    }

    public abstract void setIcon(@Nullable Integer Icon);
    public abstract void setSubtitle(@Nullable String Subtitle);

  @Nullable public String getSubtitle() {
    return mSubtitle;
  }
    /** The message is shown as the subtitle. */
    public void setMessage(@Nullable String message) {
        setSubtitle(message);
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    public abstract void setImage(@Nullable Drawable Image);
    @Nullable public Drawable getImage() { return mImage; }
    public abstract void setActive(boolean Active);

  public boolean isActive() {
    return mActive;
  }
    /**
     * Label and visibility are set through setters with no matching field here, so subclasses hold
     * that state.
     */
    public abstract void setLabel(@Nullable String Label);
    @Nullable public String getLabel() { return mTitle; }
    public boolean getActive() { return mActive; }
    /**
     * setOnClickListener and setCallback both forward to setOnClick, so the last call of either
     * wins. getCallback then returns mOnClick.
     */
    public void setOnClickListener(@Nullable View.OnClickListener listener) { setOnClick(listener); }
    public void setCallback(@Nullable View.OnClickListener callback) { setOnClick(callback); }
    @Nullable public View.OnClickListener getCallback() { return mOnClick; }
    public abstract void setHint(@Nullable String Hint);

  @Nullable public String getHint() {
    return mHint;
  }
    public abstract void setVisible(boolean Visible);
    /**
     * Reads the root view's current visibility rather than a stored flag. It returns false for
     * both INVISIBLE and GONE, and it changes only once the root's visibility has actually
     * changed.
     */
    public boolean isVisible() { return getRoot().getVisibility() == View.VISIBLE; }
}
