/*
 * Holds typed references to the views of the challenge user item layout and offers static bind
 * methods that attach such a holder to a view that is already inflated. The constructor only
 * stores the views it is handed. bind(View) forwards to the two-argument bind with the default
 * binding component, which asks the data binding base class to build the holder for the
 * item_challenge_center_user layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;

public abstract class ChallengeUserItemBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final TextView challengeName;
    @NonNull
    public final TextView challengeDescription;
    @NonNull
    public final Button joinButton;
    @NonNull
    public final TextView challengeEndDate;
    /**
     * This is the binding of an included layout, not a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final ChallengeProgressBinding challengeProgressDynamicSlider;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView challengeStatus;
    @NonNull
    public final TextView challengeTitle;
    @NonNull
    public final ImageView completionIconImage;
    @NonNull
    public final CommonImageView flagImage;
    @NonNull
    public final View badgeView;
    @NonNull
    public final View ringView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so those views
     * can be shown or hidden as one unit.
     */
    @NonNull
    public final Group joinContainer;
    @NonNull
    public final TextView termsButton;
    @NonNull
    public final Group progressContainer;
    @NonNull
    public final ConstraintLayout challengeCard;
    /**
     * Views come in a different order from the fields: description, end date and join button
     * precede name, and progressContainer precedes termsButton and joinContainer. Subclasses must
     * follow this parameter order, because most of these share the TextView type and a swap would
     * still compile.
     */
    protected ChallengeUserItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView challengeDescription, @NonNull TextView challengeEndDate, @NonNull Button joinButton, @NonNull TextView challengeName, @NonNull ChallengeProgressBinding challengeProgressDynamicSlider, @NonNull View divider, @NonNull TextView challengeStatus, @NonNull TextView challengeTitle, @NonNull ImageView completionIconImage, @NonNull CommonImageView flagImage, @NonNull View badgeView, @NonNull View ringView, @NonNull Group progressContainer, @NonNull TextView termsButton, @NonNull Group joinContainer, @NonNull ConstraintLayout challengeCard) {
        // localFieldCount tells the base class how many observable fields this binding watches.
        super(bindingComponent, root, localFieldCount);
        this.challengeName = challengeName;
        this.challengeDescription = challengeDescription;
        this.joinButton = joinButton;
        this.challengeEndDate = challengeEndDate;
        this.challengeProgressDynamicSlider = challengeProgressDynamicSlider;
        this.divider = divider;
        this.challengeStatus = challengeStatus;
        this.challengeTitle = challengeTitle;
        this.completionIconImage = completionIconImage;
        this.flagImage = flagImage;
        this.badgeView = badgeView;
        this.ringView = ringView;
        this.joinContainer = joinContainer;
        this.termsButton = termsButton;
        this.progressContainer = progressContainer;
        this.challengeCard = challengeCard;
    }
    @NonNull
    public static ChallengeUserItemBinding bind(@NonNull View view) {
        // Passes the application-wide default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
	@NonNull
    public static ChallengeUserItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the base class bind with this layout's resource id, and the cast assumes
        // the view was inflated from item_challenge_center_user.
        return (ChallengeUserItemBinding)bind(bindingComponent, view, R.layout.item_challenge_center_user);
    }

}
