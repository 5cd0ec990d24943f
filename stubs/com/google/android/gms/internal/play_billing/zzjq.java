// Stands in for an obfuscated part of the Play Billing library (not served here): the builder of the result part of a log record.
package com.google.android.gms.internal.play_billing;

public final class zzjq {
    public int responseCode;
    public String debugMessage;
    public zzjs reason;

    public zzjq zzp(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public zzjq zzb(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public zzjq zze(zzjs reason) {
        this.reason = reason;
        return this;
    }
}
