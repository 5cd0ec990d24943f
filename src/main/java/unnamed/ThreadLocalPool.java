/*
 * Gives each thread its own lazily created object of the kind chosen in the constructor: a
 * double[3], a strict US-locale UTC date formatter, a Random, a Matrix, a PathMeasure or a Path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

public final class ThreadLocalPool extends ThreadLocal {
    public final int kind;

    public ThreadLocalPool(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // For kind 4, get() returns the thread's single Path reset to empty, so a Path kept from
        // an earlier call is cleared by the next call.
        switch (kind) {
            case 4:
                return obtainPath();
            default:
                return super.get();
        }
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new double[3];
            case 1:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as a day of 32, instead of
                // rolling them over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(Util.UTC);
                return simpleDateFormat;
            case 2:
                return new Random();
            case 3:
                return new Matrix();
            case 4:
                return new Path();
            case 5:
                return new PathMeasure();
            default:
                return new Path();
        }
    }

    public Path obtainPath() {
        Path path = (Path) super.get();
        path.reset();
        return path;
    }
}
