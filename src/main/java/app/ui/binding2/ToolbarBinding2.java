/*
 * Abstract data-binding base for a toolbar layout. It exposes a back-button image, the Toolbar and
 * a content LinearLayout, and declares abstract setters for a title and an ActionCallback
 * presenter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.ActionCallback;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final Toolbar toolbar;

    public final LinearLayout contentLayout;

    /**
     * These fields are protected so the subclass that implements the setters can store and read
     * them; both start null.
     */
    protected String title;

    protected ActionCallback presenter;

    protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView backButton, Toolbar toolbar, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    public abstract void setPresenter(ActionCallback presenter);

    public abstract void setTitle(String title);
}
