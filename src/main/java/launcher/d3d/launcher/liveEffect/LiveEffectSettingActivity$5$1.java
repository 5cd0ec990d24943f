package launcher.d3d.launcher.liveEffect;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import unnamed.ColorChangedListener;

/**
 * Serves both as the swatch color callback and as a mode-based item-click listener. Each role
 * requires a different listener type.
 */
final class LiveEffectSettingActivity$5$1 implements PictureEffectSettingAdapter.OnItemClickListener, ColorChangedListener
{
    public final int mode;
    final View.OnClickListener listener;
    
    public LiveEffectSettingActivity$5$1(final int mode, final View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onColorChanged(int color) {
        // Here the listener must be the swatch's LiveEffectSettingActivity$5.
        LiveEffectSettingActivity$5 colorClick = (LiveEffectSettingActivity$5) this.listener;
        colorClick.imageView.setImageDrawable(new ColorDrawable(color));
        int[] colors = colorClick.colors;
        // Writing into the shared array updates the activity's colors too. The whole array is then
        // pushed to the breath-light preview.
        colors[colorClick.index] = color;
        LiveEffectSettingActivity.getLiveEffectSurfaceView(colorClick.activity).getBreathLight().setBreathColors(colors);
    }
    
    @Override
    public boolean onItemClick(final String s) {
        int mode = this.mode;
        View.OnClickListener listener = this.listener;
        // Each mode casts the listener to PictureEffectSettingActivity.
        switch (mode) {
            case 1:
                {
                    // Only this mode trims the string before parsing. It returns false, where the
                    // other modes return true.
                    int value = Integer.parseInt(s.trim());
                    PictureEffectSettingActivity activity = (PictureEffectSettingActivity) listener;
                    PictureEffectSettingActivity.setInputValue(activity, value);
                    PictureEffectSettingActivity.saveInputValue(activity, value);
                    return false;
                }
            case 2:
                {
                    PictureEffectSettingActivity activity = (PictureEffectSettingActivity) listener;
                    PictureEffectSettingActivity.setOptionValue(activity, Integer.parseInt(s));
                    // Options are refreshed before the effect is re-applied, so the preview uses
                    // the new value.
                    PictureEffectSettingActivity.refreshOptions(activity);
                    activity.setLiEffectItem();
                    return true;
                }
            default:
                {
                    PictureEffectSettingActivity activity = (PictureEffectSettingActivity) listener;
                    PictureEffectSettingActivity.setChoiceValue(activity, Integer.parseInt(s));
                    PictureEffectSettingActivity.refreshOptions(activity);
                    activity.setLiEffectItem();
                    return true;
                }
        }
    }
}
