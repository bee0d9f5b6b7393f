/*
 * Abstract binding for an instructor label: one TextView plus three @Bindable variables, a click
 * listener, a subtitle and a title. Each variable changes only through its abstract setter. The
 * getters read the protected fields, so a subclass must store into them for the values to come
 * back.
 */
package app.ui.binding2;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a text label that exposes a click listener together with title and subtitle
 * values.
 */
public abstract class ItemInstructorBinding extends ViewDataBinding {
    /**
     * Nullable, so callers may clear the listener.
     */
    @Nullable
    @Bindable
    protected OnClickListener clickListener;
    @NonNull
    public final TextView label;
    /**
     * Subtitle and title are plain strings and stay null until set.
     */
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    protected ItemInstructorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final TextView label) {
        // The label is final and fixed to the view passed here.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    /**
     * A null listener is allowed; the subclass decides how the label reacts to that.
     */
    public abstract void setClickListener(@Nullable final OnClickListener clickListener);

  /**
   * Returns null until setClickListener stores a listener.
   */
  @Nullable public OnClickListener getClickListener() {
    return clickListener;
  }

    public abstract void setSubtitle(@Nullable final String subtitle);

  @Nullable public String getSubtitle() {
    return subtitle;
  }

    public abstract void setTitle(@Nullable final String title);

  @Nullable public String getTitle() {
    return title;
  }
}
