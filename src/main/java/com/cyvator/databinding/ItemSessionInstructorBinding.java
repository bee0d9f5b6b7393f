/*
 * Base binding for a class card with a header, a book button, a divider, two images and three text
 * views. A single nullable ClassCardViewModel is the only bound input; it enters through
 * setClassInfo, and the subclass derives what every view shows from it. The nine views are
 * captured once in the constructor and never change.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import booking.viewmodel.ClassCardViewModel;

/**
 * Binding base for a class card; everything shown is derived from one nullable ClassInfo value.
 */
public abstract class ItemSessionInstructorBinding extends ViewDataBinding {
    /**
     * Bindable, so data binding assigns it a property id for change notifications; it stays null
     * until setClassInfo is called.
     */
    @Nullable
    @Bindable
    protected ClassCardViewModel classInfo;
    /**
     * All view fields are final and non-null, set once in the constructor.
     */
    @NonNull
    public final Button bookButton;
    @NonNull
    public final TextView durationView;
    /**
     * Typed as plain View, so only generic View operations apply to it.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View headerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final TextView timeView;

    /**
     * The parameter order differs from the field declaration order: header, book button, divider,
     * icon, name, photo, time, duration, level. A caller must pass the views in exactly this
     * order.
     */
    protected ItemSessionInstructorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final View headerView, final Button bookButton, final View dividerView, final ImageView iconView,
            final TextView nameView, final ImageView photoView, final TextView timeView, final TextView durationView,
            final TextView levelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.bookButton = bookButton;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.photoView = photoView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.levelView = levelView;
    }

    /**
     * Passing null clears the bound info; the subclass must handle a card with no class data.
     */
    public abstract void setClassInfo(@Nullable final ClassCardViewModel classInfo);
}
