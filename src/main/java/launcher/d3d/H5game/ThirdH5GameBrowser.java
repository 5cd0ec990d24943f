/*
 * Opens a page passed in the launching intent's url extra, using the same browser setup as the
 * built-in games but inside its own container layout. Nothing loads unless the extra exists and
 * its scheme is http or https.
 */
package launcher.d3d.H5game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import launcher.d3d.launcher.R;

import unnamed.DockBgClickListener;
import unnamed.TaskHolder;

public final class ThirdH5GameBrowser extends H5GameBrowser {

	 public static final int defaultFlag;
	 static {
		 defaultFlag = 0;
	 }
    public final TaskHolder jsBridge = new TaskHolder((Object) this, 16);

    @Override
    public final void setContentView(int resId) {
        super.setContentView(R.layout.side_h5game_container_activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object jsb2 = jsBridge.payload;
        jsBridge.setUrlAndListener("plane", new DockBgClickListener(this, 16));
		Intent intent = getIntent();

        if (intent.hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
			WebView browserView = webView;

            // Throws NullPointerException when the extra exists but holds null.
            url.getClass();
            if (isWebUrl(url)) {
					browserView.loadUrl(url);
            }
        }
	}

    /**
     * The scheme match ignores case, so HTTPS is accepted. Any other scheme, or a string with no
     * scheme where getScheme() returns null, gives false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
