// Stands in for an obfuscated part of the Play Billing library (not served here): the builder of the platform part of a log record.
package com.google.android.gms.internal.play_billing;

public final class zzkk {
    private final zzkn mValue = new zzkn();

    public zzkk zza(int platform) {
        mValue.platform = platform;
        return this;
    }

    public Object zzi() {
        return mValue;
    }
}
