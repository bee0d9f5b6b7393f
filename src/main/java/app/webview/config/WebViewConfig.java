package app.webview.config;

import com.urbanairship.webkit.g_2;

import eb.j_2;

import mb.d_2;

/**
 * Holds the four values fixed at construction. Any of them may be null, since the builder passes
 * unset fields through unchanged.
 */
public class WebViewConfig {

    private final eb.b_2 cache;
    private final j_2 options;
    private final mb.c_2<g_2> listener;
    private final d_2 client;

    public WebViewConfig(eb.b_2 cache, j_2 options, mb.c_2<g_2> listener, d_2 client) {
        this.cache = cache;
        this.options = options;
        this.listener = listener;
        this.client = client;
    }

    public d_2 getClient() {
        return client;
    }

    public j_2 getOptions() {
        return options;
    }

    public eb.b_2 getCache() {
        return cache;
    }

    public mb.c_2<g_2> getListener() {
        return listener;
    }
}
