package launcher.d3d.launcher.liveEffect;

import com.liblauncher.ToolbarActivity;

/**
 * The picture-effect editor that LiveEffectSettingActivity's merged listeners EffectItemClickListener
 * and SwatchColorListener also serve (their modes other than the live-effect chooser's). Nothing
 * opens it; it holds the values those listeners set.
 */
public class PictureEffectSettingActivity extends ToolbarActivity {
    private int mItemCount;
    private int mItemIndex;
    private int mInputValue;
    private int mOptionValue;
    private int mChoiceValue;

    public static void setItemCount(PictureEffectSettingActivity activity, int itemCount) {
        activity.mItemCount = itemCount;
    }

    public static void setItemIndex(PictureEffectSettingActivity activity, int itemIndex) {
        activity.mItemIndex = itemIndex;
    }

    public static void setInputValue(PictureEffectSettingActivity activity, int inputValue) {
        activity.mInputValue = inputValue;
    }

    public static void saveInputValue(PictureEffectSettingActivity activity, int inputValue) {
        activity.mInputValue = inputValue;
    }

    public static void setOptionValue(PictureEffectSettingActivity activity, int optionValue) {
        activity.mOptionValue = optionValue;
    }

    public static void setChoiceValue(PictureEffectSettingActivity activity, int choiceValue) {
        activity.mChoiceValue = choiceValue;
    }

    public static void refreshOptions(PictureEffectSettingActivity activity) {
    }

    public void setLiEffectItem() {
    }
}
