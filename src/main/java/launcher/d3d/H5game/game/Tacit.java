/*
 * Runs the tacit game. Once the base onCreate has set up the WebView, it aliases it as gameView,
 * registers "tacit" with jsBridge through a ComponentAdapter, and loads the fixed URL. The cache
 * mode is whatever the previous game left.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.ComponentAdapter;
import unnamed.TaskHolder;

public class Tacit extends H5GameBrowser {
	 public static final int defaultFlag;
	 static {
		 defaultFlag = 0;
	 }

	public final TaskHolder jsBridge;
	public WebView gameView;
	public final String gameUrl;

	public Tacit() {
		this.gameUrl = "https://cdn.example/h5-game/tacit/index.html";
		this.jsBridge = new TaskHolder((Object) this, 16);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gameView = super.webView;
		Object jsb2 = this.jsBridge.payload;
		jsBridge.setUrlAndListener("tacit", new ComponentAdapter((Object) this));
		gameView.loadUrl(gameUrl);
	}
}
