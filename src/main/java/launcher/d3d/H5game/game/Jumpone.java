/*
 * Runs the jumpone game with the shared cache mode forced to Cachemode_Cache. Its page therefore
 * loads with LOAD_DEFAULT when the network is up and LOAD_CACHE_ELSE_NETWORK offline, whichever
 * game ran before. After super.onCreate it aliases webView, registers "jumpone" with jsBridge and
 * loads the game URL.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.TaskHolder;

public class Jumpone extends H5GameBrowser {
	public static final int defaultFlag;
	static {
		defaultFlag = 0;
	}
    public final TaskHolder jsBridge;
    public WebView gameView;
    public final String gameUrl ="https://cdn.example/h5-game/jumpone/index.html";

    public Jumpone() {
		this.jsBridge = new TaskHolder((Object) this, 16);
	 }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate applies the cache mode, so this game's mode is set before it.
        H5GameBrowser.cacheModeSetting = "Cachemode_Cache";
        super.onCreate(savedInstanceState);
        gameView = super.webView;
        Object jsb2 = this.jsBridge.payload;

        jsBridge.setUrlAndListener("jumpone",new TaskHolder((Object) this, 20));

        gameView.loadUrl(gameUrl);
    }
}
