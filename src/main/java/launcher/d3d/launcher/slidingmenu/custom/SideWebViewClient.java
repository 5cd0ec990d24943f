/*
 * Handles the sidebar game page: each callback checks its arguments for null through getClass and
 * then defers to the base client. Load errors replace the page body with a failure message, and
 * links to a game detail page open a separate browser activity instead of loading in place.
 */
package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Pattern;

import launcher.d3d.H5game.ThirdH5GameBrowser;

import unnamed.StringsHelper;

public final class SideWebViewClient extends WebViewClient {

    final H5GameSideContainerView container;

    public SideWebViewClient(H5GameSideContainerView h5GameSideContainerView) {
        this.container = h5GameSideContainerView;
    }

    public void onPageStarted(WebView view, String url, Bitmap icon) {
        // getClass throws NullPointerException on a null argument, so these calls act as null
        // checks.
        view.getClass();
        url.getClass();
        super.onPageStarted(view,  url,  icon);
    }

    public void onPageFinished(WebView view, String url) {
        view.getClass();
        url.getClass();
        super.onPageFinished(view , url);
    }

    public void onLoadResource(WebView view, String url) {
        view.getClass();
        url.getClass();
        super.onLoadResource( view, url);
        int logShowcount = H5GameSideContainerView.logShowCount;
    }



    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.getClass();
        description.getClass();
        failingUrl.getClass();
        super.onReceivedError(view,errorCode,description,failingUrl);
        // The two checks are independent: a 404 code, or a description that StringsHelper finds
        // contains "ERR", replaces the body through a javascript URL.
        if(errorCode == 404) {
            view.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
        }
        if(StringsHelper.contains(description,"ERR")) {
            view.loadUrl("javascript:document.body.innerHTML=\"connection fails！\"");
        }

    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request becomes the text "null", which never matches the pattern and falls
        // through to the default handling.
        String url = String.valueOf(request != null ? request.getUrl() : null);
        Pattern detailpattern = Pattern.compile("https://www.games.example/detail.html\\?id=(\\d+)");
        // find matches anywhere in the URL, such as a detail page address ending in id=42. The
        // activity receives the full URL under the "url" extra, and returning true keeps the web
        // view from loading it.
        if(detailpattern.matcher(url).find()){
                Context context = container.getContext();
                context.getClass();
                Intent intent = new Intent(context, ThirdH5GameBrowser.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url",url);
                context.startActivity(intent);
                return true;
            }
        return super.shouldOverrideUrlLoading(view, request);
    }


    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        view.getClass();
        request.getClass();
        return super.shouldInterceptRequest(view, request);
    }



}
