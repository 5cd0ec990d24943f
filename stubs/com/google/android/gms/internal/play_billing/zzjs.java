// Stands in for an obfuscated part of the Play Billing library (not served here): the reasons of its log records.
package com.google.android.gms.internal.play_billing;

public enum zzjs {
    SERVICE_CONNECTION_NOT_READY,
    SUBSCRIPTIONS_NOT_SUPPORTED,
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
    EXECUTE_ASYNC_TIMEOUT
}
