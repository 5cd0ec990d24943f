/*
 * Runs the circlepath game. The base onCreate builds the WebView; this activity then keeps it as
 * gameView, registers "circlepath" with jsBridge and loads the fixed game URL. It sets no cache
 * mode, so it inherits whatever cacheModeSetting the previous game left.
 */
package launcher.d3d.H5game.game;

import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.H5game.H5GameBrowser;

import unnamed.TaskHolder;

public class Circlepath extends H5GameBrowser {

    public static final int defaultFlag;
    static {
        defaultFlag = 0;
    }
	 
    public final TaskHolder jsBridge;
    public WebView gameView;
    public final String gameUrl;

     public Circlepath() {
         this.gameUrl = "https://cdn.example/h5-game/circlepath/index.html";
		 this.jsBridge = new TaskHolder((Object) this, 16);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only after super.onCreate, which is where the base class assigns webView.
        gameView = super.webView;

        this.jsBridge.getClass();
        		jsBridge.setUrlAndListener("circlepath", new TaskHolder((Object) this, 5));

        gameView.loadUrl(gameUrl);
    }
}
