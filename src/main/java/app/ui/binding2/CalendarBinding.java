/*
 * Gives typed access to a calendar layout whose root is a CommonView holding a label and a
 * recycler view. inflate builds the layout from its resource and hands it to bind. bind looks up
 * both children and fails fast with the resource name of the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class CalendarBinding implements ViewBinding {
    @NonNull
    private final CommonView root;

    @NonNull
    public final CommonLabel lblLeft;

    @NonNull
    public final CommonRecyclerView rvDays;

    private CalendarBinding(@NonNull CommonView rootView, @NonNull CommonLabel lblLeft,
            @NonNull CommonRecyclerView rvDays) {
        this.root = rootView;
        this.lblLeft = lblLeft;
        this.rvDays = rvDays;
    }

    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.lblLeft;
            CommonLabel lblLeft = ViewBindings.findChildViewById(rootView, id);
            if (lblLeft == null) {
                break missingId;
            }

            id = R.id.rvDays;
            CommonRecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
            if (rvDays == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout root is not a CommonView.
            return new CalendarBinding((CommonView) rootView, lblLeft, rvDays);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand, so bind always gets the layout
        // root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.xpass_layout_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
