/*
 * Runs the flappybird game. After super.onCreate has set up the WebView, it aliases webView as
 * gameView, registers "flappybird" with jsBridge using a ThemeHolder listener, and loads the fixed
 * game URL. It sets no cache mode, so the shared setting left by an earlier game applies.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.ThemeHolder;
import unnamed.TaskHolder;

public class Flappybird extends H5GameBrowser {
	 public static final int defaultFlag;
	 static {
		 defaultFlag = 0;
	 }

    public final TaskHolder jsBridge;
    public WebView gameView;
    public final String gameUrl = "https://cdn.example/h5-game/flappybird/index.html";

    public Flappybird() {
		this.jsBridge = new TaskHolder((Object) this, 16);
	 }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = super.webView;
        Object jsb2 = this.jsBridge.payload;
					jsBridge.setUrlAndListener("flappybird", new ThemeHolder(this, 4));
		gameView.loadUrl(gameUrl);
    }
}
