/*
 * Installs the interception client on a Robolectric WebView and calls its shouldInterceptRequest
 * directly with hand-built GET requests for four addresses: a lowercase and an uppercase script
 * path, an HTML page and a bare host. No page is really loaded. A null answer means the request is
 * left to the WebView. A non-null answer has its stream read in full and is printed with its mime
 * type and encoding.
 */
package examples;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.mraid2.MraidInterceptWebClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A WebView with the MRAID client asks for a few addresses; prints which were intercepted and the answer. */
@RunWith(RobolectricTestRunner.class)
public class MraidInterceptWebClientExample {
    @Test
    public void run() throws IOException {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.setWebViewClient(new MraidInterceptWebClient());
        for (String url : new String[] {"https://ads.example.com/sdk/mraid.js", "https://ads.example.com/sdk/MRAID2.JS",
                "https://ads.example.com/creative/index.html", "https://ads.example.com"}) {
            // The shadow returns the client set above. It is called by hand because Robolectric's
            // WebView fetches no network content and so never calls the client itself.
            WebResourceResponse answer = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(url));
            if (answer == null) {
                System.out.println(url + " -> not intercepted (the WebView loads it itself)");
            } else {
                // readAllBytes drains the response stream in one call; the bytes are decoded as
                // UTF-8 whatever encoding the answer declares.
                String body = new String(answer.getData().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println(url + " -> intercepted: mime \"" + answer.getMimeType() + "\", encoding \""
                        + answer.getEncoding() + "\", body \"" + body + "\"");
            }
        }
    }

    /**
     * Only getUrl varies between calls. The rest fix a plain GET from a subframe, with no headers,
     * no gesture and no redirect.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
