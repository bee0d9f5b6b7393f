/*
 * View binding for a waiver form rooted at a FrameLayout. It holds a Button, a CheckBox, a
 * progress bar, two layout containers, two TextViews, and two included layouts kept as nested
 * bindings. bind nests one null check per child and updates id before each lookup, returning only
 * from the innermost branch. Any failed lookup falls out of the nesting to a single throw that
 * names the last id set. Each included layout is bound through its own binding class as soon as
 * its root view is found, so that call runs before the later lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.myperformanceiq.yogasix.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the waiver form; bind fails fast if any required child view is absent.
 */
public final class XpassFragmentWaiverBinding implements ViewBinding {
	private final FrameLayout root;

	public final Button button;

	public final CheckBox checkBox;

	public final ErrorStateBinding errorView;

	public final ProgressBar hudView;

	public final CoordinatorLayout rootContainer;

	public final ConstraintLayout signButtonContainer;

	public final TextView textView;

	public final GreetingAppbarBinding waiverHeader;

	public final TextView waiverText;

	/**
	 * bind is the only caller here, and it reaches this constructor only after every argument has
	 * been found non-null.
	 */
	private XpassFragmentWaiverBinding(FrameLayout root, Button button, CheckBox checkBox, ErrorStateBinding errorView, ProgressBar hudView, CoordinatorLayout rootContainer, ConstraintLayout signButtonContainer, TextView textView, GreetingAppbarBinding waiverHeader, TextView waiverText) {
		this.root = root;
		this.button = button;
		this.checkBox = checkBox;
		this.errorView = errorView;
		this.hudView = hudView;
		this.rootContainer = rootContainer;
		this.signButtonContainer = signButtonContainer;
		this.textView = textView;
		this.waiverHeader = waiverHeader;
		this.waiverText = waiverText;
	}


	/**
	 * Looks up each child in turn and stops at the first missing one, whose id is left in id.
	 */
	public static XpassFragmentWaiverBinding bind(View view) {
		// Holds the id being looked up so a missing view can be reported by name.
		int id = R.id.button;
		// The explicit casts make a wrong widget type throw ClassCastException at the lookup, not
		// produce the missing-view message.
		Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
		if (button != null) {
			id = R.id.checkBox;
			CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
			if (checkBox != null) {
				id = R.id.errorView;
				// Only the root of the include is checked for null here; its inner views are left
				// to ErrorStateBinding.bind.
				View errorViewRoot = ViewBindings.findChildViewById(view, R.id.errorView);
				if (errorViewRoot != null) {
					// The included error layout is bound through its own binding class before the
					// next lookup.
					ErrorStateBinding errorView = ErrorStateBinding.bind(errorViewRoot);
					id = R.id.hudView;
					ProgressBar hudView = (ProgressBar) ViewBindings.findChildViewById(view, R.id.hudView);
					if (hudView != null) {
						// The two container IDs are root_container and sign_button_container,
						// spelled differently from their camelCase fields, so renaming them in the
						// layout must change these references.
						id = R.id.root_container;
						CoordinatorLayout rootContainer = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.root_container);
						if (rootContainer != null) {
							id = R.id.sign_button_container;
							ConstraintLayout signButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sign_button_container);
							if (signButtonContainer != null) {
								id = R.id.textView;
								TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
								if (textView != null) {
									id = R.id.waiverHeader;
									View waiverHeaderRoot = ViewBindings.findChildViewById(view, R.id.waiverHeader);
									if (waiverHeaderRoot != null) {
										// The header goes through bindView rather than bind; this
										// method checks only that the header's root is present.
										GreetingAppbarBinding waiverHeader = GreetingAppbarBinding.bindView(waiverHeaderRoot);
										id = R.id.waiverText;
										TextView waiverText = (TextView) ViewBindings.findChildViewById(view, R.id.waiverText);
										if (waiverText != null) {
											// The root is cast to FrameLayout without a check, so
											// a root of another type throws ClassCastException
											// even after all lookups succeed.
											return new XpassFragmentWaiverBinding((FrameLayout) view, button, checkBox, errorView, hudView, rootContainer, signButtonContainer, textView, waiverHeader, waiverText);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reaching this point means some lookup returned null; the exception names that resource.
		String resourceName = view.getResources().getResourceName(id);
		// Example: if textView is absent, id was last set to R.id.textView, so the message names
		// it, and waiverHeader and waiverText are never searched.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public FrameLayout getRoot() {
		return this.root;
	}
}
