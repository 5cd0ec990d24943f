package unnamed;

import android.webkit.WebChromeClient;

import launcher.d3d.H5game.H5GameBrowser;

/**
 * The game screens' chrome client: the web view's default dialogs and progress.
 */
public final class H5GameChromeClient extends WebChromeClient {
    public final H5GameBrowser browser;

    public H5GameChromeClient(H5GameBrowser browser) {
        this.browser = browser;
    }
}
