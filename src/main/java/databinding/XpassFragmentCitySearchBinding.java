/*
 * Binds a screen made of a close button, two included layouts and a navigation bar. bind looks
 * each one up under rootView by id, wraps the two included roots in their own binding classes, and
 * passes everything to the private constructor. getRoot returns the root it was given.
 */
package databinding;

import app.ui.binding2.RecyclerBinding;
import app.ui.binding2.SearchBarBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonView;

/**
 * This is a view binding with no data binding. bind resolves each required child by id and fails
 * fast if one is absent.
 */
public final class XpassFragmentCitySearchBinding implements ViewBinding {

    @NonNull
    public final CommonButton btnClose;
    /**
     * Holds a nested binding rather than a view, so its children are reached through
     * viewAutocomplete and not from this class.
     */
    @NonNull
    public final RecyclerBinding viewAutocomplete;
    @NonNull
    public final SearchBarBinding viewHeader;
    @NonNull
    public final CommonView navBar;
    @NonNull
    private final CommonView rootView;

    private XpassFragmentCitySearchBinding(@NonNull final CommonView rootView,
            @NonNull final CommonButton btnClose,
            @NonNull final RecyclerBinding viewAutocomplete,
            @NonNull final SearchBarBinding viewHeader, @NonNull final CommonView navBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.viewAutocomplete = viewAutocomplete;
        this.viewHeader = viewHeader;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public CommonView getRoot() {
        return rootView;
    }

    @NonNull
    public static XpassFragmentCitySearchBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block lets every missing view jump to one throw, with id holding the id that
        // was last looked up.
        missingId: {
            id = com.myperformanceiq.yogasix.R.id.btnClose;
            // findChildViewById is generic, so the assignment casts the result to CommonButton. A
            // view of another type under this id fails with ClassCastException rather than the
            // missing-view error.
            final CommonButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = com.myperformanceiq.yogasix.R.id.viewAutocomplete;
            // Fetched as a plain View because only its presence is checked here; typed access
            // comes from RecyclerBinding.bind in the next step.
            final View viewAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (viewAutocomplete == null) {
                break missingId;
            }
            // An included layout is bound through its own binding from the found child view.
            final RecyclerBinding viewAutocompleteBinding = RecyclerBinding.bind(viewAutocomplete);

            id = com.myperformanceiq.yogasix.R.id.viewHeader;
            final View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }
            // This bind runs only after the null check, so SearchBarBinding.bind never receives a
            // null view from here.
            final SearchBarBinding viewHeaderBinding = SearchBarBinding.bind(viewHeader);

            // The field is navBar but the id read here is viewNavBar; renaming one does not rename
            // the other.
            id = com.myperformanceiq.yogasix.R.id.viewNavBar;
            final CommonView navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a CommonView, or a ClassCastException
            // follows.
            return new XpassFragmentCitySearchBinding((CommonView) rootView, btnClose, viewAutocompleteBinding,
                    viewHeaderBinding, navBar);
        }
        // The resource name of the failing id is put into the message so the missing view is easy
        // to identify.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
