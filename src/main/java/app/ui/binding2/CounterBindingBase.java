/*
 * Declares the variables a counter layout binds: a load state, a count, a limit and a HomeBaseView
 * item. Each one is set through an abstract setter that a subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.mvp.LoadState;

import home.view.HomeBaseView;

public abstract class CounterBindingBase extends ViewDataBinding {
	protected LoadState viewModel;
	protected int count;
	protected int limit;
	protected HomeBaseView item;

	protected CounterBindingBase(Object object, View view, int field) {
		super(object, view, field);
	}

	public abstract void setViewModel(LoadState viewModel);
	public abstract void setCount(int count);
	public abstract void setItem(HomeBaseView item);
	public abstract void setLimit(int limit);
}
