/*
 * Hosts a web game view in the sidebar. onFinishInflate looks up the web view child and caches it
 * together with its settings, and the getters throw if they are read before that. Each attach to a
 * window applies the settings, installs the page and chrome clients and loads the start page.
 */
package launcher.d3d.launcher.slidingmenu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.d3d.H5game.view.H5GameWebView;
import launcher.d3d.launcher.R;

import unnamed.AsyncTaskRunner;
import unnamed.GameWebChromeClient;

public final class H5GameSideContainerView extends ConstraintLayout {

    /**
     * A constant 0 that the web client reads whenever a resource loads.
     */
    public static final int logShowCount = 0;

    public H5GameWebView gameWebView;
    public WebSettings webSettings;

    public H5GameSideContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public H5GameSideContainerView(Context context, AttributeSet attributeSet,int defStyle) {
        super(context,attributeSet,defStyle);

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View h5_weview = findViewById(R.id.h5_weview);
        H5GameWebView sideStickerH5gameViews = (H5GameWebView)h5_weview;
        gameWebView = (H5GameWebView)sideStickerH5gameViews;
        WebSettings settings = getGameWebView().getSettings();

        webSettings = settings;
    }

    /**
     * Returns the cached web view. When it is unset, the helper is called with the property name,
     * and the following throw null ensures the method never returns normally.
     */
    public final H5GameWebView getGameWebView() {
        H5GameWebView webView = gameWebView;
        if (webView != null) {
            return webView;
        } else {
            AsyncTaskRunner.throwUninitializedPropertyAccess("gameWebView");
            throw null;
        }
    }


    /**
     * Uses the same guard as the web view getter, applied to the cached settings.
     */
    public final WebSettings getWebSettings() {
        WebSettings ws = webSettings;
        if (ws != null) {

            return ws;
        } else {
            AsyncTaskRunner.throwUninitializedPropertyAccess("webSettings");
            throw null;
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Settings are applied before the clients and the load so that the first page already uses
        // them. Because this runs on every attach, the start page is loaded again each time the
        // view is re-attached.
        getWebSettings().setJavaScriptEnabled(true);
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setPluginState(WebSettings.PluginState.ON);
        getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        // WebSettings.MIXED_CONTENT_NEVER_ALLOW blocks HTTP subresources from loading inside
        // HTTPS pages.
        getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // A wide viewport with overview mode lays the page out to the view width, and zoom is
        // turned off.
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);
        getWebSettings().setSupportZoom(false);
        getWebSettings().setDisplayZoomControls(false);

        getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        getWebSettings().supportMultipleWindows();
        getWebSettings().setDomStorageEnabled(true);
        getWebSettings().setDatabaseEnabled(true);
        getGameWebView().setVerticalScrollBarEnabled(false);
        getGameWebView().setHorizontalScrollBarEnabled(false);

        getWebSettings().setAllowFileAccess(true);

        getWebSettings().setNeedInitialFocus(true);
        getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getWebSettings().setLoadsImagesAutomatically(true);
        getWebSettings();

        // The web client receives this container so that detail links can start an activity from
        // its context.
        getGameWebView().setWebViewClient(new SideWebViewClient(this));
        getGameWebView().setWebChromeClient(new GameWebChromeClient(2));

        getGameWebView().loadUrl("https://www.games.example");
    }



}
