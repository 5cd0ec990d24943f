// Stands in for an obfuscated part of the Play Billing library (not served here): a success log record.
package com.google.android.gms.internal.play_billing;

public final class zzjp {
    public int operation;
    public zzkn platform;
    public zzjz action;

    public static zzjn zza() {
        return new zzjn();
    }
}
