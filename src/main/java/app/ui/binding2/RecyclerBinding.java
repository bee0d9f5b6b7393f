/*
 * View binding for a layout whose root is a CommonView containing a CommonRecyclerView; bind()
 * resolves the list by id and exposes the root both as getRoot() and as viewMain.
 */
package app.ui.binding2;

import android.view.View;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
    public final CommonRecyclerView rvAutocomplete;

    private final CommonView root;

    public final CommonView viewMain;

    private RecyclerBinding(CommonView rootView, CommonRecyclerView rvAutocomplete, CommonView viewMain) {
        this.root = rootView;
        this.rvAutocomplete = rvAutocomplete;
        this.viewMain = viewMain;
    }

    public static RecyclerBinding bind(View rootView) {
        int i = R.id.rvAutocomplete;
        // findChildViewById searches the root's descendants; a missing list ends binding with a
        // NullPointerException naming the resource id, and a root that is not a CommonView fails
        // with a ClassCastException at the cast below.
        CommonRecyclerView rvAutocomplete = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (rvAutocomplete != null) {
            // The root must be a CommonView; it is passed twice, as both root and viewMain.
            CommonView commonView = (CommonView) rootView;
            return new RecyclerBinding(commonView, rvAutocomplete, commonView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
    }

    @Override
    public CommonView getRoot() {
        return root;
    }
}
