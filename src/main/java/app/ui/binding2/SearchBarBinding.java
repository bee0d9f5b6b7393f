/*
 * Holds typed references to a search bar's root and four child views, built by bind from an
 * inflated root. bind looks up each child by ID in turn, and the first one absent aborts with a
 * NullPointerException naming that ID's resource. Only when all four are found does it cast the
 * root and build the binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonView;

public final class SearchBarBinding implements ViewBinding {
    public final CommonImageButton btnLocation;

    public final CommonImageButton btnReset;

    public final TextInputEditText ivSearch;

    public final CommonView layoutOutline;

    private final CommonView mRoot;

    public final CommonView mContainerView;

    private SearchBarBinding(CommonView mRoot, CommonImageButton btnLocation,
                             CommonImageButton btnReset, TextInputEditText ivSearch,
                             CommonView layoutOutline, CommonView mContainerView) {
        this.mRoot = mRoot;
        this.btnLocation = btnLocation;
        this.btnReset = btnReset;
        this.ivSearch = ivSearch;
        this.layoutOutline = layoutOutline;
        this.mContainerView = mContainerView;
    }

    /**
     * Returns the rootView that was passed to bind.
     */
    @Override
    public CommonView getRoot() {
        return mRoot;
    }

    public static SearchBarBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, and the message below reports that ID.
        missingId:
        {
            id = R.id.btnLocation;
            CommonImageButton btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btnReset;
            CommonImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            TextInputEditText ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layoutOutline;
            CommonView layoutOutline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOutline == null) {
                break missingId;
            }
            // The root must be a CommonView or this cast throws; the same view serves as both
            // mRoot and mContainerView.
            CommonView mContainerView = (CommonView) rootView;
            return new SearchBarBinding(mContainerView, btnLocation, btnReset, ivSearch, layoutOutline, mContainerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
