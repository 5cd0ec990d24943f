/*
 * Runs the nail game with the shared cache mode forced to Cachemode_Online, which gives
 * LOAD_NO_CACHE. The mode is static, so it outlives this activity: a later game that sets none,
 * such as Circlepath, also loads without the cache. After setup it registers "nail" with jsBridge
 * and loads the URL.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.IndexedListener;
import unnamed.TaskHolder;

public class Nail extends H5GameBrowser {
	 public static final int defaultFlag;
	 static {
		 defaultFlag = 0;
	 }

    public final TaskHolder jsBridge;
    public WebView gameView;
    public final String gameUrl;

     public Nail() {
         this.gameUrl = "https://cdn.example/h5-game/nail/index.html";
         this.jsBridge = new TaskHolder((Object) this, 16);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate chooses the cache mode, so this game's bypass of the cache is set before
        // it.
        H5GameBrowser.cacheModeSetting = "Cachemode_Online";
        super.onCreate(savedInstanceState);
        gameView = super.webView;
        Object jsb2 = this.jsBridge.payload;

			jsBridge.setUrlAndListener("nail", new IndexedListener(8));
        gameView.loadUrl(gameUrl);
	}

}
