// Stands in for an obfuscated part of the Play Billing library (not served here): a failure log record.
package com.google.android.gms.internal.play_billing;

public final class zzjl {
    public zzjq result;
    public int operation;
    public zzkn platform;

    public static zzjj zza() {
        return new zzjj();
    }
}
