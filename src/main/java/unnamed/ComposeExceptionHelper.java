/*
 * Implements three Compose interfaces with pass-through behaviour: an identity number function, an
 * identity text transformation and a rect overlap test. Static helpers cast to shortcut types,
 * convert platform time and stream values to the desugared j$ types, and throw exceptions whose
 * messages are built by appending values after a message in argument order. None of the throw
 * helpers returns normally.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.window.SplashScreenView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.badlogic.gdx.utils.GdxRuntimeException;

import j$.time.Instant;
import j$.time.TimeConversions;
import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.NoSuchElementException;

public final class ComposeExceptionHelper implements DoubleFunction, TextInclusionStrategy, VisualTransformation {

    public static ShortcutInfo asShortcutInfo(Object obj) {
        return (ShortcutInfo) obj;
    }

    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    public static Class wallpaperColorsClass() {
        return WallpaperColors.class;
    }

    /**
     * Converts the platform Instant of the splash icon animation start into a j$.time Instant, so
     * code built against the desugared time library can use it.
     */
    public static Instant iconAnimationStartOf(SplashScreenView view) {
        return TimeConversions.convert(view.getIconAnimationStart());
    }

    /**
     * Wraps the platform IntStream of code points in the j$ stream type. It yields one int per
     * Unicode code point, so a surrogate pair gives a single value.
     */
    public static IntStream codePointsOf(CharSequence sequence) {
        return IntStream$VivifiedWrapper.convert(sequence.codePoints());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * The float is appended in Java's float text form, so 1.5f and "px" after "size " give "size
     * 1.5px".
     */
    public static void throwIllegalArgumentWithFloat(String message, float value, Object suffix) {
        String text = new StringBuilder(message).append(value).append(suffix).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalStateTwoParts(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalStateThreeParts(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgumentFourParts(String message, Object first, Object second, Object third,
            Object fourth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    /**
     * Appends value and then ch as one char to the caller's builder, which is changed in place
     * before the throw.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, int value, int ch) {
        builder.append(value);
        builder.append((char) ch);
        String text = builder.toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalStatePair(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text);
    }

    public static void throwGdxRuntimeThreeParts(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new GdxRuntimeException(text);
    }

    public static void throwIllegalArgumentThreeParts(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    /**
     * Returns the text unchanged with the identity offset mapping, so cursor and selection offsets
     * map one to one between the original and the shown text.
     */
    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        return new TransformedText(annotatedString, OffsetMapping.Companion.getIdentity());
    }

    /**
     * A rect is included only when it overlaps the other; Compose's Rect.overlaps counts rects
     * that merely touch at an edge as not overlapping.
     */
    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        return rect.overlaps(rect2);
    }

    /**
     * Identity transfer function: returns its input for every value, including NaN and infinities.
     */
    @Override
    public double invoke(double d) {
        return d;
    }

}
