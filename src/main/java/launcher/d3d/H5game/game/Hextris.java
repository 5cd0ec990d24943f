/*
 * Runs the hextris game. Once super.onCreate has built the WebView, it takes it as gameView,
 * registers "hextris" with jsBridge and loads the fixed URL. With no cache mode of its own, it
 * uses whatever mode was last set.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.TaskHolder;

public class Hextris extends H5GameBrowser {
	public static final int defaultFlag;
	static {
		defaultFlag = 0;
	}
	public final TaskHolder jsBridge;
	public WebView gameView;
	public final String gameUrl;

	public Hextris() {
		this.gameUrl = "https://cdn.example/h5-game/hextris/index.html";
		this.jsBridge = new TaskHolder((Object) this, 16);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = super.webView;
		Object jsb2 = this.jsBridge.payload;

		jsBridge.setUrlAndListener("hextris", new TaskHolder((Object) this, 17));

		gameView.loadUrl(gameUrl);
	}

}
