/*
 * Holds a WebView and three variables: a RationaleCallback view model and two boolean flags. Each
 * variable is set through an abstract setter that a subclass implements and read back through a
 * plain getter.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.RationaleCallback;

public abstract class WebViewBindingBase extends ViewDataBinding {
	protected boolean flagOne;
	protected boolean flagTwo;
	protected RationaleCallback viewModel;
	public final WebView webView;


	protected WebViewBindingBase(Object object, View view, int field, WebView webView) {
		super(object, view, field);
		this.webView = webView;
	}

	public abstract void setViewModel(RationaleCallback viewModel);
	public abstract void setHasError(boolean flagOne);
	public abstract void setLoading(boolean flagTwo);

	public RationaleCallback getViewModel() {
		return viewModel;
	}

	/**
	 * Returns flagTwo. Which setter assigns that field is decided by the subclass.
	 */
	public boolean getHasError() {
		return flagTwo;
	}

	/**
	 * isLoading and getLoading are two names for the same read of flagOne.
	 */
	public boolean isLoading() {
		return flagOne;
	}

	public boolean getLoading() {
		return flagOne;
	}

}
