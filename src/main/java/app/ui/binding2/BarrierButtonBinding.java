/*
 * Declares the abstract data-binding holder for a layout with a barrier, two text labels, an
 * action button and an icon, exposing each view as a public final field for callers to read. A
 * subclass must implement setClickListener, and the protected mClickListener field has the
 * listener type it receives. The constructor passes the binding component, root and local field
 * count up to ViewDataBinding and then records the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierButtonBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleLabel;

    @Nullable
    protected View.OnClickListener mClickListener;

    protected BarrierButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , TextView titleLabel
        , Button actionButton
        , ImageView iconView
        , TextView subtitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleLabel = titleLabel;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.subtitleLabel = subtitleLabel;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
