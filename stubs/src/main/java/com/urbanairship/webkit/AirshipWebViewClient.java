// Stand-in for Urban Airship's com.urbanairship.webkit.AirshipWebViewClient (SDK not served here): a plain WebViewClient.
package com.urbanairship.webkit;

import android.webkit.WebViewClient;

/**
 * Empty, unlike Airship's client, which adds its JavaScript bridge.
 */
public class AirshipWebViewClient extends WebViewClient {
}
