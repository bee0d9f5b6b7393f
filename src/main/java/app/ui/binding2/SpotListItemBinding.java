/*
 * Binds a BookingButtonViewModel and two booleans, enabled and visible, to a list row. The row has
 * title, subtitle, description and info texts, a status message, spots-remaining and waitlist
 * counts, a booking button and several icons. setProfile registers the model as observed field 0,
 * so its property changes arrive through onFieldChange and onSpotChanged, which turn each property
 * id into dirty bits. executeBindings snapshots the bits, calls only the model getters whose bits
 * are set, and then writes only the matching views. Each mask for a model-driven view also
 * contains bit 1 (model replaced) and bit 0x4000000 (full refresh), so either of those rewrites
 * all of them.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemClassScheduleBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.image.ErrorMessage;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import booking.viewmodel.BookingButtonViewModel;
import resources.ContextDrawables;

public class SpotListItemBinding extends ItemClassScheduleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 model replaced or all of its properties changed, 2 visible, 4 enabled, 0x10 through
     * 0x2000000 one per model-driven value, 0x4000000 full refresh. The starting value is replaced
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six views are found by id rather than by binding tag: two barriers, a count container,
        // two logo images and an empty space. None of them receives a value in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_vertical, 14);
        sViewsWithIds.put(R.id.count_container, 15);
        sViewsWithIds.put(R.id.la_fitness_logo_image_view, 16);
        sViewsWithIds.put(R.id.info_logo_image_view, 17);
        sViewsWithIds.put(R.id.barrier_content_bottom, 18);
        sViewsWithIds.put(R.id.empty_space, 19);
    }

    public SpotListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    private SpotListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed-field slot, used by setProfile for the
        // model.
        super(bindingComponent, root, 1, (Barrier) bindings[18], (Barrier) bindings[14], (Button) bindings[7], (TextView) bindings[10], (ConstraintLayout) bindings[0], (View) bindings[13], (TextView) bindings[2], (TextView) bindings[1], (FrameLayout) bindings[15], (View) bindings[19], (ImageView) bindings[17], (TextView) bindings[3], (LinearLayout) bindings[12], (ImageView) bindings[16], (ImageView) bindings[11], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        // The component's app adapters set the button tint, the title drawable and the message
        // text, so it must be present.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        button.setTag(null);
        noticeText.setTag(null);
        container.setTag(null);
        visibilityButton.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        footerLayout.setTag(null);
        actionIcon.setTag(null);
        waitlistCountText.setTag(null);
        spotsRemainingText.setTag(null);
        messageText.setTag(null);
        infoText.setTag(null);
        secondaryInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks the bindings that read the changed property as dirty.
    private boolean onSpotChanged(BookingButtonViewModel spot, int fieldId) {
        synchronized (this) {
            // Id 0 is the data binding id for all properties and maps to bit 1, which refreshes
            // every model-driven view. Each other known id sets the bits of the views that read
            // that property; for example, 53 sets 0x20 and 0x40, the subtitle text and its
            // visibility. Unknown ids return false, so no rebind is scheduled for them.
            if (fieldId == 0) {
                mDirtyFlags = (mDirtyFlags | 1L);
                return true;
            } else if (fieldId == 54) {
                mDirtyFlags |= 16L;
                return true;
            } else if (fieldId == 53) {
                mDirtyFlags |= 96L;
                return true;
            } else if (fieldId == 289) {
                mDirtyFlags |= 64L;
                return true;
            } else if (fieldId == 154) {
                mDirtyFlags |= 128L;
                return true;
            } else if (fieldId == 141) {
                mDirtyFlags |= 256L;
                return true;
            } else if (fieldId == 78) {
                mDirtyFlags |= 512L;
                return true;
            } else if (fieldId == 140) {
                mDirtyFlags |= 1024L;
                return true;
            } else if (fieldId == 324) {
                mDirtyFlags |= (long) (1 << 11);
                return true;
            } else if (fieldId == 325) {
                mDirtyFlags |= (long) (1 << 12);
                return true;
            } else if (fieldId == 41) {
                mDirtyFlags |= (long) (1 << 13);
                return true;
            } else if (fieldId == 319) {
                // 0x6ae000 is bits 13, 14, 15, 17, 19, 21 and 22. This one property recomputes the
                // message, enabled state, button text, button tint, spots-remaining visibility,
                // waitlist visibility and notice visibility.
                mDirtyFlags |= 0x6ae000L;
                return true;
            } else if (fieldId == 35) {
                mDirtyFlags |= (long) (1 << 14);
                return true;
            } else if (fieldId == 37) {
                mDirtyFlags |= (long) (1 << 15);
                return true;
            } else if (fieldId == 137) {
                mDirtyFlags |= (long) (1 << 16);
                return true;
            } else if (fieldId == 36) {
                mDirtyFlags |= (long) (1 << 17);
                return true;
            } else if (fieldId == 309) {
                // 0xc0000 covers the spots-remaining text (bit 18) and its visibility (bit 19).
                mDirtyFlags |= 0xc0000L;
                return true;
            } else if (fieldId == 302) {
                mDirtyFlags |= (long) (1 << 19);
                return true;
            } else if (fieldId == 364) {
                // 0x300000 covers the waitlist text (bit 20) and its visibility (bit 21).
                mDirtyFlags |= 0x300000L;
                return true;
            } else if (fieldId == 305) {
                mDirtyFlags |= (long) (1 << 21);
                return true;
            } else if (fieldId == 261) {
                mDirtyFlags |= (long) (1 << 22);
                return true;
            } else if (fieldId == 297) {
                mDirtyFlags |= (long) (1 << 23);
                return true;
            } else if (fieldId == 138) {
                mDirtyFlags |= (long) (1 << 24);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean visible = this.mVisible;
        boolean enabled = this.mEnabled;
        BookingButtonViewModel spot = this.mProfile;
        // The title's end drawable depends only on enabled (bit 4) or on a full refresh.
        long enabledFlags = dirtyFlags & 0x4000004L;
        Drawable endDrawable;
        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                dirtyFlags |= enabled ? 268435456L : 134217728L;
            }
            // When enabled, the title shows ic_unfavorite at its end; otherwise null clears that
            // drawable.
            endDrawable = enabled ? ContextDrawables.getDrawable(titleText.getContext(), R.drawable.ic_unfavorite) : null;
        } else {
            endDrawable = null;
        }
        boolean actionEnabled = false;
        boolean waitlistCountVisible;
        boolean spotsRemainingVisible;
        boolean subtitleVisible;
        String title;
        boolean messageVisible;
        boolean secondaryInfoVisible;
        boolean visibilityButtonVisible;
        boolean infoVisible;
        boolean descriptionVisible;
        boolean actionIconVisible;
        boolean noticeVisible;
        boolean buttonVisible;
        String description;
        String subtitle;
        int buttonStyle;
        String spotsText;
        String waitlistText;
        String buttonText;
        String secondaryInfo;
        String info;
        ErrorMessage message;
        // 0x7fffff1 is bit 1 plus bits 4 through 26, so any model-driven change enters here. With
        // none, every local takes the empty default in the else branch.
        if ((0x7fffff1L & dirtyFlags) != 0L) {
            // Each value is read only when its own mask matches; a null model gives false here.
            waitlistCountVisible = (dirtyFlags & 0x4200001L) != 0L && spot != null ? spot.getShouldShowWaitlistCount() : false;
            spotsRemainingVisible = (dirtyFlags & 0x4080001L) != 0L && spot != null ? spot.getShouldShowSpotsRemaining() : false;
            subtitleVisible = (dirtyFlags & 0x4000041L) != 0L && spot != null ? spot.getHasHint() : false;
            // getQuantityString picks the locale's plural form for the count and formats the count
            // into it. With no model the count is 0, so the zero form is shown.
            if ((dirtyFlags & 0x4040001L) != 0L) {
                int spotsRemaining;
                if (spot != null) {
                    spotsRemaining = spot.getSpotsRemaining();
                } else {
                    spotsRemaining = 0;
                }
                spotsRemainingText.getResources()
                        .getQuantityString(R.plurals.spots_remaining, spotsRemaining, Integer.valueOf(spotsRemaining));
                spotsText = spotsRemainingText.getResources()
                        .getQuantityString(R.plurals.spots_remaining, spotsRemaining, Integer.valueOf(spotsRemaining));
            } else {
                spotsText = null;
            }
            if ((dirtyFlags & 0x4000201L) != 0L && spot != null) {
                secondaryInfo = spot.getDetailText();
            } else {
                secondaryInfo = null;
            }
            title = (dirtyFlags & 0x4000011L) != 0L && spot != null ? spot.getLabel() : null;
            if ((dirtyFlags & 0x4002001L) != 0L) {
                if (spot != null) {
                    message = spot.getStatusMessage();
                } else {
                    message = null;
                }
                // The message view is shown exactly when the model returns a non-null message.
                messageVisible = message != null;
            } else {
                messageVisible = false;
                message = null;
            }
            if ((dirtyFlags & 0x4000081L) != 0L && spot != null) {
                description = spot.getDescription();
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x4004001L) != 0L && spot != null) {
                actionEnabled = spot.isBookingOpen();
            } else {
                actionEnabled = false;
            }
            if ((dirtyFlags & 0x4000021L) != 0L && spot != null) {
                subtitle = spot.getHint();
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x4020001L) != 0L && spot != null) {
                buttonStyle = spot.getButtonStyle();
            } else {
                buttonStyle = 0;
            }
            // With the bit set and no model, this evaluates to !(false), so the secondary info
            // view is shown. With a model it is shown when getDetailText is non-empty, which
            // requires that text to be non-null.
            secondaryInfoVisible = (dirtyFlags & 0x4000401L) != 0L ? !(spot != null ? spot.getDetailText().isEmpty() : false) : false;
            // The visibility button is shown when the model is selected, and also when there is no
            // model.
            visibilityButtonVisible = (dirtyFlags & 0x5000001L) != 0L ? !(spot != null ? !spot.isSelected() : false) : false;
            // Unlike the neighbouring checks, a null model hides the info view. A present model
            // must return non-null status text.
            infoVisible = (dirtyFlags & 0x4001001L) != 0L && spot != null ? !spot.getStatusText().isEmpty() : false;
            if ((dirtyFlags & 0x4008001L) != 0L && spot != null) {
                buttonText = spot.getButtonText();
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x6000001L) != 0L && spot != null) {
                spot.getStatus();
            }
            // Like the secondary info check, the description view is shown when there is no model,
            // and otherwise when getDescription is non-empty.
            descriptionVisible = (dirtyFlags & 0x4000101L) != 0L ? !(spot != null ? spot.getDescription().isEmpty() : false) : false;
            actionIconVisible = (dirtyFlags & 0x4800001L) != 0L && spot != null ? spot.isJoinable() : false;
            if ((dirtyFlags & 0x4000801L) != 0L && spot != null) {
                info = spot.getStatusText();
            } else {
                info = null;
            }
            noticeVisible = (dirtyFlags & 0x4400001L) != 0L && spot != null ? spot.isBookedNotEnrolled() : false;
            // The button is shown unless the model reports it disabled; with no model it is shown.
            buttonVisible = (dirtyFlags & 0x4010001L) != 0L ? !(spot != null ? spot.isDisabled() : false) : false;
            if ((dirtyFlags & 0x4100001L) != 0L) {
                int waitlistCount;
                if (spot != null) {
                    waitlistCount = spot.getWaitlistCount();
                } else {
                    waitlistCount = 0;
                }
                waitlistCountText.getResources()
                        .getQuantityString(R.plurals.waitlist_count, waitlistCount, Integer.valueOf(waitlistCount));
                waitlistText = waitlistCountText.getResources()
                        .getQuantityString(R.plurals.waitlist_count, waitlistCount, Integer.valueOf(waitlistCount));
            } else {
                waitlistText = null;
            }
        } else {
            buttonStyle = 0;
            waitlistCountVisible = false;
            spotsRemainingVisible = false;
            subtitleVisible = false;
            messageVisible = false;
            secondaryInfoVisible = false;
            visibilityButtonVisible = false;
            infoVisible = false;
            descriptionVisible = false;
            actionIconVisible = false;
            noticeVisible = false;
            buttonVisible = false;
            subtitle = null;
            description = null;
            waitlistText = null;
            spotsText = null;
            buttonText = null;
            title = null;
            secondaryInfo = null;
            info = null;
            message = null;
        }
        // Views are written only when their masks match, so a single property change such as id
        // 261 (bit 22) touches only the notice visibility.
        if ((dirtyFlags & 0x4004001L) != 0L) {
            button.setEnabled(actionEnabled);
            actionIcon.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x4008001L) != 0L) {
            TextViewBindingAdapter.setText(button, buttonText);
        }
        if ((dirtyFlags & 0x4010001L) != 0L) {
            button.setVisibility(VisibilityUtils.toVisibility(buttonVisible));
        }
        if ((dirtyFlags & 0x4020001L) != 0L) {
            // The tint comes from the model's button style; 0 is passed when the bit is set but
            // there is no model.
            this.mBindingComponent.getAppBindingAdapters().setButtonTint(button, buttonStyle);
        }
        if ((dirtyFlags & 0x4400001L) != 0L) {
            noticeText.setVisibility(VisibilityUtils.toVisibility(noticeVisible));
        }
        if ((dirtyFlags & 0x5000001L) != 0L) {
            visibilityButton.setVisibility(VisibilityUtils.toVisibility(visibilityButtonVisible));
        }
        if ((0x4000021L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x4000041L) != 0L) {
            subtitleText.setVisibility(VisibilityUtils.toVisibility(subtitleVisible));
        }
        if ((0x4000011L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((0x4000004L & dirtyFlags) != 0L) {
            // Sets only the end drawable, tinted with icon_tint_color, and passes null for start,
            // top and bottom.
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(titleText, null, null, endDrawable, null, R.color.icon_tint_color);
        }
        if ((dirtyFlags & 0x4000081L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if ((dirtyFlags & 0x4000101L) != 0L) {
            descriptionText.setVisibility(VisibilityUtils.toVisibility(descriptionVisible));
        }
        if ((0x4000002L & dirtyFlags) != 0L) {
            // The footer follows setVisible (bit 2), not the model.
            footerLayout.setVisibility(VisibilityUtils.toVisibility(visible));
        }
        if ((0x4800001L & dirtyFlags) != 0L) {
            actionIcon.setVisibility(VisibilityUtils.toVisibility(actionIconVisible));
        }
        if ((0x4100001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(waitlistCountText, waitlistText);
        }
        if ((dirtyFlags & 0x4200001L) != 0L) {
            waitlistCountText.setVisibility(VisibilityUtils.toVisibility(waitlistCountVisible));
        }
        if ((dirtyFlags & 0x4040001L) != 0L) {
            TextViewBindingAdapter.setText(spotsRemainingText, spotsText);
        }
        if ((dirtyFlags & 0x4080001L) != 0L) {
            spotsRemainingText.setVisibility(VisibilityUtils.toVisibility(spotsRemainingVisible));
        }
        if ((dirtyFlags & 0x4002001L) != 0L) {
            // The message is an ErrorMessage written through the component's adapter; its
            // visibility tracks whether the model returned one.
            this.mBindingComponent.getAppBindingAdapters().setResolvedText(messageText, message);
            messageText.setVisibility(VisibilityUtils.toVisibility(messageVisible));
        }
        if ((0x4000801L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(infoText, info);
        }
        if ((0x4001001L & dirtyFlags) != 0L) {
            infoText.setVisibility(VisibilityUtils.toVisibility(infoVisible));
        }
        if ((dirtyFlags & 0x4000201L) != 0L) {
            TextViewBindingAdapter.setText(secondaryInfoText, secondaryInfo);
        }
        if ((dirtyFlags & 0x4000401L) != 0L) {
            secondaryInfoText.setVisibility(VisibilityUtils.toVisibility(secondaryInfoVisible));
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
            // Assigns only bit 0x4000000. Every mask in executeBindings includes that bit,
            // including the enabled and visible ones, so the next pass rewrites every view.
            this.mDirtyFlags = 0x4000000;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered in setProfile, is observed.
        switch (localFieldId) {
            case 0:
                return onSpotChanged((BookingButtonViewModel) object, fieldId);
            default:
                return false;
        }
    }


    @Override
    public void setProfile(BookingButtonViewModel spot) {
        // Moves observation to the new model before storing it, so later property changes on this
        // model reach onSpotChanged.
        updateRegistration(0, spot);
        this.mProfile = spot;
        synchronized (this) {
            // Bit 1 alone refreshes every model-driven view because each of their masks includes
            // it.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }


    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Bit 4 selects only the title's end drawable.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            // Bit 2 selects only the footer's visibility.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
