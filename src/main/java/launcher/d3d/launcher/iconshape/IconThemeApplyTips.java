package launcher.d3d.launcher.iconshape;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user a theme or icon shape is being applied. The tip is a toast, so it stays up while
 * the launcher is recreated.
 */
public final class IconThemeApplyTips {
    private final Context mContext;
    private Toast mToast;

    public IconThemeApplyTips(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public void showTips(String tips) {
        this.mToast = Toast.makeText(this.mContext, tips, Toast.LENGTH_LONG);
        this.mToast.show();
    }

    /**
     * Shows the tip that was last shown again.
     */
    public static void showTips(IconThemeApplyTips tips) {
        tips.mToast.show();
    }
}
