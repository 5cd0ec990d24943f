package unnamed;

import android.webkit.WebChromeClient;

/**
 * The sidebar games page's chrome client: the web view's default dialogs and progress.
 */
public final class GameWebChromeClient extends WebChromeClient {
    public final int kind;

    public GameWebChromeClient(int kind) {
        this.kind = kind;
    }
}
