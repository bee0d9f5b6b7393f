/*
 * Binds a StudioDetailState header model and StudioDetailCallbacks to a studio detail screen: the
 * header image and its gradient, title and subtitle texts, the favorite button, the manage
 * buttons, a loading overlay and an included error layout. The header model is observed as local
 * field 0, so each of its property-change ids sets one or more dirty bits in onFieldChange, while
 * the setters set bits directly. executeBindings snapshots the bits and reads from the model only
 * the values whose mask matches. It then writes only the matching views and finally runs the
 * toolbar and error includes. Clicks go through five ClickHandler ids into onClick, which calls
 * the callbacks object as it stands at click time.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentStudioDetailBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.image.ErrorMessage;
import app.studio.StudioDetailCallbacks;
import app.studio.StudioDetailState;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingPresenter;
import com.cyvator.core.StudioInfo;

public class StudioDetailBinding extends FragmentStudioDetailBinding implements ClickHandler.ClickListener {

    /**
     * Slot 1 (the collapsing toolbar) hosts the appbar_collapsing_toolbar include at slot 13, and
     * slot 12 (the loading container) hosts layout_error at slot 14; mapBindings builds those
     * child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final FrameLayout loadingContainer;
    private final ErrorStateBinding errorLayout;
    private final ConstraintLayout rootLayout;
    private final FloatingActionButton favoriteButton;
    private final LinearLayout buttonContainer;
    private final TextView statusText;
    private final View.OnClickListener actionListener;
    private final View.OnClickListener playListener;
    private final View.OnClickListener closeListener;
    private final View.OnClickListener favoriteListener;
    private final View.OnClickListener retryListener;
    // One bit per bound property; 0x40000 requests a full rebind.
    private long dirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(1,
                new String[]{"appbar_collapsing_toolbar"},
                new int[]{13},
                new int[]{R.layout.appbar_collapsing_toolbar});
        INCLUDES.setIncludes(12,
                new String[]{"layout_error"},
                new int[]{14},
                new int[]{R.layout.layout_error});
        // These three views are found by id, at slots 15 to 17.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar_layout, 15);
        VIEW_IDS.put(R.id.list, 16);
        VIEW_IDS.put(R.id.snack_container, 17);
    }

    public StudioDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private StudioDetailBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Slots 0 to 17 come from mapBindings: 13 is the toolbar include, 14 the error include,
        // and 15 to 17 the views found by id.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[15],
                (ToolbarBinding4) bindings[13], (CollapsingToolbarLayout) bindings[1],
                (ImageView) bindings[2], (RecyclerView) bindings[16],
                (CoordinatorLayout) bindings[0], (ShimmerFrameLayout) bindings[4],
                (View) bindings[17], (TextView) bindings[5], (TextView) bindings[6]);

        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Attaches the include to this binding as its container; invalidateAll, hasPendingBindings
        // and executeBindings below also drive it explicitly.
        setContainedBinding(toolbarInclude);
        collapsingToolbar.setTag(null);
        headerImage.setTag(null);
        coordinator.setTag(null);
        primaryButton = (Button) bindings[10];
        primaryButton.setTag(null);
        secondaryButton = (Button) bindings[11];
        secondaryButton.setTag(null);
        loadingContainer = (FrameLayout) bindings[12];
        loadingContainer.setTag(null);
        errorLayout = (ErrorStateBinding) bindings[14];
        setContainedBinding(errorLayout);
        rootLayout = (ConstraintLayout) bindings[3];
        rootLayout.setTag(null);
        favoriteButton = (FloatingActionButton) bindings[7];
        favoriteButton.setTag(null);
        buttonContainer = (LinearLayout) bindings[8];
        buttonContainer.setTag(null);
        statusText = (TextView) bindings[9];
        statusText.setTag(null);
        shimmerLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        // In onClick, ids 4 (action) and 3 (retry) both call openCallScreen, 1 (play) calls
        // onManageClicked, 2 (favorite) calls onSignInClicked and 5 (close) calls onDataChanged.
        actionListener = new ClickHandler(this, 4);
        playListener = new ClickHandler(this, 1);
        closeListener = new ClickHandler(this, 5);
        favoriteListener = new ClickHandler(this, 2);
        retryListener = new ClickHandler(this, 3);
        // Sets the full-rebind bit, so the first pass attaches these listeners and the error
        // texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings runs both of them as
        // part of this binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40000 is part of every mask tested in executeBindings, so a full rebind rewrites
            // every bound view.
            dirtyFlags = 0x40000L;
        }
        // The includes are invalidated too, since their bits live in their own bindings and
        // 0x40000 does not reach them.
        toolbarInclude.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header model registered by updateRegistration in setHeaderModel; id 1
        // carries a ToolbarBinding4.
        switch (localFieldId) {
            case 0:
                return onChangeStudioItem((StudioDetailState) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 ToolbarBinding4,
                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStudioItem(StudioDetailState HeaderItem,
                                       int fieldId) {
        // Field id 0 means any property may have changed, so it sets bit 0x1, which is in every
        // model-dependent mask. Other ids set the bit for the values they affect; for example, 84
        // sets 0x8, which lies in mask 0x40019 (active state, loading container and header style).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 228) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 259) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x5800L;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                dirtyFlags |= 0x6800L;
            }
            return true;
        } else if (fieldId == 326) {
            synchronized (this) {
                dirtyFlags |= 0x5800L;
            }
            return true;
        } else if (fieldId == 327) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unlisted ids return false and set no bit.
        return false;
    }

    @Override
    public void setContentModel(StudioDetailCallbacks contentModel) {
        // Bit 0x4 is in no executeBindings mask, because onClick reads contentModel when a click
        // arrives and no view depends on it.
        this.contentModel = contentModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setHeaderModel(StudioDetailState headerModel) {
        // updateRegistration moves the observer from any previous model to this one under local id
        // 0, which is what routes its changes to onChangeStudioItem.
        updateRegistration(0, headerModel);
        this.headerModel = headerModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads contentModel afresh and does nothing while it is null.
        switch (sourceId) {
            case 1: {
                StudioDetailCallbacks contentModel = this.contentModel;
                if (contentModel != null) {
                    contentModel.onManageClicked();
                }
                break;
            }
            case 2: {
                StudioDetailCallbacks contentModel = this.contentModel;
                if (contentModel != null) {
                    contentModel.onSignInClicked();
                }
                break;
            }
            case 3: {
                StudioDetailCallbacks contentModel = this.contentModel;
                if (contentModel != null) {
                    contentModel.openCallScreen();
                }
                break;
            }
            case 4: {
                StudioDetailCallbacks contentModel = this.contentModel;
                if (contentModel != null) {
                    contentModel.openCallScreen();
                }
                break;
            }
            case 5: {
                StudioDetailCallbacks contentModel = this.contentModel;
                if (contentModel != null) {
                    contentModel.onDataChanged();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock; changes that arrive during binding set new
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StudioDetailState headerModel = this.headerModel;

        boolean solidHeader = true;
        Drawable noBackground = null;
        boolean favoriteVisible = false;
        boolean verified;
        Drawable favoriteIcon;
        Drawable managerIcon;
        ErrorMessage primaryAction;
        boolean enabled;
        boolean active;
        boolean canManage;
        String email;
        String studioName;
        ErrorMessage primarySubtitle;
        boolean disabled;
        String phone;
        boolean favoriteEnabled;
        boolean cannotManage;

        // 0x7fff9 is every bit from 0x1 up to 0x40000 except 0x2 (toolbar) and 0x4 (callbacks). A
        // pass triggered only by those two reads nothing from the model, and the else branch
        // zeroes every value.
        if ((dirtyFlags & 0x7fff9L) != 0) {
            // Each value is read only when its own mask matches and the model is non-null, and it
            // defaults to false or null otherwise; verified, for example, needs 0x100, 0x1 or
            // 0x40000.
            verified = (dirtyFlags & 0x40101L) != 0 && headerModel != null ? headerModel.isVerified() : false;
            if ((dirtyFlags & 0x48001L) != 0 && headerModel != null) {
                // result is not bound to any view
                headerModel.isLoggedIn();
            }
            // Mask 0x40201 contains bit 0x200, set by field id 99. With no model or no studio
            // info, favorite and requestInProgress are both false, which gives an enabled button
            // with the ic_favorite icon.
            long studioInfoFlags = dirtyFlags & 0x40201L;
            if (studioInfoFlags != 0) {
                StudioInfo studioInfo;
                if (headerModel != null) {
                    studioInfo = headerModel.getStudioInfo();
                } else {
                    studioInfo = null;
                }
                boolean requestInProgress;
                boolean favorite;
                if (studioInfo != null) {
                    requestInProgress = studioInfo.isRequestInProgress();
                    favorite = studioInfo.isFavorite();
                } else {
                    favorite = false;
                    requestInProgress = false;
                }
                if (studioInfoFlags != 0) {
                    dirtyFlags |= favorite ? 0x4000000L : 0x2000000L;
                }
                // The button is disabled while a request is in progress, and a favorite shows
                // ic_unfavorite.
                favoriteEnabled = !requestInProgress;
                favoriteIcon = AppCompatResources.getDrawable(favoriteButton.getContext(),
                        favorite ? R.drawable.ic_unfavorite : R.drawable.ic_favorite);
            } else {
                favoriteIcon = null;
                favoriteEnabled = false;
            }
            phone = (dirtyFlags & 0x40021L) != 0 && headerModel != null ? headerModel.getPhone() : null;
            long managerFlags = dirtyFlags & 0x42001L;
            if (managerFlags != 0) {
                // A manager gets the ic_check drawable on statusText; anyone else, or a null
                // model, gets no icon.
                boolean notManager = !(headerModel != null ? headerModel.isManager() : false);
                if (managerFlags != 0) {
                    dirtyFlags |= notManager ? 0x10000000L : 0x8000000L;
                }
                if (!notManager) {
                    managerIcon = AppCompatResources.getDrawable(statusText.getContext(), R.drawable.ic_check);
                } else {
                    managerIcon = null;
                }
            } else {
                managerIcon = null;
            }
            // active feeds the loading container, the error layout's retry flag and the header
            // style below.
            long activeFlags = dirtyFlags & 0x40019L;
            if (activeFlags != 0) {
                if (headerModel != null) {
                    active = headerModel.isActive();
                } else {
                    active = false;
                }
                if (activeFlags != 0) {
                    if (active) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                active = false;
            }
            primaryAction = (dirtyFlags & 0x44001L) != 0 && headerModel != null ? headerModel.getPrimaryAction() : null;
            // canManage drives secondaryButton, and its inverse drives primaryButton and
            // statusText, through VisibilityUtil.
            if ((dirtyFlags & 0x41001L) != 0) {
                if (headerModel != null) {
                    canManage = headerModel.getCanManage();
                } else {
                    canManage = false;
                }
                cannotManage = !canManage;
            } else {
                canManage = false;
                cannotManage = false;
            }
            // Read under mask 0x40081, where bit 0x80 comes from field id 259, and shown in
            // subtitleText, whose visibility follows verified.
            email = (dirtyFlags & 0x40081L) != 0 && headerModel != null ? headerModel.getEmail() : null;
            if ((dirtyFlags & 0x50001L) != 0 && headerModel != null) {
                // result is not bound to any view
                headerModel.isRegistered();
            }
            // Read under mask 0x40041, where bit 0x40 comes from field id 344, and shown in
            // titleText.
            studioName = (dirtyFlags & 0x40041L) != 0 && headerModel != null ? headerModel.getStudioName() : null;
            // disabled is the inverse of isEnabled. Setting 0x40000000 when disabled is what lets
            // the offerFlow read below happen, and only in that case.
            long enabledFlags = dirtyFlags & 0x40411L;
            if (enabledFlags != 0) {
                if (headerModel != null) {
                    enabled = headerModel.isEnabled();
                } else {
                    enabled = false;
                }
                disabled = !enabled;
                if (enabledFlags != 0) {
                    if (disabled) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                enabled = false;
                disabled = false;
            }
            primarySubtitle = (dirtyFlags & 0x40801L) != 0 && headerModel != null ? headerModel.getPrimarySubtitle() : null;
            if ((dirtyFlags & 0x60001L) != 0 && headerModel != null) {
                // result is not bound to any view
                headerModel.isHasStudio();
            }
        } else {
            // Reached when only 0x2 or 0x4 are set. No later mask matches then, so these defaults
            // are never written to a view.
            favoriteIcon = null;
            managerIcon = null;
            primaryAction = null;
            phone = null;
            email = null;
            studioName = null;
            primarySubtitle = null;
            verified = false;
            favoriteEnabled = false;
            active = false;
            canManage = false;
            cannotManage = false;
            enabled = false;
            disabled = false;
        }
        // Bit 0x800000 is set above only when active is false, so headerEnabled re-reads isEnabled
        // in that case; otherwise it falls back to the enabled value computed earlier, which is
        // false when the enabled mask did not match.
        boolean headerEnabled = (dirtyFlags & 0x800000L) != 0 && headerModel != null ? headerModel.isEnabled() : enabled;
        // offerFlow is read only for a disabled model (bit 0x40000000) and is false otherwise.
        boolean offerFlow = (dirtyFlags & 0x40000000L) != 0 && headerModel != null ? headerModel.isOfferFlow() : false;
        long headerFlags = dirtyFlags & 0x40019L;
        int foregroundColor;
        Drawable headerBackground;
        // solidHeader ends up as active || headerEnabled. Example: active false and enabled true
        // give a solid header with a colorOnPrimary foreground and no background. Active and
        // enabled both false give a transparent foreground and the studio_detail_header_gradient
        // background on rootLayout.
        if (headerFlags != 0) {
            // the header is solid when the model is active or enabled
            if (!active) {
                solidHeader = headerEnabled;
            }
            if (headerFlags != 0) {
                long colorFlags;
                long backgroundFlags;
                if (solidHeader) {
                    colorFlags = dirtyFlags | 0x100000L;
                    backgroundFlags = 0x400000L;
                } else {
                    colorFlags = dirtyFlags | 0x80000L;
                    backgroundFlags = 0x200000L;
                }
                dirtyFlags = colorFlags | backgroundFlags;
            }
            foregroundColor = ViewDataBinding.getColorFromResource(headerImage,
                    solidHeader ? R.color.colorOnPrimary : R.color.transparent);
            headerBackground = !solidHeader
                    ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.studio_detail_header_gradient)
                    : noBackground;
        } else {
            headerBackground = null;
            foregroundColor = 0;
        }
        // favoriteVisible is true only for a disabled model in the offer flow (isEnabled false and
        // isOfferFlow true); every other case passes false to VisibilityUtil.
        long favoriteVisibilityFlags = dirtyFlags & 0x40411L;
        if (favoriteVisibilityFlags != 0 && disabled) {
            favoriteVisible = offerFlow;
        }

        if ((dirtyFlags & 0x40019L) != 0) {
            // View.setForeground exists only from API 23, so older builds skip the header
            // foreground colour.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.headerImage.setForeground(Converters.convertColorToDrawable(foregroundColor));
            }
            ViewBindingAdapter.setBackground(this.rootLayout, headerBackground);
        }
        // The value from getPhone is passed as the image URL for headerImage, with
        // studio_placeholder as the drawable resource.
        if ((dirtyFlags & 0x40021L) != 0) {

            mBindingComponent.getImageBindingAdapters().loadUrl(this.headerImage, phone, null, 0, R.drawable.studio_placeholder,
                    null, 0.0f, 0.0f, false, false, false,
                    null);
        }
        // Runs on a full rebind only: it attaches the click listeners, the coordinator flags and
        // the error layout's fixed texts, which no other branch touches.
        if ((dirtyFlags & 0x40000L) != 0) {

            mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.coordinator,
                    false, true, false, false, false);
            this.primaryButton.setOnClickListener(retryListener);
            this.secondaryButton.setOnClickListener(actionListener);
            this.errorLayout.setHeading(getRoot().getResources().getString(R.string.button_title_retry));
            this.errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
            this.errorLayout.setActionLabel(getRoot().getResources().getString(R.string.error_generic_title));
            this.errorLayout.setClickListener(closeListener);
            this.favoriteButton.setOnClickListener(favoriteListener);
            this.subtitleText.setOnClickListener(playListener);
        }

        // primaryAction is an ErrorMessage, resolved to text by the adapter; it is null when there
        // is no model.
        if ((dirtyFlags & 0x44001L) != 0) {

            mBindingComponent.getAppBindingAdapters().setResolvedText(this.primaryButton,
                    primaryAction);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            this.primaryButton.setVisibility(VisibilityUtil.toVisibility(cannotManage));
            this.secondaryButton.setVisibility(VisibilityUtil.toVisibility(canManage));
            this.statusText.setVisibility(VisibilityUtil.toVisibility(cannotManage));
        }
        // Only the active value computed above drives the loading container and the retry flag
        // here.
        if ((dirtyFlags & 0x40009L) != 0) {
            this.loadingContainer.setVisibility(VisibilityUtil.toVisibility(active));
            this.errorLayout.setRetryVisible(active);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            this.favoriteButton.setEnabled(favoriteEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteIcon);
        }
        if (favoriteVisibilityFlags != 0) {
            this.favoriteButton.setVisibility(VisibilityUtil.toVisibility(favoriteVisible));
        }
        // buttonContainer and titleText take their visibility from disabled, and shimmerLayout
        // from headerEnabled.
        if ((dirtyFlags & 0x40011L) != 0) {
            this.buttonContainer.setVisibility(VisibilityUtil.toVisibility(disabled));
            this.shimmerLayout.setVisibility(VisibilityUtil.toVisibility(headerEnabled));
            this.titleText.setVisibility(VisibilityUtil.toVisibility(disabled));
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            mBindingComponent.getAppBindingAdapters().setResolvedText(this.statusText,
                    primarySubtitle);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            // managerIcon goes in as the first of four drawables, with colorPrimary as the tint
            // resource; the other three are null.
            mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(this.statusText,
                    managerIcon,
                    null, null, null, R.color.colorPrimary);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, studioName);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, email);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.subtitleText.setVisibility(VisibilityUtil.toVisibility(verified));
        }
        // The included bindings run last, after this binding's own views, whether or not any bit
        // was set here.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
