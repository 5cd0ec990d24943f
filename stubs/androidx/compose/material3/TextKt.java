// Stands in for Material 3's TextKt (minified b = Text, arguments as the editor passes them): a text
// view. A colour or size of 0 is left to the style or the view's default; maxLines 0 means no limit.
package androidx.compose.material3;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import unnamed.OneArgFunction;

public final class TextKt {

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, OneArgFunction onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextView view = ((ComposerImpl) composer).child(TextView.class, TextView::new);
        view.setText(text);
        if (color != 0) {
            view.setTextColor(Color.toArgb(color));
        }
        long size = fontSize != 0 ? fontSize : style != null ? style.fontSize : 0;
        if (size != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) size));
        }
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        view.setEllipsize(maxLines > 0 ? TextUtils.TruncateAt.END : null);
        ComposerImpl.modify(view, modifier);
    }
}
