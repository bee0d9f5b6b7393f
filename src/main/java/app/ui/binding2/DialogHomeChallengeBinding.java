/*
 * Abstract base for the home challenge dialog binding. It holds two text views and four values and
 * declares the setters a subclass fills in. It adds getter and setter pairs under the names the
 * dialog uses, which forward to those setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.challenge.HomeChallengeDialog;

public abstract class DialogHomeChallengeBinding extends ViewDataBinding {
	public final TextView primaryText;
    public final TextView secondaryText;

	protected String title;

	protected HomeChallengeDialog account;

	protected String subtitle;

	protected String footer;

	/**
	 * Subclasses set the matching field, mark it dirty and request a rebind. The base class only
	 * holds the values.
	 */
	public abstract void setTitle(String title);
    public abstract void setAccount(HomeChallengeDialog account);

  public HomeChallengeDialog getAccount() {
    return account;
  }
    public abstract void setSubtitle(String subtitle);
    public abstract void setDescription(String description);
    // The property names HomeChallengeDialog uses.
    public String getTitle() { return title; }
    /**
     * getMessage reads subtitle and setMessage goes through setSubtitle, so both names share one
     * value.
     */
    public String getMessage() { return subtitle; }
    public void setMessage(String message) { setSubtitle(message); }
    public String getFooter() { return footer; }
    /**
     * getFooter returns footer while setFooter goes through setDescription, so getFooter reflects
     * setFooter only when setDescription writes footer.
     */
    public void setFooter(String footer) { setDescription(footer); }

	/**
	 * The two text views are handed in by the subclass in the order in which its layout maps them.
	 */
	protected DialogHomeChallengeBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText) {
		super(bindingComponent, root, localFieldCount);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
	}
}
