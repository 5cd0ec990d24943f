// Stands in for an obfuscated part of the Play Billing library (not served here): the result part of a log record.
package com.google.android.gms.internal.play_billing;

public final class zzju {
    public static zzjq zza() {
        return new zzjq();
    }
}
