/*
 * Combines a bounce easing curve, a window-insets listener that pads a view by the system bar
 * insets, and static helpers that read Insets fields, cast or type-test platform objects, and
 * throw exceptions. Each throw helper builds its message with a StringBuilder by appending the
 * given values after the message in argument order, and never returns normally.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.location.GnssStatus;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.iconlib.edit.studio.HomeActivity;

public final class BounceEasing implements Easing, OnApplyWindowInsetsListener {
    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static GnssStatus asGnssStatus(Object obj) {
        return (GnssStatus) obj;
    }

    public static JoinOrSplitGesture asJoinOrSplitGesture(Object obj) {
        return (JoinOrSplitGesture) obj;
    }

    public static RemoveSpaceGesture asRemoveSpaceGesture(Object obj) {
        return (RemoveSpaceGesture) obj;
    }

    public static Class selectGestureClass() {
        return SelectGesture.class;
    }

    /**
     * Appends the int as decimal digits and then ch as a single char, so value 5 and ch 'x' after
     * "size " give "size 5x".
     */
    public static void throwIllegalArgumentWithChar(int value, int ch, String message) {
        String text = new StringBuilder(message).append(value).append((char) ch).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithInt(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Appends to the caller's builder in place, so that builder still holds the finished message
     * after the throw.
     */
    public static void throwIllegalStateFromBuilder(Object value, StringBuilder builder) {
        builder.append(value);
        String text = builder.toString();
        throw new IllegalStateException(text);
    }

    /**
     * The message has the form message + value + " at path " + path, so "bad ", 3 and "$.a" give
     * "bad 3 at path $.a".
     */
    public static void throwAtPath(String message, Object value, Object path) {
        String text = new StringBuilder(message).append(value).append(" at path ").append(path).toString();
        throw new InvalidJsonValueException(text);
    }

    /**
     * Puts the value in " (" and ")" after the builder's existing text and keeps cause as the
     * exception's cause.
     */
    public static void throwGdxWithCause(StringBuilder builder, Object value, Throwable cause) {
        builder.append(" (");
        builder.append(value);
        builder.append(")");
        String text = builder.toString();
        throw new GdxRuntimeException(text, cause);
    }

    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    public static Class deleteGestureClass() {
        return DeleteGesture.class;
    }

    public static void throwIllegalArgumentQuoted(Object value, String message) {
        String text = new StringBuilder(message).append(value).append('"').toString();
        throw new IllegalArgumentException(text);
    }

    public static boolean isDeleteGesture(Object obj) {
        return obj instanceof DeleteGesture;
    }

    public static void throwIllegalStateValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static boolean isSelectRangeGesture(Object obj) {
        return obj instanceof SelectRangeGesture;
    }

    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    public static boolean isInsertGesture(Object obj) {
        return obj instanceof InsertGesture;
    }

    /**
     * Maps progress f in 0..1 to a bounce made of four parabolas with the same curvature 7.5625,
     * split at 1/2.75, 2/2.75 and 2.5/2.75. The later arcs peak at 0.75, 0.9375 and 0.984375, and
     * the curve ends at 1 when f is 1.
     */
    @Override
    public float transform(float f) {
        int i = EasingFunctionsKt.a;
        if (f < 1.0f / 2.75f) {
            return 7.5625f * f * f;
        }
        float f8 = 2.0f / 2.75f;
        if (f < f8) {
            // The second arc is centred on 1.5/2.75. For f = 0.5, f9 is -0.04545, and its square
            // times 7.5625 is 0.015625, so the result is 0.765625.
            float f9 = f - (1.5f / 2.75f);
            return (7.5625f * f9 * f9) + 0.75f;
        }
        float f10 = 2.5f / 2.75f;
        if (f < f10) {
            // 18/22 and 21/22 equal 2.25/2.75 and 2.625/2.75, the centres of the third and last
            // arcs.
            float f11 = f - (18.0f / 22.0f);
            return (7.5625f * f11 * f11) + 0.9375f;
        }
        // At f = 1, f12 is 1/22, and 7.5625/484 is 0.015625, which plus 0.984375 gives exactly 1.
        float f12 = f - (21.0f / 22.0f);
        return (7.5625f * f12 * f12) + 0.984375f;
    }

    /**
     * Pads the view by the system bar insets and returns the insets unchanged, so they are not
     * consumed and views further down still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        String[] names = HomeActivity.names;
        androidx.core.graphics.Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }
}
