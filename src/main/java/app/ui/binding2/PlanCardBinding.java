/*
 * Renders a DialogConfig into a card. The card has a title, a body, a circular image, an action
 * button and several sections whose visibility follows the config's flags, and three click sources
 * report back to the config's listener. setPlan stores the config and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings reads every config field in one pass when either bit is set. The
 * three click listeners are ClickDispatcher instances built with this handler and an id of 1, 2 or
 * 3 that onClick switches on. onClick reads mPlan at click time, so a later setPlan changes where
 * clicks go without attaching the listeners again.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemGoOnboardingBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import dialog.DialogConfig;
import dialog.DialogListener;
import dialog.Destination;
import util.StringUtils;

public class PlanCardBinding extends ItemGoOnboardingBinding implements ClickDispatcher.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private final ImageView iconImage;
    private final ImageView badgeImage;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener tertiaryClickListener;
    private final View.OnClickListener primaryClickListener;
    /**
     * Bit 1: plan changed. Bit 2: full refresh, and the only bit that attaches the click
     * listeners.
     */
    private long mDirtyFlags = -1L;

    static {
        // No views are looked up by id, so all nine slots come from the layout's binding tags.
        sViewsWithIds = null;
    }

    public PlanCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 2 and 3 are the two images kept here; the
        // remaining slots fill the base class fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (Button) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4]);
        // The binding component must be present because executeBindings calls its image adapters
        // to load the icon.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        buttonContainer.setTag(null);
        actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.badgeImage = (ImageView) bindings[3];
        this.badgeImage.setTag(null);
        bodyText.setTag(null);
        primaryAction.setTag(null);
        subscriptionAction.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Each listener carries its source id: 2 for actionButton, 3 for subscriptionAction and 1
        // for primaryAction, matching the attachments in executeBindings.
        secondaryClickListener = new ClickDispatcher(this, 2);
        tertiaryClickListener = new ClickDispatcher(this, 3);
        primaryClickListener = new ClickDispatcher(this, 1);
        // Sets bit 2 so the first pass attaches the listeners and writes the defaults even before
        // any plan is set.
        invalidateAll();
    }


    @Override
    public void setPlan(DialogConfig dialog) {
        this.mPlan = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DialogConfig plan = this.mPlan;
        // These defaults apply when plan is null: null texts, image id 0 and every flag-driven
        // section hidden.
        String secondaryText = null;
        String body = null;
        int iconResource = 0;
        boolean badgeVisible = false;
        String primaryText = null;
        boolean iconVisible = false;
        boolean primaryVisible = false;
        boolean tertiaryVisible = false;
        boolean visible = false;
        // 3 covers bit 1 (setPlan) and bit 2 (full refresh), so either one recomputes and rewrites
        // every value.
        if ((3 & dirtyFlags) != 0) {
            if (plan != null) {
                primaryText = plan.getBody();
                visible = plan.isPrimary();
                badgeVisible = plan.isShowButton();
                tertiaryVisible = plan.isCancellable();
                iconVisible = plan.isShowIcon();
                iconResource = plan.getCode();
                secondaryText = plan.getButtonText();
                body = plan.getTitle();
            }
            // This is computed outside the null check. With no plan the button text is null, so
            // the action button is hidden.
            primaryVisible = !StringUtils.isNullOrEmpty(secondaryText);
        }
        if ((3 & dirtyFlags) != 0) {
            // Each view takes the config field read into its local: buttonContainer follows
            // isShowButton, badgeImage follows isPrimary, bodyText shows getBody, primaryAction
            // follows isCancellable and subscriptionAction follows isShowIcon.
            this.buttonContainer.setVisibility(VisibilityUtils.toVisibility(badgeVisible));
            TextViewBindingAdapter.setText(this.actionButton, secondaryText);
            this.actionButton.setVisibility(VisibilityUtils.toVisibility(primaryVisible));
            // The image id comes from getCode; with no plan, 0 is passed to the loader.
            this.mBindingComponent.getImageBindingAdapters().loadCircularImage(this.iconImage, iconResource, false, 0.0F, false);
            this.badgeImage.setVisibility(VisibilityUtils.toVisibility(visible));
            TextViewBindingAdapter.setText(this.bodyText, primaryText);
            this.primaryAction.setVisibility(VisibilityUtils.toVisibility(tertiaryVisible));
            this.subscriptionAction.setVisibility(VisibilityUtils.toVisibility(iconVisible));
            TextViewBindingAdapter.setText(this.titleText, body);
        }
        // Only the full-refresh bit reaches this block, so the listeners are attached on each
        // invalidateAll pass and not on every setPlan. That is enough because they look up mPlan
        // when clicked.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.secondaryClickListener);
            this.primaryAction.setOnClickListener(this.primaryClickListener);
            this.subscriptionAction.setOnClickListener(this.tertiaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 only; bit 1 is not needed because the 3 mask in executeBindings
            // accepts either bit.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onClick(int sourceId, View view) {
        // Each case does nothing when no plan is set or the plan has no listener.
        switch (sourceId) {
            case 1: {
                DialogConfig plan = this.mPlan;
                boolean flag = plan != null;
                if (flag) {
                    DialogListener listener = plan.getAction();
                    boolean flag1 = listener != null;
                    if (flag1) {
                        // Id 1 (primaryAction) goes to NEXT_SCREEN whatever destination the config
                        // holds.
                        listener.onDestinationSelected(Destination.NEXT_SCREEN);
                    }
                }
                break;
            }
            case 2: {
                DialogConfig plan = this.mPlan;
                boolean flag = plan != null;
                if (flag) {
                    DialogListener listener = plan.getAction();
                    boolean flag1 = listener != null;
                    if (flag1) {
                        // Id 2 (actionButton) is the only source that uses the destination stored
                        // on the config.
                        listener.onDestinationSelected(plan.getDestination());
                    }
                }
                break;
            }
            case 3: {
                DialogConfig plan = this.mPlan;
                boolean flag = plan != null;
                if (flag) {
                    DialogListener listener = plan.getAction();
                    boolean flag1 = listener != null;
                    if (flag1) {
                        // Id 3 (subscriptionAction) goes to SUBSCRIPTION.
                        listener.onDestinationSelected(Destination.SUBSCRIPTION);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
