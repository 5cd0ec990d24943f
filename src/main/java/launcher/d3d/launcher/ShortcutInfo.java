/*
 * Describes a shortcut icon: the intent it starts, its icon, its install status and how it is
 * written to the database. onAddToDatabase adds to the base class's values the intent as a URI
 * string and, only for a custom icon, the icon as PNG bytes.
 */
package launcher.d3d.launcher;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * An icon on the workspace or in the dock that starts an intent.
 */
public class ShortcutInfo extends ItemInfo {
    /**
     * Bit of status set by setInstallProgress.
     */
    public static final int FLAG_INSTALL_SESSION_ACTIVE = 8;

    public Intent intent;
    public Bitmap iconBitmap;
    /** An icon the user set, kept in the icon column. */
    public boolean customIcon;
    public int status;
    private int mInstallProgress;

    public ShortcutInfo() {
        itemType = ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(final AppInfo info) {
        title = info.title;
        // The intent is copied, so later changes to this shortcut's intent do not touch the
        // AppInfo's; the bitmap is shared.
        intent = new Intent(info.intent);
        iconBitmap = info.iconBitmap;
        user = info.user;
        itemType = ITEM_TYPE_APPLICATION;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public boolean hasStatusFlag(final int flag) {
        // True if any bit of flag is set, e.g. status 9 with flag 8 gives true.
        return (status & flag) != 0;
    }

    public int getInstallProgress() {
        return mInstallProgress;
    }

    public void setInstallProgress(final int progress) {
        mInstallProgress = progress;
        // Any progress value marks an install session active; nothing here clears the bit.
        status |= FLAG_INSTALL_SESSION_ACTIVE;
    }

    @Override
    public void onAddToDatabase(final ContentValues values) {
        super.onAddToDatabase(values);
        // A null intent is stored as null.
        values.put("intent", intent == null ? null : intent.toUri(0));
        if (customIcon && iconBitmap != null) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put("icon", out.toByteArray());
        }
    }
}
