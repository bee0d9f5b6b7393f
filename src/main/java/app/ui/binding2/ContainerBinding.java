/*
 * Abstract binding for a layout with one referenced LinearLayout and two variables, a bookings
 * view model and a home screen view, whose setters subclasses implement.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.BookingsViewModel;
import home.view.HomeScreenView;

public abstract class ContainerBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final LinearLayout container;
    // variables
    @Nullable
    protected BookingsViewModel mViewModel;
    @Nullable
    protected HomeScreenView mScreen;
    protected ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    /**
     * Implementations decide which of the two variable fields each setter fills.
     */
    public abstract void setFirst(@Nullable BookingsViewModel first);
    public abstract void setSecond(@Nullable HomeScreenView second);

}
