package unnamed;

import android.graphics.Bitmap;

/**
 * One icon of the pack: its drawable id in the pack and its bitmap.
 */
public final class PackIconItem extends IconListItem {
    public final int iconId;
    public final Bitmap bitmap;

    public PackIconItem(int iconId, Bitmap bitmap) {
        this.iconId = iconId;
        this.bitmap = bitmap;
    }
}
