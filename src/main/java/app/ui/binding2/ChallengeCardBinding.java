/*
 * Holds the views of the challenge card layout as public final fields, including a nested progress
 * binding, and builds itself from an existing view through the data binding library's bind with
 * that layout's id. A concrete class supplies the views through the protected constructor, and the
 * two static methods are the entry points for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;

public abstract class ChallengeCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final CommonImageView flagImage;

    @NonNull
    public final ChallengeProgressBinding challengeProgressDynamicSlider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView challengeDescriptionText;

    /**
     * The arguments come in a different order from the field declarations, and each is assigned by
     * name. A caller must follow the parameter list, not the field order.
     */
    protected ChallengeCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final TextView challengeDescriptionText, final Button actionButton, final ChallengeProgressBinding challengeProgressDynamicSlider,
            final View divider, final TextView subtitleView, final CommonImageView flagImage,
            final Group firstGroup, final Group secondGroup, final ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeDescriptionText = challengeDescriptionText;
        this.actionButton = actionButton;
        this.challengeProgressDynamicSlider = challengeProgressDynamicSlider;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.flagImage = flagImage;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.rootLayout = rootLayout;
    }

    /**
     * Uses the library's default binding component; the result is the same as calling
     * bindViewWithComponent with that component.
     */
    @NonNull
    public static ChallengeCardBinding bindView(@NonNull final View _root) {
        return bindViewWithComponent(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChallengeCardBinding bindViewWithComponent(@NonNull final View _root,
            @Nullable final Object _bindingComponent) {
        // The layout id tells bind which binding to build for _root, and the result is cast to
        // this type.
        return (ChallengeCardBinding) bind(_bindingComponent, _root, R.layout.item_home_challenge_card);
    }
}
