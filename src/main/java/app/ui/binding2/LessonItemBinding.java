/*
 * Abstract binding for a lesson row with title, subtitle, index, duration and status texts, a
 * check box and an action button. It declares the protected variable fields and nine abstract
 * setters, and leaves storing and drawing the values to subclasses, which receive the views
 * through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LessonItemBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView indexView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView statusView;
    // variables
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mDuration;
    /**
     * The listener is nullable, so null is a valid value to pass to setClickListener.
     */
    @Nullable
    protected View.OnClickListener mClickListener;
    /**
     * The primitive variables hold false or 0 until something assigns them.
     */
    protected boolean mChecked;
    protected boolean mLocked;
    protected boolean mCompleted;
    protected boolean mSelected;
    protected int mIndex;
    /**
     * The view parameters follow the field order. Several share the TextView type, so swapped
     * arguments would still compile.
     */
    protected LessonItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull CheckBox checkBox, @NonNull Button actionButton, @NonNull TextView indexView, @NonNull TextView durationView, @NonNull TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.indexView = indexView;
        this.durationView = durationView;
        this.statusView = statusView;
    }
    /**
     * No setter has a body here; every one of them must be implemented by a concrete subclass.
     */
    public abstract void setChecked(boolean checked);
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setDuration(@Nullable String duration);
    public abstract void setLocked(boolean locked);
    public abstract void setCompleted(boolean completed);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setIndex(int index);
    public abstract void setSelected(boolean selected);

}
