/*
 * Web view client that replaces the page body with a short connection-failure message when a load
 * error is reported; its other callbacks call through to WebViewClient.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import launcher.d3d.H5game.H5GameBrowser;

public final class H5GameWebViewClient extends WebViewClient {

    @Override
    // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        String unused = H5GameBrowser.cacheModeSetting;
    }

    @Override
    // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // A 404 code and a description containing ERR are checked separately, so an error that
        // matches both loads the message twice.
        if (errorCode == 404) {
            view.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
        }
        if (description.contains("ERR")) {
            view.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
        }
    }
}
