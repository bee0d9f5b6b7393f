/*
 * Holds, in final fields, the four values a WebViewConfigBuilder collects; the builder creates it
 * in launch and hands it to its Launcher, which reads the parts through the getters.
 */
package app.webview.config;

import com.urbanairship.webkit.AirshipWebViewClient;

import com.urbanairship.android.layout.BasePayload;
import com.urbanairship.android.layout.ThomasListener;

import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.android.layout.util.ImageCache;

public class WebViewConfig {

    /**
     * Field names do not follow their types: cache holds the BasePayload, options the
     * ThomasListener, listener the web view client factory and client the ImageCache.
     */
    private final BasePayload cache;
    private final ThomasListener options;
    private final Factory<AirshipWebViewClient> listener;
    private final ImageCache client;

    public WebViewConfig(BasePayload cache, ThomasListener options, Factory<AirshipWebViewClient> listener, ImageCache client) {
        this.cache = cache;
        this.options = options;
        this.listener = listener;
        this.client = client;
    }

    public ImageCache getClient() {
        return client;
    }

    public ThomasListener getOptions() {
        return options;
    }

    public BasePayload getCache() {
        return cache;
    }

    public Factory<AirshipWebViewClient> getListener() {
        return listener;
    }
}
