/*
 * Holds typed references to every view of the brand item layout, so callers reach views through
 * fields instead of looking them up by id. The static bind methods take a root view that is
 * already inflated and pass it to the data binding runtime. The runtime builds the binding
 * registered for R.layout.item_challenge_center_brand, and the result is cast to this type. A
 * subclass's constructor passes each view to this constructor, which stores it in a public final
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;

public abstract class BrandItemBinding extends ViewDataBinding {
	public final View bottomRule;
	public final Barrier barrier;
	public final TextView caption;
	public final ConstraintLayout container;
	public final View divider;
	public final Group groupOne;
	public final Group groupTwo;
	public final ImageView completionIconImage;
	public final CommonImageView flagImage;
	public final TextView note;
	public final TextView title;
	public final TextView challengeEndDate;
	public final TextView label;
	/**
	 * Binding of an included progress layout, exposed beside the plain views so its own fields and
	 * setters can be reached.
	 */
	public final ChallengeProgressBinding challengeProgressDynamicSlider;
	public final Button actionButton;
	public final View topRule;
	public final TextView value;

	/**
	 * The parameter order differs from the field order, and button_action and challenge_presenter
	 * land in actionButton and challengeProgressDynamicSlider. A subclass must therefore pass its
	 * arguments in this parameter order, not in field order.
	 */
	protected BrandItemBinding(Object obj, View view_root, int field, TextView title, TextView challengeEndDate,
							   Button button_action, TextView caption, ChallengeProgressBinding challenge_presenter,
							   View divider, TextView label, TextView value, ImageView completionIconImage, CommonImageView flagImage,
							   View topRule, View bottomRule, Group groupOne, TextView note, Group groupTwo,
							   Barrier barrier, ConstraintLayout container) {
		super(obj, view_root, field);

		this.topRule = topRule;
		this.bottomRule = bottomRule;
		this.groupOne = groupOne;
		this.value = value;
		this.note = note;
		this.groupTwo = groupTwo;
		this.barrier = barrier;
		this.container = container;
		this.title = title;
		this.challengeEndDate = challengeEndDate;
		this.actionButton = button_action;
		this.caption = caption;
		this.challengeProgressDynamicSlider = challenge_presenter;
		this.divider = divider;
		this.label = label;
		this.completionIconImage = completionIconImage;
		this.flagImage = flagImage;
	}

	public static BrandItemBinding bind(View view_root) {
		// Uses the process-wide default component, which is null unless one was set on
		// DataBindingUtil.
		return bind(view_root, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BrandItemBinding bind(View view_root, Object component) {
		// The layout id tells the runtime which binding class to build for this root. The result
		// is then cast to this abstract type.
		return (BrandItemBinding) ViewDataBinding.bind(component, view_root, R.layout.item_challenge_center_brand);
	}
}
