/*
 * Collects settings for a web view launch: the payload and Launcher are fixed at construction, the
 * three with-methods set optional parts and return the builder for chaining, and launch packs
 * everything into a WebViewConfig and passes it with the Context to the Launcher.
 */
package app.webview.config;

import android.content.Context;

import com.urbanairship.webkit.AirshipWebViewClient;

import com.urbanairship.android.layout.BasePayload;
import com.urbanairship.android.layout.ThomasListener;

import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.android.layout.util.ImageCache;

public class WebViewConfigBuilder {

    private final BasePayload cache;
    private final Launcher launcher;
    /**
     * Unset optional parts reach WebViewConfig as null.
     */
    private ThomasListener options;
    private Factory<AirshipWebViewClient> listener2;
    private ImageCache listener;

    public WebViewConfigBuilder(BasePayload cache, Launcher launcher) {
        this.cache = cache;
        this.launcher = launcher;
    }

    public void launch(Context context) {
        WebViewConfig config = new WebViewConfig(cache, options, listener2, listener);
        launcher.start(context, config);
    }

    /**
     * Stores into the field named listener, which backs WebViewConfig's client slot.
     */
    public WebViewConfigBuilder withClient(final ImageCache client) {
        this.listener = client;
        return this;
    }

    public WebViewConfigBuilder withOptions(ThomasListener options) {
        this.options = options;
        return this;
    }

    public WebViewConfigBuilder withListener(final Factory<AirshipWebViewClient> listener2) {
        this.listener2 = listener2;
        return this;
    }

    public interface Launcher {
        void start(Context context, WebViewConfig config);
    }
}
