/*
 * Base activity that sets up a toolbar after every setContentView. It finds the toolbar view,
 * makes it the action bar, sends its navigation clicks to an overridable hook, and tints the
 * toolbar and status bar with a color read in onCreate.
 */
package launcher.d3d.launcher.setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import launcher.d3d.launcher.R;

public class ToolBarActivity extends AppCompatActivity {
    protected Toolbar mToolbar;
    public int mThemeColor;

    public void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigationOnClick();
                }
            });
        }
        // setStatusBarColor only shows once translucent status is cleared and system bar
        // backgrounds are enabled.
        if (mToolbar != null) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(mThemeColor);
            mToolbar.setBackgroundColor(mThemeColor);
        }
    }

    /**
     * Runs on navigation button clicks and does nothing unless a subclass overrides it.
     */
    public void navigationOnClick() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        // initToolBar reads mThemeColor, so this must run before setContentView; subclasses should
        // call super.onCreate first.
        mThemeColor = res.getColor(2131100635);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolBar();
    }
}
