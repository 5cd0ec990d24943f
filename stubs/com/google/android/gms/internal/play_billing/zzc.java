// Stands in for an obfuscated part of the Play Billing library (not served here): its logger. Nothing is logged.
package com.google.android.gms.internal.play_billing;

public final class zzc {
    public static void zzo(String tag, String message, Throwable error) {
    }
}
