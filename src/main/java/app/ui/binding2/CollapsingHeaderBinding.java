/*
 * Abstract data-binding base for a collapsing header. It exposes the app bar, the collapsing
 * toolbar, the header and logo images and two included child bindings, and declares abstract
 * setters for an ActionHandler profile model and a HeaderItem header model.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.account.factory.ActionHandler;
import app.viewmodel3.HeaderItem;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final OptionsBinding headerInclude;

    public final ImageView headerImage;

    public final ItemTextPairBinding footerInclude;

    public final ImageView logoImage;

    /**
     * Both models stay null until a subclass setter stores them.
     */
    protected ActionHandler profileModel;

    protected HeaderItem headerModel;

    /**
     * The parameter list puts logoImage before footerInclude, unlike the field order, so
     * subclasses must pass arguments in parameter order.
     */
    protected CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                      OptionsBinding headerInclude, ImageView headerImage,
                                      ImageView logoImage, ItemTextPairBinding footerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerInclude = headerInclude;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.footerInclude = footerInclude;
    }

    public abstract void setProfileModel(ActionHandler profileModel);

    public abstract void setHeaderModel(HeaderItem headerModel);
}
