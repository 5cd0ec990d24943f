package launcher.d3d.launcher.liveEffect;

import com.liblauncher.ToolbarActivity;

/**
 * Item-click listener whose mode picks what a clicked value sets: mode 0 is the live-effect
 * chooser's pick, the other modes set PictureEffectSettingActivity fields.
 */
final class LiveEffectSettingActivity$2 implements PictureEffectSettingAdapter.OnItemClickListener, LiveEffectSettingAdapter$OnItemClickListener
{
    public final int mode;
    final ToolbarActivity activity;
    
    public LiveEffectSettingActivity$2(ToolbarActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public boolean onItemClick(final String s) {
        int mode = this.mode;
        ToolbarActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    LiveEffectSettingActivity liveEffectActivity = (LiveEffectSettingActivity) activity;
                    LiveEffectSettingActivity.setSelectItemName(liveEffectActivity, s);
                    LiveEffectSettingActivity.setSelectItem(liveEffectActivity, LiveEffectItemHelper.getItemByName(s));
                    LiveEffectSettingActivity.applyLiveEffectItem(liveEffectActivity);
                    return true;
                }
            case 1:
                // Mode 1 sets the item count. A non-numeric string throws NumberFormatException.
                PictureEffectSettingActivity.setItemCount((PictureEffectSettingActivity) activity, Integer.parseInt(s));
                return true;
            default:
                {
                    PictureEffectSettingActivity pictureActivity = (PictureEffectSettingActivity) activity;
                    // Any other mode sets the item index and re-applies the effect.
                    PictureEffectSettingActivity.setItemIndex(pictureActivity, Integer.parseInt(s));
                    pictureActivity.setLiEffectItem();
                    return true;
                }
        }
    }
}
