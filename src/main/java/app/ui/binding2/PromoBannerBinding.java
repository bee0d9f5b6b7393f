/*
 * Abstract data-binding base for a promo banner layout. It exposes two images, a button and two
 * text views, all fixed at construction, and declares no variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PromoBannerBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final Button nextButton;

    public final ImageView bannerImage;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Arguments come in the order back, next, banner, title and message; PromoBannerBindingImpl
     * passes slots 1, 5, 2, 3 and 4 in that order.
     */
    protected PromoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView backButton, Button nextButton, ImageView bannerImage, TextView titleText,
                                 TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
