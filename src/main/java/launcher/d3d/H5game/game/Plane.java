/*
 * Runs the plane game. After super.onCreate has configured the WebView, it keeps that view as
 * gameView, registers "plane" with jsBridge using a ThemeHolder listener, and loads the fixed game
 * URL. It inherits the cache mode left by the previous game.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.ThemeHolder;
import unnamed.TaskHolder;

public class Plane extends H5GameBrowser {
        public static final int defaultFlag;
    static {
        defaultFlag = 0;
    }
    public final TaskHolder jsBridge;
    public WebView gameView;
    public final String gameUrl;

     public Plane() {
		 this.gameUrl = "https://cdn.example/h5-game/plane/index.html";
		 this.jsBridge = new TaskHolder((Object) this, 16);
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = super.webView;
        Object jsb2 = this.jsBridge.payload;
			jsBridge.setUrlAndListener("plane", new ThemeHolder(this, 10));
        gameView.loadUrl(gameUrl);
    }
}
