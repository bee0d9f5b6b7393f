/*
 * Holds the LinearLayout container of a two-text layout, which the subclass supplies, plus two
 * protected strings for subclasses to fill. Nothing here reads the strings.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding {
	protected String mFirstText;
	protected String mSecondText;
	public final LinearLayout container;

	protected LinearBindingBase(Object object, View view, int field, LinearLayout linearLayout) {
		super(object, view, field);
		this.container = linearLayout;
	}

}
