/*
 * Holds seven fixed views (four plain indicator Views, an ImageView and two TextViews) and a
 * single nullable Boolean set through setActive and read by getActive. The constructor assigns
 * each argument to the field of the same name, so the indicators must be passed in the order
 * indicator1 to indicator4.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a status bar with four indicator views and one nullable Boolean.
 */
public abstract class ItemNoChartDataBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final View indicator1;
    @NonNull
    public final View indicator2;
    @NonNull
    public final View indicator3;
    @NonNull
    public final View indicator4;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyText;
    // variables
    @Nullable
    protected Boolean mActive;
    protected ItemNoChartDataBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3, @NonNull View indicator4, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.iconView = iconView;
        this.titleView = titleView;
        this.bodyText = bodyText;
    }
    public abstract void setActive(@Nullable Boolean active);

  @Nullable public Boolean getActive() {
    return mActive;
  }

}
