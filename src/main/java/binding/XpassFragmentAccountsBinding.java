/*
 * bind takes an already inflated root, looks up the ten children one by one, and hands them with
 * the root to the private constructor. The public fields then give direct access to each view. The
 * lookups use ViewBindings.findChildViewById, which searches below rootView but not rootView
 * itself, so a root that is not a ViewGroup fails at btnBack. getRoot returns that same root as a
 * CommonView.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * View binding for the account selection screen; all ten child views are required, and bind fails
 * if any is absent.
 */
public final class XpassFragmentAccountsBinding implements ViewBinding {
    /**
     * The root passed to bind, kept apart from the ten children and exposed only through getRoot.
     */
    @NonNull
    private final CommonView root;

    @NonNull
    public final CommonImageButton btnBack;

    @NonNull
    public final CommonImageButton btnClose;

    @NonNull
    public final Button btnPrimary;

    /**
     * Typed as TextView, so the layout may use a Button or any other TextView here.
     */
    @NonNull
    public final TextView btnSecondary;

    @NonNull
    public final CommonHudView hudView;

    @NonNull
    public final CommonView layoutBottom;

    @NonNull
    public final CommonView layoutNavBar;

    @NonNull
    public final CommonRecyclerView rvAccounts;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance, and it does so only after every
     * lookup succeeds.
     */
    private XpassFragmentAccountsBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
            @NonNull CommonImageButton btnClose, @NonNull Button btnPrimary,
            @NonNull TextView btnSecondary, @NonNull CommonHudView hudView,
            @NonNull CommonView layoutBottom, @NonNull CommonView layoutNavBar,
            @NonNull CommonRecyclerView rvAccounts, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.hudView = hudView;
        this.layoutBottom = layoutBottom;
        this.layoutNavBar = layoutNavBar;
        this.rvAccounts = rvAccounts;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to CommonView, so callers need no cast.
     */
    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    /**
     * Takes a view that is already inflated; it inflates and attaches nothing.
     */
    @NonNull
    public static XpassFragmentAccountsBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets each lookup break out with id holding the failed lookup, so one
        // error path covers all views.
        missingId: {
            // Lookups run in field order, so a layout that lacks both btnBack and tvTitle reports
            // btnBack.
            id = R.id.btnBack;
            // The generic result is checked against the variable's type on assignment, so a view
            // of another type throws ClassCastException instead of counting as missing.
            CommonImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            CommonImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            // btnPrimary needs a real Button, unlike btnSecondary.
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            TextView btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.hudView;
            CommonHudView hudView = ViewBindings.findChildViewById(rootView, id);
            if (hudView == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            // layoutBottom and layoutNavBar must both be CommonView instances, the same type as
            // the root.
            CommonView layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutNavBar;
            CommonView layoutNavBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavBar == null) {
                break missingId;
            }

            id = R.id.rvAccounts;
            // rvAccounts must be a CommonRecyclerView; a plain RecyclerView with this id fails the
            // cast.
            CommonRecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
            if (rvAccounts == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // This is the last check; passing it leaves every local non-null for the constructor.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the root is cast to CommonView, so
            // a root of another type throws ClassCastException.
            return new XpassFragmentAccountsBinding((CommonView) rootView, btnBack, btnClose, btnPrimary,
                    btnSecondary, hudView, layoutBottom, layoutNavBar, rvAccounts, tvDescription,
                    tvTitle);
        }
        // The resource name of the first missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
