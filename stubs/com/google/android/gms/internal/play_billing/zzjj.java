// Stands in for an obfuscated part of the Play Billing library (not served here): the builder of a failure log record.
package com.google.android.gms.internal.play_billing;

public final class zzjj {
    private final zzjl mValue = new zzjl();

    public zzjj zzb(zzjq result) {
        mValue.result = result;
        return this;
    }

    public zzjj zzp(int operation) {
        mValue.operation = operation;
        return this;
    }

    public zzjj zzc(zzkn platform) {
        mValue.platform = platform;
        return this;
    }

    public Object zzi() {
        return mValue;
    }
}
