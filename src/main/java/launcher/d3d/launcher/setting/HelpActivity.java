package launcher.d3d.launcher.setting;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import launcher.d3d.launcher.R;

/**
 * Shows the terms of use (switch_webview_select 206) or the privacy policy (205).
 */
public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
        boolean privacy = getIntent().getIntExtra("switch_webview_select", 206) == 205;
        ((TextView) findViewById(R.id.help_title)).setText(privacy ? R.string.privacy : R.string.terms);
        ((WebView) findViewById(R.id.help_webview)).loadDataWithBaseURL(null,
                getString(privacy ? R.string.privacy_content : R.string.terms_content), "text/html", "utf-8", null);
    }
}
