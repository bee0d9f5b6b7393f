/*
 * Binds a sign-in form screen to a FormViewModel and to several flags and callbacks. The view
 * model is observed as local field 0, so its property changes arrive in onChangeViewModel, which
 * maps each property id to a dirty bit. The typed setters set their own bits. executeBindings
 * takes the bits, reads only the view-model getters whose bits are set, and updates the matching
 * views; bit 0x2000 means full rebind and is part of every mask. Four ClickDispatcher instances
 * route taps on the logo, title, container and submit button back to onClick, which picks a
 * callback by source id.
 */
package app.ui.binding2;

import databinding.FragmentEmailCheckBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickDispatcher;
import app.onboarding2.FormViewModel;
import app.onboarding2.ForgotPasswordCallbacks;
import app.ui.binding.VisibilityUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.core.ActionCallback;
import com.cyvator.xpass.common.CommonImageView;

public class SignInFormBinding extends FragmentEmailCheckBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have ids but no bindings, so mapBindings is told to place them at
        // slots 9, 10 and 11 of the 12-slot array.
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.email_title, 9);
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.email_edit_text, 10);
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.commonImageViewXpassLogo, 11);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback2;

    // control the rebinding
    private long dirtyFlags = -1;
    private @NonNull
    final android.widget.ImageView logoView;

    private @NonNull
    final android.widget.TextView titleView;

    private @NonNull
    final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    private @NonNull
    final View loadingView;

    public SignInFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 are found by binding tag and slots 9 to 11 by the ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SignInFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the view model; slots 4, 11, 10, 5, 9, 8 and 7 go to
        // the base-class views in the order its constructor takes them.
        super(bindingComponent, root, 1
                , (CommonImageView) bindings[4]
                , (CommonImageView) bindings[11]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[9]
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[7]
        );
        // Tags are cleared only for views found by tag; slots 9 to 11, found by id, are left as
        // they are.
        this.clearButton.setTag(null);
        this.inputLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.loadingView = (View) bindings[6];
        this.loadingView.setTag(null);
        this.submitButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickDispatcher(this, 3);
        // Dispatcher ids 1 to 4 are the sourceId values onClick switches on; each dispatcher is
        // attached to its view only on the full pass.
        callback1 = new ClickDispatcher(this, 1);
        callback4 = new ClickDispatcher(this, 4);
        callback2 = new ClickDispatcher(this, 2);
        // requires binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-rebind bit; every mask in executeBindings includes it.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model registered by setSearchCallback.
                return onChangeViewModel((FormViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FormViewModel ViewModel, int fieldId) {
        // Id 0 means every property changed; bit 0x1 is in every view-model mask, so all getters
        // are reread.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 228) {
            synchronized (this) {
                dirtyFlags |= 0xa00L;
            }
            return true;
        } else if (fieldId == 368) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown ids return false, so the base class schedules no rebind for them.
        return false;
    }

    @Override
    public void setSearchState(@Nullable ForgotPasswordCallbacks forgotPasswordCallbacks) {
        // searchState is read only at click time; bit 0x10 is set, but no view update tests it.
        this.searchState = forgotPasswordCallbacks;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSearchCallback(@Nullable FormViewModel SearchViewModel) {
        // updateRegistration stops observing any previous view model and observes this one as
        // field 0, which is why its changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, SearchViewModel);
        this.searchCallback = SearchViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new view model rereads all its getters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setEnabledState(boolean enabled) {
        // Bit 0x2 drives the clear button's visibility under mask 0x2002.
        this.isEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }

    @Override
    public void setFocusedState(boolean focusedState) {
        // Bit 0x8 drives the backgrounds of containerLayout and container under mask 0x2008.
        this.isFocused = focusedState;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        // Bit 0x20 drives loadingView's visibility under mask 0x2020.
        this.isLoading = loadingState;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    public void setSearchFilter(@Nullable ActionCallback searchFilter) {
        // searchFilter is read only when the logo, wired to callback1, is tapped.
        this.searchFilter = searchFilter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Per the full-pass wiring, id 1 is the logo, 2 the title, 3 the container and 4 the
        // submit button. In each case a null target drops the tap.
        switch (sourceId) {
            case 1: {
                // searchFilter != null
                boolean searchFilterJavaLangObjectNull = false;
                // searchFilter
                ActionCallback searchFilter = this.searchFilter;


                searchFilterJavaLangObjectNull = (searchFilter) != (null);
                if (searchFilterJavaLangObjectNull) {


                    searchFilter.onAction();
                }
                break;
            }
            case 2: {
                // searchState != null
                boolean SearchStateJavaLangObjectNull = false;
                // searchState
                ForgotPasswordCallbacks searchState = this.searchState;


                SearchStateJavaLangObjectNull = (searchState) != (null);
                if (SearchStateJavaLangObjectNull) {


                    searchState.onEmailSent();
                }
                break;
            }
            case 3: {
                // searchState != null
                boolean SearchStateJavaLangObjectNull = false;
                // searchState
                ForgotPasswordCallbacks searchState = this.searchState;


                SearchStateJavaLangObjectNull = (searchState) != (null);
                if (SearchStateJavaLangObjectNull) {


                    searchState.onError();
                }
                break;
            }
            case 4: {
                // searchState != null
                boolean SearchStateJavaLangObjectNull = false;
                // searchState
                ForgotPasswordCallbacks searchState = this.searchState;


                SearchStateJavaLangObjectNull = (searchState) != (null);
                if (SearchStateJavaLangObjectNull) {


                    searchState.onCancel();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes made mid-pass schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormViewModel SearchCallback = searchCallback;
        boolean isEnabled = this.isEnabled;
        boolean isFocused = this.isFocused;
        boolean isLoading = this.isLoading;
        // !searchCallback.locked
        boolean ViewModelLockedSN = false;
        // searchCallback.busy
        boolean ViewModelBusy = false;
        // searchCallback.titleVisible
        boolean ViewModelTitleVisible = false;
        // searchCallback.error ? @drawable/ic_back : @drawable/ic_close
        Drawable logoViewDrawable = null;
        // !searchCallback.inputLocked
        boolean ViewModelInputLockedSN = false;
        // searchCallback.submitEnabled
        boolean ViewModelSubmitEnabled = false;
        // isFocused ? @drawable/background_sign_in_buttons : null
        Drawable containerLayoutBackground = null;
        Drawable containerBackground = null;

        // 0x3fc1 is the OR of 0x2000, every view-model bit from 0x40 to 0x1000, and 0x1, so the
        // view-model getters are skipped entirely when only the plain flags changed.
        if ((dirtyFlags & 0x3fc1L) != 0) {
            if ((dirtyFlags & 0x2401L) != 0) {
                // With no view model each derived value keeps its default. Locked and input-locked
                // read as false, so the container gets toVisibility(true) and the input layout
                // stays enabled; the logo shows ic_close, and submit is disabled.
                boolean ViewModelLocked = false;
                if (SearchCallback != null) {
                    ViewModelLocked = SearchCallback.isLocked();
                }
                ViewModelLockedSN = !(ViewModelLocked);
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (SearchCallback != null) {
                    // the value is read but not bound to any view
                    SearchCallback.isValid();
                }
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (SearchCallback != null) {
                    ViewModelBusy = SearchCallback.isBusy();
                }
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (SearchCallback != null) {
                    ViewModelTitleVisible = SearchCallback.isTitleVisible();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                boolean ViewModelError = false;
                if (SearchCallback != null) {
                    ViewModelError = SearchCallback.isError();
                }
                if((dirtyFlags & 0x2041L) != 0) {
                    if(ViewModelError) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // An error state swaps the logo to ic_back, otherwise ic_close; the drawable is
                // resolved in the logo view's own context.
                logoViewDrawable = AppCompatResources.getDrawable(this.logoView.getContext(),
                        ViewModelError ? com.myperformanceiq.yogasix.R.drawable.ic_back
                        : com.myperformanceiq.yogasix.R.drawable.ic_close);
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                boolean ViewModelInputLocked = false;
                if (SearchCallback != null) {
                    ViewModelInputLocked = SearchCallback.isInputLocked();
                }
                ViewModelInputLockedSN = !(ViewModelInputLocked);
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (SearchCallback != null) {
                    ViewModelSubmitEnabled = SearchCallback.isSubmitEnabled();
                }
            }
        }
        // Focus gives containerLayout and container the background_sign_in_buttons drawable, each
        // loaded separately; when unfocused both receive null, which removes the background.
        if ((dirtyFlags & 0x2008L) != 0) {
            if (isFocused) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
            }
            containerLayoutBackground = isFocused ? AppCompatResources.getDrawable(this.containerLayout.getContext(),
                    com.myperformanceiq.yogasix.R.drawable.background_sign_in_buttons) : null;
            containerBackground = isFocused ? AppCompatResources.getDrawable(this.container.getContext(),
                    com.myperformanceiq.yogasix.R.drawable.background_sign_in_buttons) : null;
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.clearButton.setVisibility(VisibilityUtils.toVisibility(isEnabled));
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // The input layout is enabled exactly when the view model is not input-locked.
            this.inputLayout.setEnabled(ViewModelInputLockedSN);
        }
        // The click listeners are final, so they are attached only on the full pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.logoView.setOnClickListener(callback1);
            this.titleView.setOnClickListener(callback2);
            this.submitButton.setOnClickListener(callback4);
            this.container.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoView, logoViewDrawable);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // The logo's visibility follows isBusy, independently of its drawable.
            this.logoView.setVisibility(VisibilityUtils.toVisibility(ViewModelBusy));
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            this.titleView.setVisibility(VisibilityUtils.toVisibility(ViewModelTitleVisible));
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, containerLayoutBackground);
            ViewBindingAdapter.setBackground(this.container, containerBackground);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.loadingView.setVisibility(VisibilityUtils.toVisibility(isLoading));
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.submitButton.setEnabled(ViewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // Container visibility uses the negated locked flag: locked true gives
            // toVisibility(false).
            this.container.setVisibility(VisibilityUtils.toVisibility(ViewModelLockedSN));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
