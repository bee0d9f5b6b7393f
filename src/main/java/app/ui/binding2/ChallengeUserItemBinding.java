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

/**
 * Base binding for a challenge user row. It holds the nested progress binding and two Groups that
 * switch badge and count visibility together.
 */
public abstract class ChallengeUserItemBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView dateView;
    /**
     * This is a binding, not a view; the nested progress views are reached through it.
     */
    @NonNull
    public final ChallengeProgressBinding progressBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView pointsView;
    @NonNull
    public final TextView rankView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final CommonImageView avatarImage;
    @NonNull
    public final View badgeView;
    @NonNull
    public final View ringView;
    /**
     * Changing a Group's visibility affects every view it references, so setting it on a member
     * view alone is overridden.
     */
    @NonNull
    public final Group badgeGroup;
    @NonNull
    public final TextView countView;
    @NonNull
    public final Group countGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    protected ChallengeUserItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView nameView, @NonNull TextView levelView, @NonNull Button actionButton, @NonNull TextView dateView, @NonNull ChallengeProgressBinding progressBinding, @NonNull View divider, @NonNull TextView pointsView, @NonNull TextView rankView, @NonNull ImageView avatarView, @NonNull CommonImageView avatarImage, @NonNull View badgeView, @NonNull View ringView, @NonNull Group badgeGroup, @NonNull TextView countView, @NonNull Group countGroup, @NonNull ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.levelView = levelView;
        this.actionButton = actionButton;
        this.dateView = dateView;
        this.progressBinding = progressBinding;
        this.divider = divider;
        this.pointsView = pointsView;
        this.rankView = rankView;
        this.avatarView = avatarView;
        this.avatarImage = avatarImage;
        this.badgeView = badgeView;
        this.ringView = ringView;
        this.badgeGroup = badgeGroup;
        this.countView = countView;
        this.countGroup = countGroup;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static ChallengeUserItemBinding bind(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil, which can be null when none is
        // registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
	@NonNull
    public static ChallengeUserItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from item_challenge_center_user; another
        // layout fails at this point.
        return (ChallengeUserItemBinding)bind(bindingComponent, view, R.layout.item_challenge_center_user);
    }

}
