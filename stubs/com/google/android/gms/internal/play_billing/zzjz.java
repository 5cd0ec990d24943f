// Stands in for an obfuscated part of the Play Billing library (not served here): the broadcast actions of its log records.
package com.google.android.gms.internal.play_billing;

public enum zzjz {
    BROADCAST_ACTION_UNSPECIFIED
}
