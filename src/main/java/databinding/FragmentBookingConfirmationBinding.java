/*
 * Abstract binding base holding the layout's Switch and two bound values: the
 * ObservableSettingsState item and the ActionListener view model. Subclasses assign the fields in
 * the abstract setters, and the getters read them back.
 */
package databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import app.navigation.args.ActionListener;
import app.navigation.args.ObservableSettingsState;

/**
 * Base for a layout holding one Switch; subclasses store the item and view model and rebind.
 */
public abstract class FragmentBookingConfirmationBinding extends ViewDataBinding {
	protected ObservableSettingsState mItem;
	protected ActionListener viewModel;
	public final Switch toggleSwitch;


	/**
	 * field is passed straight to ViewDataBinding as its count of observed fields.
	 */
	protected FragmentBookingConfirmationBinding(Object object, View view, int field, Switch view1) {
		super(object, view, field);
		this.toggleSwitch = view1;
	}

	public abstract void setViewModel(ActionListener viewModel);

  public ActionListener getViewModel() {
    return viewModel;
  }

	public abstract void setItem(ObservableSettingsState item);

	public ObservableSettingsState getItem() {
		// Null until a subclass's setItem stores a value.
		return mItem;
	}
}
