package launcher.d3d.launcher.iconshape;

import android.os.Bundle;

import com.liblauncher.ToolbarActivity;

import launcher.d3d.launcher.R;

/**
 * The icon shape screen.
 */
public class IconShapeSettingActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle(R.string.pref_icon_shape_title);
    }

    /** The icon shadows chosen on this screen; the theme engine reads the logo's inner shadow. */
    public static IconShadowOption iconShadowOption;
}
