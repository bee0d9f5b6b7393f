/*
 * Exposes the button, list, title and root views of a list layout. It also keeps a BadgesViewModel
 * item and a HomeRetryView presenter for subclasses to bind. The alias accessors forward to the
 * abstract setters, so the subclass logic runs under either property name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.BadgesViewModel;
import home.view.HomeRetryView;

public abstract class ButtonListBinding extends ViewDataBinding {
	/**
	 * Returned by getViewModel. Nothing here assigns it, so its value depends on what the
	 * subclass's setItem does.
	 */
	protected BadgesViewModel item;
	protected HomeRetryView presenter;
	public final Button button;
	public final RecyclerView list;
	public final TextView title;
	public final ConstraintLayout root;

	protected ButtonListBinding(Object object, View view, int field, Button button, RecyclerView listView, TextView titleView, ConstraintLayout parentView) {
		super(object, view, field);
		this.button = button;
		this.list = listView;
		this.title = titleView;
		this.root = parentView;
	}

	public abstract void setPresenter(HomeRetryView presenter);

	public abstract void setItem(BadgesViewModel item);
	// The property names ChallengesItem uses for item and presenter.
	public BadgesViewModel getViewModel() { return item; }
	/**
	 * Delegates instead of assigning item directly, so any rebind work in the subclass's setItem
	 * still runs.
	 */
	public void setViewModel(BadgesViewModel viewModel) { setItem(viewModel); }
	public HomeRetryView getStateChannel() { return presenter; }
	public void setStateChannel(HomeRetryView listener) { setPresenter(listener); }
}
