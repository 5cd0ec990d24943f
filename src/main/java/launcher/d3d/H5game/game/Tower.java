/*
 * Runs the tower game with Cachemode_Online, so its page loads with LOAD_NO_CACHE. Unlike the
 * other games here it has no jsBridge. Instead it fills the base class's gameHelper with a
 * ResultBox and gameName with "tower" before loading the game URL.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.ResultBox;

public class Tower extends H5GameBrowser {
        public static final int defaultFlag;
    static {
        defaultFlag = 0;
    }

    public WebView gameView;
    public final String gameUrl;

     public Tower() {
		 this.gameUrl = "https://cdn.example/h5-game/tower/index.html";
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate applies the cache mode, so this game's mode is set before it.
        H5GameBrowser.cacheModeSetting = "Cachemode_Online";
        super.onCreate(savedInstanceState);
        gameView = super.webView;

        // Both fields are assigned after super.onCreate has returned, so the base onCreate never
        // sees them set.
        gameHelper = new ResultBox(this);
        gameName = "tower";
        gameView.loadUrl(gameUrl);
    }

}
