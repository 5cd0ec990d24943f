package launcher.d3d.launcher.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import launcher.d3d.launcher.R;
import launcher.d3d.launcher.liveEffect.LiveEffectSettingActivity;
import launcher.d3d.launcher.liveEffect.bezierclock.ClockSettingActivity;
import launcher.d3d.launcher.liveEffect.rgbLight.RGBLightSettingActivity;

/**
 * The launcher's effects panel, shown in edit mode: the magic-finger picker and the entries that
 * open the live-effect editors. An entry's tag names its editor: a LiveEffectSettingActivity type,
 * "clock" or "marquee".
 */
public final class EffectContainerView extends LinearLayout implements View.OnClickListener {
    /**
     * The pickers scroll vertically in rows of five rather than sideways.
     */
    public static boolean IS_VERTICAL_LAYOUT = true;

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup entries = findViewById(R.id.effect_entries);
        for (int index = 0; index < entries.getChildCount(); index++) {
            entries.getChildAt(index).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        String tag = (String) v.getTag();
        if (tag.equals("clock")) {
            context.startActivity(new Intent(context, ClockSettingActivity.class));
        } else if (tag.equals("marquee")) {
            context.startActivity(new Intent(context, RGBLightSettingActivity.class));
        } else {
            // The neon light is an edge effect like the marquee (tab 1); the others are live effects
            // like the clock (tab 0).
            int type = Integer.parseInt(tag);
            LiveEffectSettingActivity.startActivityForType(context, type, type == 4 ? 1 : 0);
        }
    }
}
