// Stand-in for the ad SDK's base WebView client: a plain WebViewClient whose blocked-path check matches nothing.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebClient extends WebViewClient {
    public boolean matchesBlockedPath(String url) {
        return false;
    }
}
