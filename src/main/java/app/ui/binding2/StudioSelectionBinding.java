/*
 * Binds a studio selection screen with an included greeting toolbar and an included error state,
 * driven by an AuthView presenter and six booleans. Each flag setter stores a superclass field and
 * sets a dirty bit. executeBindings takes the bits, derives a subtitle and a footer visibility,
 * sets the visibility of the root, retry button, progress bar, list and footer, and then runs both
 * included bindings. Toolbar navigation, the error action and the retry button reach the presenter
 * through onClick source ids 1, 2 and 3.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentStudioSelectionBinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import app.onboarding2.AuthView;
import app.ui.binding.VisibilityUtils;
import callback.ClickHandler;

public class StudioSelectionBinding extends FragmentStudioSelectionBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. View 1 hosts the greeting app bar include at slot 7 and view 2
        // hosts the error include at slot 8. The search field at slot 9 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_greeting_appbar"}, new int[]{7}, new int[]{R.layout.layout_greeting_appbar});
        sIncludes.setIncludes(2, new String[]{"layout_error"}, new int[]{8}, new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit_text, 9);
    }
    private final ConstraintLayout mRoot;
    private final ErrorStateBinding mErrorBinding;
    private final Button mRetryButton;
    private final ProgressBar mProgressBar;
    private final View.OnClickListener mNavClickListener;
    private final View.OnClickListener mErrorListener;
    private final View.OnClickListener mSearchListener;
    private long mDirtyFlags = -1;

    public StudioSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(AuthView presenter) {
        // Bit 0x40 appears in no mask in executeBindings. The presenter is read only at click
        // time, in onClick.
        super.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setFlagOne(boolean flagOne) {
        // setFlagOne stores into flagSix, and bit 0x2 then drives the retry button's visibility
        // through mask 0x102.
        super.flagSix = flagOne;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(boolean flagTwo) {
        // flagTwo drives the list's visibility through mask 0x120.
        super.flagTwo = flagTwo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setFlagThree(boolean flagThree) {
        // setFlagThree stores into flagFive. Bit 0x80 then drives both the root's visibility and
        // the error retry's visibility through mask 0x180.
        super.flagFive = flagThree;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setFlagFour(boolean flagFour) {
        // flagFour picks the guest or the regular subtitle string through mask 0x104.
        super.flagFour = flagFour;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public void setFlagFive(boolean flagFive) {
        // setFlagFive stores into flagOne, which drives the progress bar through mask 0x110.
        super.flagOne = flagFive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setFlagSix(boolean flagSix) {
        // setFlagSix stores into flagThree, which decides whether the footer is hidden, through
        // mask 0x108.
        super.flagThree = flagSix;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    private StudioSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot. onFieldChange handles it as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (app.ui.binding2.GreetingAppbarBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            );
        this.root.setTag(null);
        // Registers the toolbar include as a child binding. The error include is registered the
        // same way below.
        setContainedBinding(toolbar);
        this.formContainer.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mErrorBinding = (app.ui.binding2.ErrorStateBinding) bindings[8];
        setContainedBinding(mErrorBinding);
        this.mRetryButton = (android.widget.Button) bindings[4];
        this.mRetryButton.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[6];
        this.mProgressBar.setTag(null);
        this.list.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mNavClickListener = new ClickHandler(this, 1);
        mErrorListener = new ClickHandler(this, 2);
        mSearchListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, which every mask contains. Both includes are also invalidated,
                // so they rebuild fully as well.
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        mErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((app.ui.binding2.GreetingAppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(app.ui.binding2.GreetingAppbarBinding ViewState, int fieldId) {
        // Field id 0 from slot 0 sets bit 0x1 and returns true. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // If no presenter is set, every click does nothing.
        switch(sourceId) {
        case 1: {
            // presenter
            app.onboarding2.AuthView presenter = super.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.showProgress();
            }
            break;
        }
        case 2: {
            // presenter
            app.onboarding2.AuthView presenter = super.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.onDataChanged();
            }
            break;
        }
        case 3: {
            // presenter
            app.onboarding2.AuthView presenter = super.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.navigateBack();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six fields are read on every pass, whichever setter ran. The masks below decide
        // which of them are applied.
        boolean flagSix = super.flagSix;
        boolean flagFour = super.flagFour;
        boolean flagThree = super.flagThree;
        boolean flagOne = super.flagOne;
        boolean flagTwo = super.flagTwo;
        boolean flagFive = super.flagFive;
        // toolbar subtitle, guest or regular wording depending on flagFour
        String subtitle = null;
        // 0 equals View.VISIBLE, so the footer stays shown unless flagThree is false. For example,
        // setFlagSix(false) stores false in flagThree and sets 0x8, and the footer becomes GONE.
        int footerVisibility = 0;

        if ((dirtyFlags & 0x104L) != 0) {
            dirtyFlags |= flagFour ? 0x400L : 0x200L;
            Resources resources = getRoot().getResources();
            // For example, setFlagFour(true) sets 0x4 and selects the guest subtitle, which is
            // later passed to toolbar.setDate.
            subtitle = resources.getString(flagFour
                    ? R.string.studio_selection_guest_subtitle
                    : R.string.studio_selection_subtitle);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            dirtyFlags |= flagThree ? 0x1000L : 0x800L;
            if (!flagThree) {
                footerVisibility = View.GONE;
            }
        }

        // Matches on a full refresh or after setFlagThree.
        if ((dirtyFlags & 0x180L) != 0) {
            this.root.setVisibility(VisibilityUtils.toVisibility(flagFive));
            this.mErrorBinding.setRetryVisible(flagFive);
        }
        // This setup runs only on a full refresh: it attaches the listeners and fixed strings. The
        // fixed title goes through setSubtitle, while the flag-dependent text goes through setDate
        // below.
        if ((dirtyFlags & 0x100L) != 0) {
            this.toolbar.setNavClickListener(this.mNavClickListener);
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.studio_selection_title));
            this.mErrorBinding.setHeading(getRoot().getResources().getString(R.string.try_again));
            this.mErrorBinding.setMessage(getRoot().getResources().getString(R.string.studio_selection_error_subtitle));
            this.mErrorBinding.setClickListener(this.mErrorListener);
            this.mRetryButton.setOnClickListener(this.mSearchListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.toolbar.setDate(subtitle);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mRetryButton.setVisibility(VisibilityUtils.toVisibility(flagSix));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mProgressBar.setVisibility(VisibilityUtils.toVisibility(flagOne));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.list.setVisibility(VisibilityUtils.toVisibility(flagTwo));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.footer.setVisibility(footerVisibility);
        }
        // Included bindings run last so they apply the values pushed in this pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mErrorBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
