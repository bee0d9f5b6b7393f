/*
 * Exposes a title TextView, an ImageView and a body TextView. It declares seven variables
 * (strings, booleans, a click listener and a FavoriteState), each with an abstract setter and no
 * getter. Setter names do not all match field names: setDescription takes the value kept in
 * caption. The subclass decides how each variable reaches the three views.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.FavoriteState;

/**
 * Base for a detail row with title, subtitle, body, an expanded state, a flag and a click listener
 * over three views.
 */
public abstract class ItemInstructorDescriptionBinding extends ViewDataBinding {
	/**
	 * None of these variables is annotated, so null strings and a null listener are not excluded
	 * here.
	 */
	protected String title;
	protected boolean flag;
	protected String caption;
	protected String body;
	protected boolean expanded;
	protected View.OnClickListener mOnClickListener;
	protected FavoriteState viewModel;
	public final TextView titleView;
	public final ImageView icon;
	public final TextView bodyText;


	/**
	 * view0 becomes icon; the text views are stored as titleView and bodyText.
	 */
	protected ItemInstructorDescriptionBinding(Object object, View view, int field, TextView titleView, ImageView view0, TextView bodyText) {
		super(object, view, field);
		this.titleView = titleView;
		this.icon = view0;
		this.bodyText = bodyText;
	}

	public abstract void setTitle(String title);
	public abstract void setOnClickListener(View.OnClickListener mOnClickListener);
	public abstract void setDescription(String caption);
	public abstract void setViewModel(FavoriteState viewModel);
	public abstract void setExpanded(boolean expanded);
	public abstract void setFlag(boolean flag);
	public abstract void setBody(String body);
}
