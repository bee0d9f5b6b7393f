/*
 * Declares the typed base for a content layout binding with a title, a subtitle, flags and one
 * callback item; the setters are abstract, while the getters read the protected fields directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    protected String mTitle;

    protected boolean mEnabled;

    protected com.cyvator.core.RationaleCallback mItem;

    protected String mSubtitle;

    protected boolean mVisible;

    protected boolean mIconHidden;

    protected ContentBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount) {

        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setEnabled(boolean enabled);

    public abstract void setItem(com.cyvator.core.RationaleCallback item);

    public abstract void setSubtitle(String subtitle);

    public abstract void setVisible(boolean visible);
    /**
     * Each getter returns whatever the subclass setter last stored, or null before any set.
     */
    public String getTitle() { return mTitle; }
    public String getSubtitle() { return mSubtitle; }
    /** callback and listener are other names for the item. */
    public void setCallback(com.cyvator.core.RationaleCallback callback) { setItem(callback); }
    /**
     * This returns mItem, as getListener also does, so a value passed to setItem, setCallback or
     * setListener comes back here only if the subclass's setItem writes mItem.
     */
    public com.cyvator.core.RationaleCallback getCallback() { return mItem; }
    public void setListener(com.cyvator.core.RationaleCallback listener) { setItem(listener); }
    public com.cyvator.core.RationaleCallback getListener() { return mItem; }
}
