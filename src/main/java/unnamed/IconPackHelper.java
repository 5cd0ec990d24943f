package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Applies one of the app's own icon packs: the launcher hears "apply_icon_pack" with the pack's
 * name (its file name without ".zip").
 */
public final class IconPackHelper {
    public static void applyIconPack(Context context, String fileName) {
        Intent intent = new Intent("apply_icon_pack");
        intent.putExtra("extra_icon_pack", fileName.replace(".zip", ""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
