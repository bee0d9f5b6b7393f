/*
 * Abstract binding for a screen with a coordinator root, an included ErrorRetryLayoutBinding used
 * as the app bar and a RecyclerView list, carrying a HeaderItem and an ActionHandler presenter.
 * Subclasses implement setItem and setPresenter to store into mItem and mPresenter. The getters
 * return those fields, which are null until the setters run.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.factory.ActionHandler;
import app.viewmodel3.HeaderItem;

/**
 * Base for a coordinator screen with an appbar and a list; the presenter and state are supplied by
 * subclasses.
 */
public abstract class FragmentPerformanceActivityBinding extends ViewDataBinding {
	protected HeaderItem mItem;
	protected ActionHandler mPresenter;
	public final ErrorRetryLayoutBinding appBar;
	public final RecyclerView list;
	public final CoordinatorLayout root;


	/**
	 * The view arguments must match the fields in order: coordinator, appbar, recycler.
	 */
	protected FragmentPerformanceActivityBinding(Object obj, View view, int field, CoordinatorLayout coordinatorView, ErrorRetryLayoutBinding appbarView, RecyclerView recycler) {
		// Parameter names differ from field names: coordinatorView is stored as root, appbarView
		// as appBar and recycler as list.
		super(obj, view, field);
		this.root = coordinatorView;
		this.appBar = appbarView;
		this.list = recycler;
	}

	public abstract void setItem(HeaderItem item);
	public abstract void setPresenter(ActionHandler presenter);

	public HeaderItem getItem() {
		return mItem;
	}

	public ActionHandler getPresenter() {
		return mPresenter;
	}
}
