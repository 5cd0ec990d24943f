package unnamed;

import android.graphics.Bitmap;

/**
 * The icon that the pack assigns to the edited app: its drawable id in the pack and its bitmap.
 */
public final class DefaultIconItem extends IconListItem {
    public final int iconId;
    public final Bitmap bitmap;

    public DefaultIconItem(int iconId, Bitmap bitmap) {
        this.iconId = iconId;
        this.bitmap = bitmap;
    }
}
