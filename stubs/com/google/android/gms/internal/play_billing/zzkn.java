// Stands in for an obfuscated part of the Play Billing library (not served here): the platform part of a log record.
package com.google.android.gms.internal.play_billing;

public final class zzkn {
    public int platform;

    public static zzkk zza() {
        return new zzkk();
    }
}
