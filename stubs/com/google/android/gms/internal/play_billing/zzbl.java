// Stands in for an obfuscated part of the Play Billing library (not served here): its precondition check.
package com.google.android.gms.internal.play_billing;

public final class zzbl {
    /** Returns value, or throws NullPointerException with message when it is null. */
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
