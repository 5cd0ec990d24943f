/*
 * Draws the bitmap as a Compose image inside a modifier chain applied from outer to inner: the 48
 * size first, then the click handler, then 4 of padding. As a result, the padding falls inside the
 * clickable square.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;

/**
 * A cell of the icon-pack grid: the icon, 48 wide, clickable.
 */
public final class IconCellKt {

    public static void IconCell(Bitmap bitmap, NoArgFunction onClick, Composer composer, int changed) {
        ImageKt.b(new AndroidImageBitmap(bitmap), PaddingKt.f(ClickableKt.c(SizeKt.g(Modifier.Companion.a, 48.0f), true, null, onClick, 0), 4.0f), composer, 0, 0);
    }
}
