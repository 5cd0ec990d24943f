// Stands in for an obfuscated part of the Play Billing library (not served here): the builder of a success log record.
package com.google.android.gms.internal.play_billing;

public final class zzjn {
    private final zzjp mValue = new zzjp();

    public zzjn zze(int operation) {
        mValue.operation = operation;
        return this;
    }

    public zzjn zzb(zzkn platform) {
        mValue.platform = platform;
        return this;
    }

    public Object zzi() {
        return mValue;
    }
}
