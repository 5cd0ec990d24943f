// Stands in for an obfuscated part of the Play Billing library (not served here): its logger. Nothing is logged.
package com.google.android.gms.internal.play_billing;

public final class zzc {
    public static void zzo(String tag, String message, Throwable error) {
    }

    public static Result zzi(android.content.Intent intent, String tag) {
        return new Result(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void zzn(String tag, String message) {
    }

    /**
     * The billing response code read from a result intent.
     */
    public static final class Result {
        public final int a;

        public Result(int a) {
            this.a = a;
        }
    }
}
