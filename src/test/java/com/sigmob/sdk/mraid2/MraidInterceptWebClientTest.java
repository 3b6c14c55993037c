/*
 * Checks that the intercepting WebView client lets three kinds of URL through to normal loading:
 * one ending in a file name, a bare host, and a path ending in a slash with a query.
 */
package com.sigmob.sdk.mraid2;

import static org.junit.Assert.assertNull;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MraidInterceptWebClientTest {
    // The blocked names are hidden strings (""), and no URL's last path segment is empty,
    // so every request, with or without a path, goes on to the WebView's own loading.
    @Test
    public void requestsGoThroughWhileBlockedNamesAreHidden() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        MraidInterceptWebClient client = new MraidInterceptWebClient();
        view.setWebViewClient(client);
        for (String url : new String[] {"https://ads.example.com/MRAID.JS", "https://ads.example.com",
                "https://ads.example.com/creative/?q=1"}) {
            // A null result from shouldInterceptRequest means the WebView loads the URL itself;
            // the URL doubles as the failure message.
            assertNull(url, client.shouldInterceptRequest(view, url));
        }
    }
}
