package app.webview.config;

import android.content.Context;

import com.urbanairship.webkit.g_2;

import eb.j_2;

import mb.d_2;

public class WebViewConfigBuilder {

    private final eb.b_2 cache;
    private final Launcher launcher;
    private j_2 options;
    private mb.c_2<g_2> listener2;
    private d_2 listener;

    public WebViewConfigBuilder(eb.b_2 cache, Launcher launcher) {
        this.cache = cache;
        this.launcher = launcher;
    }

    /**
     * Builds a fresh config from the current fields on every call. Options, listener and client
     * stay null unless their setters ran first.
     */
    public void launch(Context context) {
        WebViewConfig config = new WebViewConfig(cache, options, listener2, listener);
        launcher.start(context, config);
    }

    public WebViewConfigBuilder withClient(final d_2 client) {
        // The client is kept in the field named listener and reaches the config as its last,
        // client, argument.
        this.listener = client;
        return this;
    }

    public WebViewConfigBuilder withOptions(j_2 options) {
        this.options = options;
        return this;
    }

    public WebViewConfigBuilder withListener(final mb.c_2<g_2> listener2) {
        this.listener2 = listener2;
        return this;
    }

    public interface Launcher {
        void start(Context context, WebViewConfig config);
    }
}
