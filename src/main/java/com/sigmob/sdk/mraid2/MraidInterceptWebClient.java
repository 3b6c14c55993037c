/*
 * Serves a fixed in-memory response in place of WebView requests whose last URL path segment,
 * compared in lower case, equals one of two decoded names, and passes all other requests to the
 * base client.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import com.sigmob.sdk.base.BaseWebClient;

import unnamed.MissingIdText;

public class MraidInterceptWebClient extends BaseWebClient {
    private static final String blockedPathOne = MissingIdText.decode("");
    private static final String blockedPathTwo = MissingIdText.decode("");
    private static final String responseBody = MissingIdText.decode("");

    private WebResourceResponse createInterceptedResponse() {
        // A new stream is built on each call because reading a response consumes its stream; the
        // bytes use the platform default charset.
        final ByteArrayInputStream responseStream = new ByteArrayInputStream(responseBody.getBytes());
        return new WebResourceResponse(MissingIdText.decode(""), MissingIdText.decode(""), responseStream);
    }

    // Matches the lower-cased URL's last path segment against the intercepted names.
    @Override
    public boolean matchesBlockedPath(final String urlString) {
        // Locale.US keeps case folding independent of the device locale, so only lower-case names
        // can ever match.
        final Uri uri = Uri.parse(urlString.toLowerCase(Locale.US));

        // A URL without a path yields a null segment, which equals never matches.
        return blockedPathOne.equals(uri.getLastPathSegment()) ||
                blockedPathTwo.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (matchesBlockedPath(url)) {
            return createInterceptedResponse();
        }

        // Unmatched URLs fall back to the base client's handling.
        return super.shouldInterceptRequest(view, url);
    }
}
